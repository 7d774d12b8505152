/*
 * Base of the ad request types. It holds an id, a title, two link URLs, a clicked flag and a UTM
 * source. utmSource is read from Ads.Companion.getDEFAULT_UTM_SOURCE() when each instance is
 * created, so an existing ad keeps that value until setUtmSource is called.
 */
package com.fenranex.ads.sdk.items.request;

import com.bumptech.glide.c;
import com.fenranex.ads.sdk.Ads;

public class BasicAd {

  private String adId;
  /**
   * False until setClicked(true) is called; nothing in this class sets it.
   */
  private boolean clicked;
  private String directUrl;
  private String marketUrl;
  private String title;
  private String utmSource = Ads.Companion.getDEFAULT_UTM_SOURCE();

  public final String getAdId() {
    return this.adId;
  }

  public final boolean getClicked() {
    return this.clicked;
  }

  public final String getDirectUrl() {
    return this.directUrl;
  }

  public final String getMarketUrl() {
    return this.marketUrl;
  }

  public final String getTitle() {
    return this.title;
  }

  public final String getUtmSource() {
    return this.utmSource;
  }

  public final void setAdId(String adId) {
    this.adId = adId;
  }

  public final void setClicked(boolean clicked) {
    this.clicked = clicked;
  }

  public final void setDirectUrl(String directUrl) {
    this.directUrl = directUrl;
  }

  public final void setMarketUrl(String marketUrl) {
    this.marketUrl = marketUrl;
  }

  public final void setTitle(String title) {
    this.title = title;
  }

  /**
   * Only this setter runs c.o on its argument; every other setter here stores its argument
   * directly.
   */
  public final void setUtmSource(String utmSource) {
    c.o(utmSource, "<set-?>");
    this.utmSource = utmSource;
  }
}
