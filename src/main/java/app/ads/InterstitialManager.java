/*
 * Runs a seven-state machine around preloading and showing one mediated interstitial. preload
 * checks the shared rate limiters: it either schedules itself for later, starts a mediator load,
 * or falls back to loadIfAllowed. show posts a show task only when nothing is preloading or
 * showing and both limiters allow it. wasDismissed moves back to the default state and runs any
 * preload deferred while showing. setState always cancels the scheduled preload runnable, so every
 * state change drops a pending retry.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import ads.AdConfig;
import ads.InterstitialListener;
import app.core.AbPrefs;
import app.core.UiThreadUtil;
import app.mediation.AdManager;
import app.mediation.InterstitialMediator;
import app.mediation.MediatorLoadTask;
import app.mediation.SampleGate;
import app.proto.AdFormat;
import app.proto.ActionTarget;
import format.StateFormatter;
import ratelimit.IntervalLimiter;

/**
 * Manages the state and gives commands to InterstitialMediator.
 */
public final class InterstitialManager {
    private static final String TAG = "AppBrain";
    private static final int STATE_DEFAULT = 1;
    private static final int STATE_PRELOADING = 2;
    private static final int STATE_PRELOADED = 3;
    private static final int STATE_WAITING = 4;
    private static final int STATE_SHOWING = 5;
    private static final int STATE_SHOWING_UNPRELOADED = 6;
    private static final int STATE_SHOWING_PENDING = 7;

    public final ActionTarget adRequestStore;
    public final InterstitialListener callback;
    public final boolean preloadEnabled;
    /**
     * Static limiters are shared by all managers and keyed by request.adId.
     */
    public static final IntervalLimiter loadIntervalLimiter = new IntervalLimiter(1);
    public static final IntervalLimiter showIntervalLimiter = new IntervalLimiter(1);
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final PreloadTask preloadRunnable = new PreloadTask(this, 0);
    public final Runnable fallbackRunnable = null;
    /**
     * Starts in the default state; only setState changes it.
     */
    public int state = STATE_DEFAULT;
    public InterstitialMediator interstitial;
    public Activity activity;
    public boolean preloadRequested;
    public MediatedInterstitialListener listener;
    public long lastLoadTime;

    public InterstitialOptions request;

    public InterstitialManager(InterstitialOptions request,
							  ActionTarget adRequestStore, InterstitialListener callback, boolean preloadEnabled) {
        this.request = request;
        this.adRequestStore = adRequestStore;
        this.callback = callback;
        this.preloadEnabled = preloadEnabled;
    }

    public void preload() {
		// Remembered so that dismissing an unpreloaded show can start a preload later.
		preloadRequested = true;
		int state = this.state;
		// Preloading, preloaded, waiting and pending states ignore the call. The two showing
		// states move to STATE_SHOWING_PENDING, so wasDismissed runs the preload later.
		if (state == STATE_PRELOADING || state == STATE_PRELOADED || state == STATE_WAITING ||
				state == STATE_SHOWING_PENDING
				) {
			Log.w(TAG, "Interstitial already preloaded, ignoring preload");
			return;
		} else if (state == STATE_SHOWING || state == STATE_SHOWING_UNPRELOADED) {
			Log.println(Log.INFO, TAG, "Interstitial is showing, preload is scheduled for when interstitial is closed.");
			setState(STATE_SHOWING_PENDING);
			return;
		}
		// The wait is the larger of the two limiters. For example, a load allowed in 2000 ms and a
		// show allowed in 5000 ms gives 5000 ms, logged as 5.0 sec, after which preloadRunnable
		// retries.
		long waitTime = Math.max(loadIntervalLimiter.timeUntilAllowed(request.adId),
				showIntervalLimiter.timeUntilAllowed(request.adId));
		if (waitTime > 0) {
			Log.i(TAG, "Scheduling preload in " + (waitTime / 1000d) + " sec.");
			setState(STATE_WAITING);
			handler.postDelayed(preloadRunnable, waitTime);
			return;
		}
		// Marks the start of this load attempt.
		lastLoadTime = System.currentTimeMillis();

        final AdConfig adId = InterstitialOptions.validateInterstitialId(request.adId);
        // The mediator path needs preloading enabled and the gate to allow this id.
        // resetInterstitial runs first, so the new mediator gets the fresh listener and the old
        // one is released.
        if (preloadEnabled && SampleGate.instance.shouldShow(adId)) {
            setState(STATE_PRELOADING);
            resetInterstitial();
            int adsLimit=1;
            interstitial = new InterstitialMediator(activity, adId, AdManager.getInstance().createSession(adId,adsLimit), listener);
            // The load starts only once the prefs are ready.
            AbPrefs.INSTANCE.runWhenReady(new MediatorLoadTask(interstitial, 0));
        } else {
			// Without a mediator, loadIfAllowed alone decides between the preloaded and default
			// states.
			loadIfAllowed(null);
        }
    }

	public synchronized void prepareWithContext(Context context) {
		Activity activity = UiThreadUtil.findActivity(context);
		com.bumptech.glide.c.e("InterstitialBuilder used with multiple activities",
				this.activity == null || this.activity == activity);
		this.activity = activity;
		preload();
	}

    public synchronized boolean show(Context context, final ActionTarget adRequest, double showProbability, final AdFormat adFormat) {
        boolean scheduled = false;
        Activity activity = UiThreadUtil.findActivity(context);
        com.bumptech.glide.c.e("InterstitialBuilder used with multiple activities",
                this.activity == null || this.activity == activity);
        this.activity = activity;
        int state = this.state;
        // Show is refused while preloading or waiting, while showing, or while a limiter is not
        // yet passed; every refusal returns false.
        if (state == STATE_PRELOADING || state == STATE_WAITING) {
            Log.i(TAG, "Interstitial is still preloading.");
        } else if (isShowing()) {
            Log.i(TAG, "Interstitial is already showing.");
        } else {
            long waitTime = Math.max(loadIntervalLimiter.timeUntilAllowed(request.adId),
                    showIntervalLimiter.timeUntilAllowed(request.adId));
            if (waitTime > 0) {
                Log.i(TAG, "Interstitial will be ready again in " + (waitTime / 1000d) + " sec.");
            } else {
                // When not preloaded, a load runs now with lastLoadTime cleared to 0 and the
                // reason "not_preloaded". Show goes on only if that load was allowed.
                boolean uponCompletion = state == STATE_PRELOADED;
                boolean loaded = true;
                if (!uponCompletion) {
                    Log.i(TAG, "Interstitial is not yet preloaded. Preloading now.");
                    lastLoadTime = 0;
                    loaded = loadIfAllowed("not_preloaded");
                }
                if (loaded) {
                    com.bumptech.glide.c.e("Wrapped listener should always be initialized", listener != null);
                    // A mediator allows the show on its own; without one the prefs decide from the
                    // request and lastLoadTime.
                    boolean canShow = interstitial != null ||
                            PrefsHolder.prefs.isAllowed(adRequest, lastLoadTime);
                    if (canShow) {
                        // The unpreloaded showing state is what later makes wasDismissed force a
                        // preload.
                        setState(uponCompletion ? STATE_SHOWING : STATE_SHOWING_UNPRELOADED);
                        // Fields are copied into finals so the posted task keeps this moment's
                        // listener and mediator even if a later reset replaces them.
                        final Activity act = this.activity;
                        final boolean validMediator = adRequest != null;
                        final InterstitialOptions options = request;
                        final MediatedInterstitialListener mediationListener = listener;
                        final InterstitialMediator mediator = interstitial;
                        UiThreadUtil.post(new InterstitialShowTask(act, validMediator, options, mediationListener,
                                mediator,
                                showProbability, adFormat));
                        scheduled = true;
                    }
                }
            }
        }
        if (scheduled) {
            return true;
        }
        if (fallbackRunnable != null) {
            UiThreadUtil.post(fallbackRunnable);
        }
        return false;
    }

	/*
	 * Checks the load interval and moves to the preloaded or the default state.
	 */
	public boolean loadIfAllowed(String skipReason) {
		// When the interval check fails, the state goes back to default, the load limiter is reset
		// for this id, and a listener is told with a PreloadTask of code 2.
		if (!InterstitialPrefs.isIntervalPassed("last_intload_time", adRequestStore)) {
			setState(STATE_DEFAULT);
			resetInterstitial();
			loadIntervalLimiter.reset(request.adId);
			if (callback != null) {
                UiThreadUtil.post(new PreloadTask(this, 2));
			}
			return false;
		}
		setState(STATE_PRELOADED);
		resetInterstitial();
        // A non-empty reason is joined to any existing custom analytics and stored in a new
        // options object that replaces request.
        if (!TextUtils.isEmpty(skipReason)) {
            InterstitialOptions current = request;
            String reason = !TextUtils.isEmpty(current.customAnalytics)
                    ? androidx.compose.foundation.lazy.staggeredgrid.a_2.q(new StringBuilder(), request.customAnalytics, "&", skipReason)
                    : skipReason;
            request = new InterstitialOptions(current, reason);
        }
		// The load time is recorded only when the load is allowed.
		loadIntervalLimiter.record(request.adId);
		if (callback != null) {
            UiThreadUtil.post(new PreloadTask(this, 1));
		}
		return true;
	}

	public void setState(int s) {
		// Any state change cancels a scheduled preload, so a waiting retry never fires after the
		// state has moved on.
		handler.removeCallbacks(preloadRunnable);
		state = s;
	}

	public boolean isShowing() {
		return state == STATE_SHOWING
				|| state == STATE_SHOWING_UNPRELOADED
				|| state == STATE_SHOWING_PENDING;
	}

	public synchronized boolean wasDismissed(InterstitialListener listener) {
		// Only the listener currently held counts; a listener replaced by resetInterstitial gets
		// false.
		if (listener != this.listener) {
			return false;
		}
		if (!isShowing()) {
			com.bumptech.glide.c.c("Unexpected state in onInterstitialDismissed: " + StateFormatter.stateName(state));
			return false;
		}
		int s = state;
		setState(STATE_DEFAULT);
		// A preload deferred while showing, or an unpreloaded show after preload was asked for,
		// starts a preload now.
		if (s == STATE_SHOWING_PENDING ||
				(s == STATE_SHOWING_UNPRELOADED && preloadRequested)) {
			if (s == STATE_SHOWING_UNPRELOADED) {
				Log.w(TAG, "Preloaded InterstitialBuilder is being reused unpreloaded, forcing " +
						"preload now.");
			}
			// A preload was requested while the interstitial was showing; run it now.
			preload();
		}
		return true;
	}

	public void resetInterstitial() {
		// A new listener on every reset makes callbacks from the released mediator fail the
		// identity check in wasDismissed.
		listener = new MediatedInterstitialListener(this);
		InterstitialMediator finiMediator = interstitial;
		if (finiMediator != null) {
			finiMediator.postLoad();
			interstitial = null;
		}
	}
}
