// Stand-in for the AdMob SDK (play-services-ads 20.x API is not served): no ad service is reached;
// each load answers with a plain ad or no fill as AdService.fill says.
package com.google.android.gms.ads;

import android.app.Activity;

/** What the stand-in's full-screen ads share: shown once, then dismissed; a second show fails. */
public abstract class FullScreenAd {
  private FullScreenContentCallback fullScreenContentCallback;
  private boolean shown;

  public FullScreenContentCallback getFullScreenContentCallback() {
    return fullScreenContentCallback;
  }

  public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    this.fullScreenContentCallback = callback;
  }

  public void show(Activity activity) {
    final FullScreenContentCallback callback = fullScreenContentCallback;
    if (shown) {
      if (callback != null) {
        callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", AdError.UNDEFINED_DOMAIN));
      }
      return;
    }
    shown = true;
    if (callback != null) {
      callback.onAdShowedFullScreenContent();
      // The SDK calls this when the user closes the ad; this stub posts it to the main thread
      // right after showing.
      AdService.post(callback::onAdDismissedFullScreenContent);
    }
  }
}
