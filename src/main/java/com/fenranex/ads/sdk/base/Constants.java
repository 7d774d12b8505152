/*
 * Builds every endpoint URL once from a server base URL and exposes them through getters. All six
 * fields are final, so the URLs are fixed for the lifetime of the instance.
 */
package com.fenranex.ads.sdk.base;

import com.bumptech.glide.c;

public final class Constants {
  private final String bannerUrl;
  private final String interstitialUrl;
  private final String nativeUrl;
  private final String policiesUrl;
  private final String referrerRegisterUrl;
  private final String trackAdUrl;

  /**
   * The base is joined by plain concatenation with no slash handling, so a base ending in a slash
   * gives a double slash: "base/" becomes "base//ads/banner". Pass the base without a trailing
   * slash.
   */
  public Constants(String serverUrl) {
    c.o(serverUrl, "serverUrl");
    StringBuilder sb = new StringBuilder();
    sb.append(serverUrl);
    sb.append("/ads/banner");
    this.bannerUrl = sb.toString();
    StringBuilder sb2 = new StringBuilder();
    sb2.append(serverUrl);
    sb2.append("/ads/native");
    this.nativeUrl = sb2.toString();
    StringBuilder sb3 = new StringBuilder();
    sb3.append(serverUrl);
    sb3.append("/ads/interstitial");
    this.interstitialUrl = sb3.toString();
    StringBuilder sb4 = new StringBuilder();
    sb4.append(serverUrl);
    // Unlike the other paths, this one is fixed to the English privacy policy; no locale is taken
    // as an argument.
    sb4.append("/policies/en/privacy");
    this.policiesUrl = sb4.toString();
    StringBuilder sb5 = new StringBuilder();
    sb5.append(serverUrl);
    sb5.append("/ads/track");
    this.trackAdUrl = sb5.toString();
    StringBuilder sb6 = new StringBuilder();
    sb6.append(serverUrl);
    sb6.append("/referrer/register");
    this.referrerRegisterUrl = sb6.toString();
  }

  public final String getBannerUrl() {
    return this.bannerUrl;
  }

  public final String getInterstitialUrl() {
    return this.interstitialUrl;
  }

  public final String getNativeUrl() {
    return this.nativeUrl;
  }

  public final String getPoliciesUrl() {
    return this.policiesUrl;
  }

  public final String getReferrerRegisterUrl() {
    return this.referrerRegisterUrl;
  }

  public final String getTrackAdUrl() {
    return this.trackAdUrl;
  }
}
