/*
 * Banner variant of NormalAd. It adds two detail lines, the isApp and logoHasAlpha flags, and a
 * list of image banners, each with a URL and a pixel size.
 */
package com.fenranex.ads.sdk.items.request;

import com.bumptech.glide.c;

import java.util.ArrayList;
import java.util.List;

public final class BannerAd extends NormalAd {

  private String bannerDetailLine1;
  private String bannerDetailLine2;
  /**
   * Starts as an empty ArrayList, so a new BannerAd returns an empty list rather than null.
   */
  private List<ImageBanner> banners = new ArrayList<>();
  private boolean isApp = true;
  /**
   * Defaults to true, the opposite of App's logoHasAlpha.
   */
  private boolean logoHasAlpha = true;

  /**
   * A non-static inner class, so each ImageBanner belongs to an enclosing BannerAd and must be
   * created through one, as in bannerAd.new ImageBanner().
   */
  public final class ImageBanner {

    private int height;
    private String url;
    private int width;

    public final int getHeight() {
      return this.height;
    }

    /**
     * Formats the size as width, 'x', height with no unit: width 320 and height 50 give "320x50",
     * and an unset image gives "0x0".
     */
    public final String getResolution() {
      StringBuilder sb = new StringBuilder();
      sb.append(this.width);
      sb.append('x');
      sb.append(this.height);
      return sb.toString();
    }

    public final String getUrl() {
      return this.url;
    }

    public final int getWidth() {
      return this.width;
    }

    public final void setHeight(int height) {
      this.height = height;
    }

    public final void setUrl(String url) {
      this.url = url;
    }

    public final void setWidth(int width) {
      this.width = width;
    }
  }

  public final String getBannerDetailLine1() {
    return this.bannerDetailLine1;
  }

  public final String getBannerDetailLine2() {
    return this.bannerDetailLine2;
  }

  /**
   * Returns the live list, so anything a caller adds or removes changes this ad.
   */
  public final List<ImageBanner> getBanners() {
    return this.banners;
  }

  public final boolean getLogoHasAlpha() {
    return this.logoHasAlpha;
  }

  public final boolean isApp() {
    return this.isApp;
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

  /**
   * The given list is stored as is, not copied, so later changes to it show up in this ad.
   */
  public final void setBanners(List<ImageBanner> banners) {
    c.o(banners, "<set-?>");
    this.banners = banners;
  }

  public final void setLogoHasAlpha(boolean logoHasAlpha) {
    this.logoHasAlpha = logoHasAlpha;
  }
}
