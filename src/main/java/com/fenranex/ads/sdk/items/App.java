/*
 * Mutable bean that describes one advertised item: a title, a description, a call-to-action title
 * and two banner detail lines, plus an ad id, a logo image URL and two link URLs. Every field
 * starts as null except the two flags. Each accessor reads or writes its field directly, with no
 * checks or copying, so callers must handle null strings and can set any value, including empty
 * ones.
 */
package com.fenranex.ads.sdk.items;

public final class App {

  private String adId;
  private String bannerDetailLine1;
  private String bannerDetailLine2;
  private String ctaTitle;
  private String description;
  private String directUrl;
  /**
   * Defaults to true, so an App counts as an app unless setApp(false) is called.
   */
  private boolean isApp = true;
  /**
   * Defaults to false here, the opposite of the same flag in BannerAd.
   */
  private boolean logoHasAlpha = false;
  private String logoImageUrl;
  private String marketUrl;
  private String title;

  public final String getAdId() {
    return this.adId;
  }

  public final String getBannerDetailLine1() {
    return this.bannerDetailLine1;
  }

  public final String getBannerDetailLine2() {
    return this.bannerDetailLine2;
  }

  public final String getCtaTitle() {
    return this.ctaTitle;
  }

  public final String getDescription() {
    return this.description;
  }

  public final String getDirectUrl() {
    return this.directUrl;
  }

  public final boolean getLogoHasAlpha() {
    return this.logoHasAlpha;
  }

  public final String getLogoImageUrl() {
    return this.logoImageUrl;
  }

  public final String getMarketUrl() {
    return this.marketUrl;
  }

  public final String getTitle() {
    return this.title;
  }

  /**
   * The boolean getter is named isApp, while its setter is setApp.
   */
  public final boolean isApp() {
    return this.isApp;
  }

  public final void setAdId(String adId) {
    this.adId = adId;
  }

  public final void setApp(boolean isApp) {
    this.isApp = isApp;
  }

  public final void setBannerDetailLine1(String bannerDetailLine1) {
    this.bannerDetailLine1 = bannerDetailLine1;
  }

  public final void setBannerDetailLine2(String bannerDetailLine2) {
    this.bannerDetailLine2 = bannerDetailLine2;
  }

  public final void setCtaTitle(String ctaTitle) {
    this.ctaTitle = ctaTitle;
  }

  public final void setDescription(String description) {
    this.description = description;
  }

  public final void setDirectUrl(String directUrl) {
    this.directUrl = directUrl;
  }

  public final void setLogoHasAlpha(boolean logoHasAlpha) {
    this.logoHasAlpha = logoHasAlpha;
  }

  public final void setLogoImageUrl(String logoImageUrl) {
    this.logoImageUrl = logoImageUrl;
  }

  public final void setMarketUrl(String marketUrl) {
    this.marketUrl = marketUrl;
  }

  public final void setTitle(String title) {
    this.title = title;
  }
}
