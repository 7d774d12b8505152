// Stand-in for the AdMob SDK (play-services-ads 20.x API is not served): no ad service is reached;
// each load answers with a plain ad or no fill as AdService.fill says.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
  public void onAdLoaded(AdT ad) {
  }

  public void onAdFailedToLoad(LoadAdError loadAdError) {
  }
}
