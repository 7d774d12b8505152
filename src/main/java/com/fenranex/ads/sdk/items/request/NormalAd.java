/*
 * Adds display text and image URLs to BasicAd: a call-to-action title, message and image, a
 * description, an image URL and a preview URL. Every field starts as null, and each setter stores
 * its argument with no checks.
 */
package com.fenranex.ads.sdk.items.request;

/**
 * Not final because BannerAd, InterstitialAd and NativeAd extend it; its accessors are final, so
 * subclasses cannot override them.
 */
public class NormalAd extends BasicAd {

  private String ctaImageUrl;
  private String ctaMessage;
  private String ctaTitle;
  private String description;
  private String imageUrl;
  private String previewUrl;

  public final String getCtaImageUrl() {
    return this.ctaImageUrl;
  }

  public final String getCtaMessage() {
    return this.ctaMessage;
  }

  public final String getCtaTitle() {
    return this.ctaTitle;
  }

  public final String getDescription() {
    return this.description;
  }

  public final String getImageUrl() {
    return this.imageUrl;
  }

  public final String getPreviewUrl() {
    return this.previewUrl;
  }

  public final void setCtaImageUrl(String ctaImageUrl) {
    this.ctaImageUrl = ctaImageUrl;
  }

  public final void setCtaMessage(String ctaMessage) {
    this.ctaMessage = ctaMessage;
  }

  public final void setCtaTitle(String ctaTitle) {
    this.ctaTitle = ctaTitle;
  }

  public final void setDescription(String description) {
    this.description = description;
  }

  public final void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public final void setPreviewUrl(String previewUrl) {
    this.previewUrl = previewUrl;
  }
}
