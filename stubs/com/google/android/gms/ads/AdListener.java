// Stand-in for the AdMob SDK (play-services-ads 20.x API is not served): no ad service is reached;
// each load answers with a plain ad or no fill as AdService.fill says.
package com.google.android.gms.ads;

public abstract class AdListener {
  public void onAdClicked() {
  }

  public void onAdClosed() {
  }

  public void onAdFailedToLoad(LoadAdError loadAdError) {
  }

  public void onAdImpression() {
  }

  public void onAdLoaded() {
  }

  public void onAdOpened() {
  }
}
