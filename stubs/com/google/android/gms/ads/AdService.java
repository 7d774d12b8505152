// Stand-in for the AdMob SDK (play-services-ads 20.x API is not served): no ad service is reached;
// each load answers with a plain ad or no fill as AdService.fill says.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** The stand-in's setting (system property gms.ads.fill, default no fill) and its main-thread delivery. */
public final class AdService {
  public static volatile boolean fill = Boolean.getBoolean("gms.ads.fill");

  private static final Handler MAIN = new Handler(Looper.getMainLooper());

  private AdService() {
  }

  static void post(Runnable runnable) {
    MAIN.post(runnable);
  }

  static LoadAdError noFill() {
    return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", AdError.UNDEFINED_DOMAIN);
  }

  /** Answers a load: the ad made by {@code ad} or, with no fill, the no-fill error. */
  public static <T> void answer(final AdLoadCallback<T> callback, final T ad) {
    final boolean filled = fill;
    post(() -> {
      if (filled) {
        callback.onAdLoaded(ad);
      } else {
        callback.onAdFailedToLoad(noFill());
      }
    });
  }
}
