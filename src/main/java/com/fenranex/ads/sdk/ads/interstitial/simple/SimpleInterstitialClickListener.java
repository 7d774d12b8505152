/*
 * Routes a view click to one of two static handlers on SimpleInterstitialFragment.Companion and
 * passes along the fragment, the context and the clicked view. The int given at construction picks
 * the handler, so one listener class can serve both the policies control and the install control.
 */
package com.fenranex.ads.sdk.ads.interstitial.simple;

import android.content.Context;
import android.view.View;

/** Forwards a click to one of the fragment's click handlers, chosen by {@code branch}. */
public final class SimpleInterstitialClickListener implements View.OnClickListener {
  /**
   * Fixed at construction: 0 runs the policies handler, and any other value, such as 1, -1 or 7,
   * runs the install handler.
   */
  public final int branch;
  public final SimpleInterstitialFragment fragment;
  public final Context context;

  public SimpleInterstitialClickListener(
      SimpleInterstitialFragment simpleInterstitialFragment, Context context, int branch) {
    this.branch = branch;
    this.fragment = simpleInterstitialFragment;
    this.context = context;
  }

  @Override
  public final void onClick(final View view) {
    int branch = this.branch;
    Context context = this.context;
    SimpleInterstitialFragment simpleInterstitialFragment = fragment;
    switch (branch) {
      case 0:
        SimpleInterstitialFragment.Companion.onPoliciesClick(simpleInterstitialFragment, context, view);
        break;
      // default catches every non-zero branch, so no value leads to a no-op; an unexpected value
      // still triggers the install handler.
      default:
        SimpleInterstitialFragment.Companion.onInstallClick(simpleInterstitialFragment, context, view);
        break;
    }
  }
}
