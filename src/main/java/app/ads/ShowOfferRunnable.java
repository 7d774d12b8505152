/*
 * Asks the shared offerwall manager to show a mode-2 offer on the activity, filtered by the
 * activity's class name. Mode 0 accepts only offers marked strict; any other mode accepts only
 * offers not marked strict.
 */
package app.ads;

import android.app.Activity;

public final class ShowOfferRunnable implements Runnable {
    public final int mode;
    public final Activity activity;

    public ShowOfferRunnable(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        OfferwallManager manager = AdLoader.offerwallManager;
        int mode = this.mode;
        Activity activity = this.activity;
        switch (mode) {
            case 0:
                manager.showFirstMatchingOffer(activity, 2, new ActivityFilter(activity, true, 0));
                return;
            default:
                manager.showFirstMatchingOffer(activity, 2, new ActivityFilter(activity, false, 0));
                return;
        }
    }
}
