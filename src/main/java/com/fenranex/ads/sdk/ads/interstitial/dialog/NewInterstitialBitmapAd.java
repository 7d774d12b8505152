/*
 * Interstitial ad model that adds three bitmaps and the preview's pixel size to NormalAd. Gson
 * skips the transient bitmaps, so they must be set after parsing. Gson builds the object through
 * its no-arg constructor, so the preview size defaults of 1024 and 500 stay when the JSON omits
 * them.
 */
package com.fenranex.ads.sdk.ads.interstitial.dialog;

import android.graphics.Bitmap;

import com.fenranex.ads.sdk.items.request.NormalAd;

public final class NewInterstitialBitmapAd extends NormalAd {

	private transient Bitmap ctaBitmap;

	private transient Bitmap logoBitmap;

	private transient Bitmap previewBitmap;

	/**
	 * InterstitialDialogBuilder divides by this value to get the preview ratio, so keep it
	 * non-zero.
	 */
	private int previewWith = 1024;

	private int previewHeight = 500;

	public final Bitmap getCtaBitmap() {
		return this.ctaBitmap;
	}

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

	public final void setCtaBitmap(Bitmap bitmap) {
		this.ctaBitmap = bitmap;
	}

	public final void setLogoBitmap(Bitmap bitmap) {
		this.logoBitmap = bitmap;
	}

	public final void setPreviewBitmap(Bitmap bitmap) {
		this.previewBitmap = bitmap;
	}

	public final void setPreviewHeight(int number) {
		this.previewHeight = number;
	}

	public final void setPreviewWith(int number) {
		this.previewWith = number;
	}
}
