/*
 * Relays callbacks from a mediated interstitial to the manager's callback, but only while this
 * object is still the manager's listener. Checks and state changes run inside
 * synchronized(manager), and the outer callback runs after the lock is released. A successful load
 * records the ad id in the shared load interval limiter and moves state 2 to 3. A failed load
 * resets that entry and moves state 2 to 1.
 */
package app.ads;

import android.util.Log;
import ads.AdError2;
import ads.InterstitialListener;
import app.core.UiThreadUtil;
import format.StateFormatter;

public final class MediatedInterstitialListener implements InterstitialListener {
    public final InterstitialManager manager;

    public MediatedInterstitialListener(final InterstitialManager manager) {
        this.manager = manager;
    }

    /** Returns whether this is the current listener while showing; reports the state otherwise. */
    private boolean isShowingListener(String unexpectedStatePrefix) {
        synchronized (manager) {
            if (this == manager.listener) {
                boolean showing = manager.isShowing();
                // The message is built even when the manager is showing, but it is only passed on
                // when it is not.
                String message = unexpectedStatePrefix.concat(StateFormatter.stateName(manager.state));
                if (!showing) {
                    com.bumptech.glide.c.c(message);
                }
                return showing;
            }
        }
        // A listener that the manager has replaced gets false without any report.
        return false;
    }

    @Override
    public final void onClick() {
        if (isShowingListener("Unexpected state in onInterstitialClick: ")) {
            // The callback is read once into a local, so the null check and the call use the same
            // reference.
            InterstitialListener callback = manager.callback;
            if (callback != null) {
                callback.onClick();
            }
        }
    }

    @Override
    public final void onAdLoaded() {
        boolean success = false;
        synchronized (manager) {
            if (this == manager.listener) {
                int state = manager.state;
                // Only state 2 is accepted; a second onAdLoaded after the first has moved the
                // state to 3 is reported and ignored.
                if (state != 2) {
                    com.bumptech.glide.c.c("Unexpected state in onInterstitialLoaded: ".concat(StateFormatter.stateName(state)));
                } else {
                    com.bumptech.glide.c.e("wrappedListener.onAdLoaded() should only be called when mediating",
                            manager.interstitial != null);
                    InterstitialManager.loadIntervalLimiter.record(manager.request.adId);
                    manager.setState(3);
                    success = true;
                }
            }
        }
        // The callback runs outside the synchronized block, so client code never runs while it
        // holds the manager lock.
        if (success) {
            InterstitialListener callback = manager.callback;
            if (callback != null) {
                callback.onAdLoaded();
            }
        }
    }

    @Override
    public final void onFailed(AdError2 adError2) {
        boolean success = false;
        synchronized (manager) {
            if (this == manager.listener) {
                if (manager.isShowing()) {
                    // A load error while showing is handled as a dismissal.
                    Log.w("AppBrain", "Interstitial loading error while showing");
                    success = manager.wasDismissed(this);
                } else {
                    int state = manager.state;
                    if (state != 2) {
                        com.bumptech.glide.c.c("Unexpected state in onInterstitialFailedToLoad: ".concat(StateFormatter.stateName(state)));
                    } else {
                        com.bumptech.glide.c.e("wrappedListener.onAdFailedToLoad() should only be called when mediating",
                                manager.interstitial != null);
                        // A failure resets the limiter entry for this ad id, where a success
                        // records it.
                        InterstitialManager.loadIntervalLimiter.reset(manager.request.adId);
                        manager.setState(1);
                        success = true;
                    }
                }
            }
        }
        // On the showing path, success comes from wasDismissed, so callback.onFailed runs only if
        // that returned true.
        if (success) {
            InterstitialListener callback = manager.callback;
            if (callback != null) {
                callback.onFailed(adError2);
            }
        }
    }

    @Override
    public final void onVisibilityChanged(boolean isVisible) {
        // There is no isShowingListener check here; wasDismissed(this) decides, and the fallback
        // runnable is posted through UiThreadUtil after the callback.
        if (manager.wasDismissed(this)) {
            InterstitialListener callback = manager.callback;
            if (callback != null) {
                callback.onVisibilityChanged(isVisible);
            }
            Runnable fallbackRunnable = manager.fallbackRunnable;
            if (fallbackRunnable != null) {
                UiThreadUtil.post(fallbackRunnable);
            }
        }
    }

    @Override
    public final void onDismissed() {
        // This uses the same showing check as onClick, so a dismissal outside the showing state is
        // reported and dropped.
        if (isShowingListener("Unexpected state in onInterstitialPresented: ")) {
            InterstitialListener callback = manager.callback;
            if (callback != null) {
                callback.onDismissed();
            }
        }
    }
}
