/*
 * Fills an inflated interstitial dialog binding from a NewInterstitialBitmapAd and wires its
 * buttons. show sizes the preview container to the ad's aspect ratio and sets the bitmaps, title,
 * description and call-to-action label. It then records a shown event and attaches listeners.
 * Close runs onClose, the info button opens AdsPoliciesDialog, and the call-to-action launches the
 * installer with the referrer items, records a click and then runs onClick. Both callbacks are
 * read at press time, so they can be set before or after show.
 */
package com.fenranex.ads.sdk.ads.interstitial.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.c;
import com.fenranex.ads.sdk.R;
import com.fenranex.ads.sdk.databinding.ViewAdInterstitialDialogSimpleBinding;
import com.fenranex.ads.sdk.libs.AdsHelper;
import com.fenranex.ads.sdk.libs.AdsPoliciesDialog;
import com.fenranex.ads.sdk.track.TrackAdRequest;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

public final class InterstitialDialogBuilder {

	private final NewInterstitialBitmapAd ad;

	/**
	 * Passed as given to the installer launch on each call-to-action press.
	 */
	private final HashMap<String, String> referrerItems;

	/**
	 * Optional, and invoked only after the installer launch and click tracking.
	 */
	private Function0 onClick;

	private Function0 onClose;

	public InterstitialDialogBuilder(NewInterstitialBitmapAd ad, HashMap<String, String> referrerItems) {
		c.o(ad, "ad");
		c.o(referrerItems, "referrerItems");
		this.ad                  = ad;
		this.referrerItems = referrerItems;
	}

	/**
	 * Does not hide the dialog itself. Any closing must happen in onClose, and a press does
	 * nothing while onClose is unset.
	 */
	private static final void handleCloseClick(InterstitialDialogBuilder this$0, View this_apply) {
		c.o(this$0, "this$0");
		Function0 trailingLambda = this$0.onClose;
		if (trailingLambda != null) {
			trailingLambda.invoke();
		}
	}

	private static final void handlePoliciesClick(Context $context, View this_apply) {
		c.o($context, "$context");
		new AdsPoliciesDialog($context).show();
	}

	/**
	 * Each press repeats all three steps in order: installer launch, click tracking, then onClick.
	 */
	private static final void handleInstallClick(Context $context, InterstitialDialogBuilder this$0, View this_apply) {
		c.o($context, "$context");
		c.o(this$0, "this$0");
		AdsHelper.INSTANCE.launchInstaller($context, this$0.ad, this$0.referrerItems);
		TrackAdRequest.INSTANCE.clicked(this$0.ad);
		Function0 trailingLambda = this$0.onClick;
		if (trailingLambda != null) {
			trailingLambda.invoke();
		}
	}

	public final Function0 getOnClick() {
		return this.onClick;
	}

	public final Function0 getOnClose() {
		return this.onClose;
	}

	public final void setOnClick(Function0 thunk) {
		this.onClick = thunk;
	}

	public final void setOnClose(Function0 thunk) {
		this.onClose = thunk;
	}

	public final void show(Context context, ViewAdInterstitialDialogSimpleBinding binding) {
		c.o(context, "context");
		c.o(binding, "binding");
		binding.interstitialAdCloseButton.setOnClickListener(view -> handleCloseClick(this, view));

		// The preview image view must already be laid out, otherwise its width is 0 and the height
		// becomes 0. For example, a width of 720 with the default 1024x500 gives a ratio of
		// 0.703125 and a height of (int) 351.56, which is 351.
		float ratio = (float) binding.interstitialAdPreviewImageView.getWidth() / this.ad.getPreviewWith();
		int height  = (int)(this.ad.getPreviewHeight() * ratio);

		ViewGroup.LayoutParams lp = binding.interstitialAdPreviewContainer.getLayoutParams();
		lp.height = height;
		binding.interstitialAdPreviewContainer.setLayoutParams(lp);

		// The bitmaps are null unless set after parsing, and setImageBitmap(null) leaves the view
		// empty.
		binding.interstitialAdLogoImageView.setImageBitmap(this.ad.getLogoBitmap());
		binding.interstitialAdPreviewImageView.setImageBitmap(this.ad.getPreviewBitmap());
		binding.interstitialAdCallToActionFloatingActionButton.setImageBitmap(this.ad.getCtaBitmap());


		binding.interstitialAdContainer.setVisibility(View.VISIBLE);

		ColorStateList colorCTA = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.adsColorInterstitialAdDarkGreen));
		c.n(colorCTA, "valueOf(ContextCompat.ge\u2026InterstitialAdDarkGreen))");
		binding.interstitialAdCallToActionFloatingActionButton.setBackgroundTintList(colorCTA);

		binding.interstitialAdTitleTextView.setText(this.ad.getTitle());
		binding.interstitialAdDescriptionTextView.setText(this.ad.getDescription());

		TextView textView = binding.interstitialAdCallToActionTextView;
		String cta   = this.ad.getCtaTitle();
		// Falls back to the localized install string when the ad has no CTA title.
		textView.setText(cta == null ? context.getString(R.string.ads_install) : cta);

		// Moves the call-to-action container to the top of its parent's drawing order so
		// overlapping siblings don't cover it.
		binding.interstitialAdCallToActionContainer.bringToFront();

		binding.interstitialAdInfo.setOnClickListener(view -> handlePoliciesClick(context, view));

		// Every call to show records a new shown event, before the install listener is attached.
		TrackAdRequest.INSTANCE.shown(this.ad.getAdId());
		binding.interstitialAdCallToActionFloatingActionButton.setOnClickListener(view -> handleInstallClick(context, this, view));
	}

}
