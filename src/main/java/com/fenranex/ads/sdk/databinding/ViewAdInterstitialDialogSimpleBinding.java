package com.fenranex.ads.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fenranex.ads.sdk.R;

/**
 * View binding of layout/view_ad_interstitial_dialog_simple.
 */
public final class ViewAdInterstitialDialogSimpleBinding implements ViewBinding {
  private final RelativeLayout rootView;
  public final RelativeLayout interstitialAdContainer;
  public final ImageView interstitialAdCloseButton;
  public final RelativeLayout interstitialAdPreviewContainer;
  public final ImageView interstitialAdPreviewImageView;
  public final ImageView interstitialAdLogoImageView;
  public final LinearLayout interstitialAdCallToActionContainer;
  public final ImageButton interstitialAdCallToActionFloatingActionButton;
  public final TextView interstitialAdCallToActionTextView;
  public final TextView interstitialAdTitleTextView;
  public final TextView interstitialAdDescriptionTextView;
  public final TextView interstitialAdInfo;

  private ViewAdInterstitialDialogSimpleBinding(RelativeLayout rootView) {
    this.rootView = rootView;
    interstitialAdContainer = rootView.findViewById(R.id.interstitialAdContainer);
    interstitialAdCloseButton = rootView.findViewById(R.id.interstitialAdCloseButton);
    interstitialAdPreviewContainer = rootView.findViewById(R.id.interstitialAdPreviewContainer);
    interstitialAdPreviewImageView = rootView.findViewById(R.id.interstitialAdPreviewImageView);
    interstitialAdLogoImageView = rootView.findViewById(R.id.interstitialAdLogoImageView);
    interstitialAdCallToActionContainer = rootView.findViewById(R.id.interstitialAdCallToActionContainer);
    interstitialAdCallToActionFloatingActionButton = rootView.findViewById(R.id.interstitialAdCallToActionFloatingActionButton);
    interstitialAdCallToActionTextView = rootView.findViewById(R.id.interstitialAdCallToActionTextView);
    interstitialAdTitleTextView = rootView.findViewById(R.id.interstitialAdTitleTextView);
    interstitialAdDescriptionTextView = rootView.findViewById(R.id.interstitialAdDescriptionTextView);
    interstitialAdInfo = rootView.findViewById(R.id.interstitialAdInfo);
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ViewAdInterstitialDialogSimpleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewAdInterstitialDialogSimpleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_ad_interstitial_dialog_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewAdInterstitialDialogSimpleBinding bind(View rootView) {
    return new ViewAdInterstitialDialogSimpleBinding((RelativeLayout) rootView);
  }
}
