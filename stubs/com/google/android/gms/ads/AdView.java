// Stand-in for the AdMob SDK (play-services-ads 20.x API is not served): no ad service is reached;
// each load answers with a plain ad or no fill as AdService.fill says.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
  private AdSize adSize;
  private String adUnitId;
  private AdListener adListener;

  public AdView(Context context) {
    super(context);
  }

  public AdSize getAdSize() {
    return adSize;
  }

  public void setAdSize(AdSize adSize) {
    this.adSize = adSize;
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public AdListener getAdListener() {
    return adListener;
  }

  public void setAdListener(AdListener adListener) {
    this.adListener = adListener;
  }

  public void loadAd(AdRequest request) {
    if (adSize == null || adUnitId == null) {
      throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
    }
    final boolean filled = AdService.fill;
    AdService.post(() -> {
      AdListener listener = adListener;
      if (listener == null) {
        return;
      }
      if (filled) {
        listener.onAdLoaded();
        // The SDK reports an impression only once the ad is rendered; this stub reports one right
        // after every filled load.
        listener.onAdImpression();
      } else {
        listener.onAdFailedToLoad(AdService.noFill());
      }
    });
  }
}
