/*
 * Shows one interstitial when run, trying a mediated ad first and otherwise choosing a dialog path
 * by the options' type and by random draws. The mediated path runs only when a mediator is present
 * and its getLoaded() returns false. It then claims the request group's current entry, destroys
 * the rest and tries the adapter. Only a successful adapter show ends the run; any other outcome
 * falls through to the dialog paths. Type 2 goes straight to showDialogWithSkip and type 3 to
 * showDialog. Other types draw against probability and then the "apppopup" rate before reaching
 * the same skip dialog.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.appbrain.mediation.AppBrainInterstitialAdapter;

import ads.InterstitialListener;
import ads.mediation.NetworkProvider;
import app.core.UiThreadUtil;
import app.tasks.AdapterWrapper;
import app.mediation.AdManager;
import app.mediation.InterstitialMediator;
import app.mediation.LoadError;
import app.mediation.LoadRequest;
import app.mediation.LoadState;
import app.mediation.RequestGroup;
import app.mediation.ShowCompletion;
import app.proto.AdFormat;

import java.util.ArrayList;
import java.util.List;

public final class InterstitialShowTask implements Runnable {
    public final Activity activity;
    public final boolean allowSkip;
    public final InterstitialOptions adConfig;
    public final InterstitialListener listener;
    public final InterstitialMediator mediatedAd;
    /**
     * Chance of starting an offer load instead of a dialog; because it is compared with
     * Math.random(), 0 or less never loads and 1 or more always does.
     */
    public final double probability;
    /**
     * May be null; the load path then uses AdFormat.SKIPPED_INTERSTITIAL, while the final skip
     * dialog receives the field unchanged.
     */
    public final AdFormat skipReason;

    public InterstitialShowTask(Activity activity, boolean allowSkip, InterstitialOptions adConfig, MediatedInterstitialListener listener, InterstitialMediator mediatedAd, double probability, AdFormat skipReason) {
        this.activity = activity;
        this.allowSkip = allowSkip;
        this.adConfig = adConfig;
        this.listener = listener;
        this.mediatedAd = mediatedAd;
        this.probability = probability;
        this.skipReason = skipReason;
    }

    @Override
    public final void run() {
        List queue = DialogUtils.queue;
        boolean flag;

        // Prefer a loaded mediated interstitial when one is available.
        if (mediatedAd != null) {
            InterstitialMediator interstitialMediator = mediatedAd;
            flag = false;
            if (!interstitialMediator.getLoaded()) {
                RequestGroup requestQueue = interstitialMediator.getRequests();
                LoadRequest mediatedAd;
                // A group claims its current entry only once: every other entry is destroyed and
                // shown is set, so a later run finds shown true and skips mediation.
                if (!requestQueue.shown && requestQueue.current != null) {
                    for (LoadRequest item : (ArrayList<LoadRequest>) requestQueue.entries) {
                        if (item != requestQueue.current) {
                            item.destroy();
                        }
                    }
                    requestQueue.shown = true;
                    mediatedAd = requestQueue.current;
                } else {
                    mediatedAd = null;
                }
                if (mediatedAd != null) {
                    // Entries in any state other than LOADED are left as they are, and the run
                    // falls through to the dialogs.
                    if (mediatedAd.state == LoadState.LOADED) {
                        mediatedAd.state = LoadState.OPENING;
                        Log.println(3, "AppBrain", "Showing mediated interstitial from " + mediatedAd.config.getProvider());
                        AdapterWrapper a = mediatedAd.adapter;
                        // getClass() throws NullPointerException when the wrapper is null, before
                        // the cast below is reached.
                        a.getClass();
                        boolean show;
                        // A throw from the adapter is logged and treated like a false return, so
                        // the request is failed with LoadError.ERROR.
                        try {
                            show = ((AppBrainInterstitialAdapter) a.adapter).showInterstitial();
                        } catch (Throwable e) {
                            Log.println(4, "AppBrain", "Error showing interstitial: " + (NetworkProvider) a.provider + ", " + e);
                            show = false;
                        }
                        if (show) {
                            ShowCompletion showCompletion = new ShowCompletion(mediatedAd, 1);
                            // The show is completed after the request's timeout on the UI thread.
                            UiThreadUtil.postDelayed(mediatedAd.timeoutMs, showCompletion);
                            flag = true;
                        } else {
                            mediatedAd.fail(LoadError.ERROR);
                        }
                    }
                    if (flag) {
                        AdManager.getInstance().markShown(interstitialMediator.getPlacementId());
                    }
                }
            }
            if (flag) {
                return;
            }
        }

        InterstitialOptions adConfig = this.adConfig;
        int type = adConfig.type;
        Activity activity = this.activity;
        boolean allowSkip = this.allowSkip;
        InterstitialListener listener = this.listener;
        AdFormat skipReason = this.skipReason;
        if (type != 2) {
            if (type == 3) {
                DialogUtils.showDialog(activity, allowSkip, adConfig, listener);
                return;
            }

            // Example: with probability 0.3, about three runs in ten start an offer load; a fresh
            // random number is drawn for the "apppopup" check below.
            if (Math.random() < (double) probability) {
                skipReason = skipReason == null ? AdFormat.SKIPPED_INTERSTITIAL : skipReason;
                OfferState loadRequest = new OfferState(adConfig, skipReason);
                loadRequest.result = listener;
                DialogUtils.startLoad(activity, loadRequest);
                return;
            }

            flag = Math.random() < ConfigHolder.config.getDouble("apppopup", 0.05);
            if (flag) {
                DialogUtils.showDialog(activity, allowSkip, adConfig, listener);
                return;
            }
        }
        DialogUtils.showDialogWithSkip(activity, allowSkip, adConfig, listener, skipReason);
    }
}
