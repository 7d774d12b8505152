/*
 * Runs one action on an InterstitialManager. Action 0 runs a scheduled preload, 1 delivers
 * onAdLoaded, and any other value delivers onFailed with NO_FILL.
 */
package app.ads;

import ads.AdError2;
import format.StateFormatter;

public final class PreloadTask implements Runnable {
    public final int action;
    public final InterstitialManager target;

    public PreloadTask(InterstitialManager target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void run() {
        switch (action) {
            case 0: {
                InterstitialManager c = target;
                // Holding the manager's lock makes the state check and the switch to state 1
                // atomic with respect to other code that locks the same manager.
                synchronized (c) {
                    int s = c.state;
                    // Only state 4 leads to a preload. Any other state is logged by name and left
                    // untouched.
                    if (s != 4) {
                        com.bumptech.glide.c.c("Unexpected state in onScheduledPreload: "
                                + StateFormatter.stateName(s));
                    } else {
                        // The state is set to 1 before preload starts.
                        c.setState(1);
                        c.preload();
                    }
                }
                return;
            }
            case 1:
                target.callback.onAdLoaded();
                return;
            default:
                target.callback.onFailed(AdError2.NO_FILL);
                return;
        }
    }
}
