/*
 * Rotates three stacked LinearLayouts as a banner. On each tick it hides all three, then shows
 * two: one slides down out of the centre and the other slides from above into it, each over 500
 * ms. A Handler reposts the same Runnable every 4000 ms. startBannerRotation starts the cycle and
 * chooses three-block or two-block mode, and pauseBannerRotation removes any pending tick.
 * bannerCounter is the shared step index that both modes read and advance.
 */
package com.fenranex.ads.sdk.ads.banner.simple;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

public final class BannerAdSimpleRotation {

	/**
	 * Step index within the current mode. Three-block mode wraps it after 2 and two-block mode
	 * wraps it after 1.
	 */
	private int bannerCounter;

	private final Handler handler;

	private boolean isApp;
	private final int milliseconds;

	private final Runnable mRunnable;

	private final LinearLayout textBlock1LinearLayout;
	private final LinearLayout textBlock2LinearLayout;
	private final LinearLayout textBlock3LinearLayout;

	public BannerAdSimpleRotation(LinearLayout textBlock1LinearLayout, LinearLayout textBlock2LinearLayout, LinearLayout textBlock3LinearLayout) {

		this.textBlock1LinearLayout = textBlock1LinearLayout;
		this.textBlock2LinearLayout = textBlock2LinearLayout;
		this.textBlock3LinearLayout = textBlock3LinearLayout;
		this.isApp                  = true;
		// The Handler is bound to the Looper of the constructing thread, and ticks and view
		// changes run there, so construct this on the UI thread.
		this.handler = new Handler();
		this.milliseconds = 4000;
		this.mRunnable = new Runnable() {
			@Override
			public void run() {
				if (isHigherThanHoneycomb()) {
					// Reposting before the work keeps the 4000 ms cadence, and the removeCallbacks
					// call in pauseBannerRotation can cancel the chain at any point.
					handler.postDelayed(this, milliseconds);
					chooseRotation();
				}
			}
		};
	}

	@SuppressLint("NewApi")
	private void centerToDownMovement(LinearLayout linearLayout) {
		if (isHigherThanHoneycomb()) {
			// Slides the block from rest to 200 px lower. It stays offset until upToCenterMovement
			// moves it back.
			ObjectAnimator animation = ObjectAnimator.ofFloat(linearLayout, "translationY", 0.0f, 200.0f);
			animation.setDuration(500L);
			animation.start();
		}
	}

	private boolean isHigherThanHoneycomb() {
		return true;
	}

	private void chooseRotation() {
		if (isApp) {
			threeSidesRotation();
		} else {
			twoSidesRotation();
		}
	}

	private void threeSidesRotation() {
		textBlock1LinearLayout.setVisibility(View.INVISIBLE);
		textBlock2LinearLayout.setVisibility(View.INVISIBLE);
		textBlock3LinearLayout.setVisibility(View.INVISIBLE);

		// Counter 0 sends block 1 down and brings block 2 in. Counter 1 does the same for blocks 2
		// and 3. Counter 2 brings block 1 back in while block 3 leaves.
		switch (this.bannerCounter) {
			case 0:
				textBlock1LinearLayout.setVisibility(View.VISIBLE);
				centerToDownMovement(textBlock1LinearLayout);
				textBlock2LinearLayout.setVisibility(View.VISIBLE);
				upToCenterMovement(textBlock2LinearLayout);
				break;
			case 1:
				textBlock2LinearLayout.setVisibility(View.VISIBLE);
				centerToDownMovement(textBlock2LinearLayout);
				textBlock3LinearLayout.setVisibility(View.VISIBLE);
				upToCenterMovement(textBlock3LinearLayout);
				break;
			case 2:
				textBlock1LinearLayout.setVisibility(View.VISIBLE);
				upToCenterMovement(textBlock1LinearLayout);
				textBlock3LinearLayout.setVisibility(View.VISIBLE);
				centerToDownMovement(textBlock3LinearLayout);
				break;
		}

		this.bannerCounter++;
		if (this.bannerCounter > 2) {
			this.bannerCounter = 0;
		}
	}

	private void twoSidesRotation() {
		textBlock1LinearLayout.setVisibility(View.INVISIBLE);
		textBlock2LinearLayout.setVisibility(View.INVISIBLE);
		textBlock3LinearLayout.setVisibility(View.INVISIBLE);

		// This mode uses only blocks 1 and 3. Case 2 runs only when three-block mode left the
		// counter at 2 before a switch of mode.
		switch (this.bannerCounter) {
			case 0:
				textBlock1LinearLayout.setVisibility(View.VISIBLE);
				centerToDownMovement(textBlock1LinearLayout);
				textBlock3LinearLayout.setVisibility(View.VISIBLE);
				upToCenterMovement(textBlock3LinearLayout);
				break;
			case 1:
				textBlock1LinearLayout.setVisibility(View.VISIBLE);
				upToCenterMovement(textBlock1LinearLayout);
				textBlock3LinearLayout.setVisibility(View.VISIBLE);
				centerToDownMovement(textBlock3LinearLayout);
				break;
			case 2:
				textBlock1LinearLayout.setVisibility(View.VISIBLE);
				upToCenterMovement(textBlock1LinearLayout);
				textBlock3LinearLayout.setVisibility(View.VISIBLE);
				centerToDownMovement(textBlock3LinearLayout);
				break;
		}

		this.bannerCounter++;
		// After case 2 the counter becomes 3, which is above 1, so it also resets to 0.
		if (this.bannerCounter > 1) {
			this.bannerCounter = 0;
		}
	}

	@SuppressLint("NewApi")
	private void upToCenterMovement(LinearLayout linearLayout) {
		if (isHigherThanHoneycomb()) {
			// Starts 200 px above rest and settles at rest, which clears any offset left by
			// centerToDownMovement.
			ObjectAnimator animation = ObjectAnimator.ofFloat(linearLayout, "translationY", -200.0f, 0.0f);
			animation.setDuration(500L);
			animation.start();
		}
	}

	public void pauseBannerRotation() {
		if (isHigherThanHoneycomb()) {
			handler.removeCallbacks(mRunnable);
		}
	}

	/**
	 * Every call posts another first tick, so calling it twice without pauseBannerRotation in
	 * between leaves two chains running.
	 */
	public void startBannerRotation(boolean isApp) {
		this.isApp = isApp;
		if (isHigherThanHoneycomb()) {
			handler.postDelayed(mRunnable, milliseconds);
		}
	}
}
