package com.fenranex.ads.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.fenranex.ads.sdk.R;

/**
 * View binding of layout/view_ad_interstitial.
 */
public final class ViewAdInterstitialBinding implements ViewBinding {
  private final RelativeLayout rootView;
  public final ImageView closeButton;
  public final FrameLayout interstitialAdFrameLayout;

  private ViewAdInterstitialBinding(RelativeLayout rootView, ImageView closeButton, FrameLayout interstitialAdFrameLayout) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.interstitialAdFrameLayout = interstitialAdFrameLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ViewAdInterstitialBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewAdInterstitialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_ad_interstitial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewAdInterstitialBinding bind(View rootView) {
    return new ViewAdInterstitialBinding((RelativeLayout) rootView,
        rootView.findViewById(R.id.closeButton), rootView.findViewById(R.id.interstitialAdFrameLayout));
  }
}
