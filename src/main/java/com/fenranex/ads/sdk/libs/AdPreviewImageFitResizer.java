/*
 * Sizes an ImageView's height so that an image of known pixel dimensions fits the view's current
 * width, less a side margin, with the height capped at a maximum given in dp. Callers construct
 * it, may call setMarginSideSize, and then call resize after the view has been laid out, because
 * resize reads the width from the view at that moment. When the cap applies, the scale type
 * becomes center crop. Otherwise it becomes fit center, so the whole image shows inside the new
 * height.
 */
package com.fenranex.ads.sdk.libs;

import android.content.res.Resources;
import android.widget.ImageView;

import com.bumptech.glide.c;

public final class AdPreviewImageFitResizer {

  private ImageView mImageView;
  private int mImageWidth = 0;
  private int mImageHeight = 0;
  /**
   * The maximum height is in dp and is turned into pixels with the system display density. It is
   * 320 unless the four-argument constructor sets it.
   */
  private int MAX_SIZE = 320;
  private int mMarginSideSize = 0;

  public AdPreviewImageFitResizer(ImageView imageView, int imageWidth, int imageHeight) {
    c.o(imageView, "imageView");

    init(imageView, imageWidth, imageHeight);
  }

  public AdPreviewImageFitResizer(ImageView imageView, int maxSize, int imageWidth, int imageHeight) {
      c.o(imageView, "imageView");

      this.MAX_SIZE = maxSize;

      init(imageView, imageWidth, imageHeight);
    }

  private void init(ImageView imageView, int imageWidth, int imageHeight) {
    mImageView = imageView;
    mImageWidth = imageWidth;
    mImageHeight = imageHeight;
  }

  public void resize() {
    int layoutImageWidth = mImageView.getWidth();
    boolean isDownscaled = false;

    int finalImageWidth;
    int finalImageHeight;

    // The margin is subtracted in the same pixel units as getWidth.
    layoutImageWidth = layoutImageWidth - mMarginSideSize;

    if(mImageWidth > 0 && layoutImageWidth > 0 && mImageHeight > 0) {
      // Example: a view 1080 px wide with no margin and a 540x300 image gives a ratio of 2.0, so
      // the height is 600 px. At a density of 2.625 that is 228 dp, which is under 320, so 600 px
      // is kept.
      float ratio = layoutImageWidth / (float) mImageWidth;

      double calculatedImageWidth = Math.floor(mImageWidth * ratio);
      double calculatedImageHeight = Math.floor(mImageHeight * ratio);

      finalImageWidth = (int) Math.round(calculatedImageWidth);
      finalImageHeight = (int) Math.round(calculatedImageHeight);

      if(pxToDp(finalImageHeight) > MAX_SIZE) {
        finalImageHeight = dpToPx(MAX_SIZE);
        isDownscaled = true;
      }
    }
    else {
      finalImageWidth = 0;
      finalImageHeight = 0;
    }

    boolean isValidSize = finalImageWidth > 0 && finalImageHeight > 0;

    if(isValidSize) {
      mImageView.getLayoutParams().height = finalImageHeight;

      mImageView.requestLayout();
    }
    else {
      // Zero image dimensions, or a view not yet measured (width 0), fall back to the full maximum
      // height.
      mImageView.getLayoutParams().height = dpToPx(MAX_SIZE);

      mImageView.requestLayout();
    }

    if(isDownscaled) {
      mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }
    else {
      mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }
  }

  public AdPreviewImageFitResizer setMarginSideSize(int marginSideSize) {
    mMarginSideSize = marginSideSize;

    return this;
  }

  private int pxToDp(int px) {
    return (int) (px / Resources.getSystem().getDisplayMetrics().density);
  }

  private int pxToDp(double px) {
    return (int) (px / Resources.getSystem().getDisplayMetrics().density);
  }

  private int dpToPx(double dp) {
    return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
  }

  private int dpToPx(int dp) {
    return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
  }

}
