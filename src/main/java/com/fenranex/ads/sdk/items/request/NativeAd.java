/*
 * Native ad model with the same extra members as InterstitialAd: two bitmaps and a preview size on
 * top of NormalAd.
 */
package com.fenranex.ads.sdk.items.request;

import android.graphics.Bitmap;

public final class NativeAd extends NormalAd {

  /**
   * Being transient, the bitmaps are left out of serialized forms and must be set again after the
   * ad is restored.
   */
  private transient Bitmap logoBitmap;
  private transient Bitmap previewBitmap;
  /**
   * The defaults of 1024 by 500 apply until the setters change them.
   */
  private int previewWith = 1024;
  private int previewHeight = 500;

  public final Bitmap getLogoBitmap() {
    return this.logoBitmap;
  }

  public final Bitmap getPreviewBitmap() {
    return this.previewBitmap;
  }

  public final int getPreviewHeight() {
    return this.previewHeight;
  }

  public final int getPreviewWith() {
    return this.previewWith;
  }

  public final void setLogoBitmap(Bitmap logoBitmap) {
    this.logoBitmap = logoBitmap;
  }

  public final void setPreviewBitmap(Bitmap previewBitmap) {
    this.previewBitmap = previewBitmap;
  }

  public final void setPreviewHeight(int previewHeight) {
    this.previewHeight = previewHeight;
  }

  public final void setPreviewWith(int previewWith) {
    this.previewWith = previewWith;
  }
}
