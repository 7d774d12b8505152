/*
 * Loads one mediated interstitial for a placement by trying provider configs in queue order, and
 * reports to a MediatedInterstitialListener. The constructor registers an activity lifecycle
 * listener. loadNextAd stops while the interstitial has been shown or a request is loading or
 * loaded; otherwise it builds an adapter for the next config, adds a LoadRequest to the shared
 * RequestGroup and starts it with a delayed timeout. When the queue is empty and no timed-out
 * request remains, the placement gets status 4 and the listener receives NO_FILL.
 */
package app.mediation

import android.app.Activity
import android.util.Log
import app.ads.RemoteConfig
import ads.AdConfig
import ads.AdError2
import app.ads.MediatedInterstitialListener
import app.util.MultiRoleWrapper
import app.core.UiThreadUtil
import ads.mediation.NetworkProvider
import app.tasks.AdapterWrapper
import com.appbrain.mediation.AppBrainAppBrainInterstitialAdapter
import com.appbrain.mediation.AppBrainInterstitialAdapter

/**
 * Interstitial mediation: requests an interstitial from the configured providers one after another.
 *
 * Lifecycle thresholds:
 *  - medinwati (default 10 s) — wait time before loading the next provider
 *    while a timed-out request is still pending.
 */
class InterstitialMediator(
    val activity: Activity,
    val config: AdConfig,
    val placementId: String,
    listener: MediatedInterstitialListener
) {
    val listener: MediatedInterstitialListener = listener
    val adQueue = Settings2()
    /**
     * Holds every LoadRequest and the shown flag. loadNextAd reads both to decide whether a new
     * request may start.
     */
    val requests = RequestGroup()
    val lifecycleListener = ActivityLifecycleListener(this)
    /**
     * This is set when loadNextAd posts its delayed retry, so that path schedules at most one
     * retry. This class never clears it.
     */
    var loaded = false
    var loadScheduled = false
    /**
     * Chooses between the primary and secondary ad id. loadNextAd reads it for each request, and
     * this class does not change it.
     */
    var firstAttempt: Boolean = true

    init {
        // Registration happens at construction, so the mediator is tied to the activity before any
        // load starts.
        MultiRoleWrapper.registerActivityListener(activity, lifecycleListener)
    }

    fun postLoad() {
        // PostLoadRunnable with mode 1 is posted to the UI thread rather than run inline.
        // loadNextAd calls this just before it reports NO_FILL.
        UiThreadUtil.post(PostLoadRunnable(this, 1))
    }

    companion object {
        const val DEFAULT_STATE = 0

        /** Main interstitial load loop. */
        @JvmStatic
        fun loadNextAd(mediator: InterstitialMediator) {
            // Bail if the interstitial was shown or a request is in flight
            while (true) {
                // The loop repeats only through the continue for a config with no adapter, and
                // every other path returns. One call therefore starts at most one request.
                var blocked = false
                if (mediator.requests.shown) {
                    blocked = true
                } else {
                    for (slot in mediator.requests.entries as ArrayList<LoadRequest>) {
                        val state = slot.state
                        // LOADING and LOADED both block, which keeps at most one request in flight
                        // or ready at a time.
                        if (state == LoadState.LOADING || state == LoadState.LOADED) {
                            blocked = true; break
                        }
                    }
                }
                if (blocked) return

                val config = mediator.adQueue.next()
                if (config == null) {
                    // Wait while a timed-out request is still pending
                    var requestPending = false
                    for (slot in mediator.requests.entries as ArrayList<LoadRequest>) {
                        if (slot.state == LoadState.LOADING_TIMEOUT) {
                            requestPending = true; break
                        }
                    }
                    if (requestPending) {
                        // The flag lets only one delayed PostLoadRunnable with mode 2 be posted.
                        // It runs after medinwati, or after 10000 ms when that value is not set.
                        if (!mediator.loaded) {
                            mediator.loaded = true
                            val delay = RemoteConfig.getLong("medinwati", 10_000L)
                            UiThreadUtil.postDelayed(
                                delay, PostLoadRunnable(mediator, 2)
                            )
                        }
                        return
                    }
                    val adManager = AdManager.getInstance()
                    // The status update runs under AdManager's monitor, matching the locking in
                    // BannerMediator.
                    synchronized(adManager) {
                        val state = adManager.find(mediator.placementId)
                        if (state != null) {
                            state.status = 4
                            adManager.update(state)
                        }
                    }
                    mediator.postLoad()
                    mediator.listener.onFailed(AdError2.NO_FILL)
                    return
                }

                var adapter: AdapterWrapper? = null
                // The same bit-1 rule as in the banner path applies here, and this list has an
                // extra Chartboost case.
                if ((config.flags and 1) == 1) {
                    val provider = config.getProvider()
                    val interstitialAdapter: AppBrainInterstitialAdapter? = when (provider) {
                        NetworkProvider.APPBRAIN -> AppBrainAppBrainInterstitialAdapter()
                        NetworkProvider.ADMOB -> kotlin.jvm.internal.l_2.b("com.appbrain.mediation.AdMobAppBrainInterstitialAdapter") as AppBrainInterstitialAdapter?
                        NetworkProvider.FACEBOOK -> kotlin.jvm.internal.l_2.b("com.appbrain.facebook.FacebookAppBrainInterstitialAdapter") as AppBrainInterstitialAdapter?
                        NetworkProvider.CHARTBOOST -> kotlin.jvm.internal.l_2.b("com.appbrain.chartboost.ChartboostAppBrainInterstitialAdapter") as AppBrainInterstitialAdapter?
                        NetworkProvider.INMOBI -> kotlin.jvm.internal.l_2.b("com.appbrain.inmobi.InMobiAppBrainInterstitialAdapter") as AppBrainInterstitialAdapter?
                        NetworkProvider.MOPUB -> kotlin.jvm.internal.l_2.b("com.appbrain.mopub.MoPubAppBrainInterstitialAdapter") as AppBrainInterstitialAdapter?
                        else -> null
                    }
                    if (interstitialAdapter != null) {
                        adapter = AdapterWrapper(
                            interstitialAdapter,
                            provider,
                            12
                        )
                    }
                }
                // A missing adapter is recorded as ADAPTER_NOT_FOUND, and the loop goes straight
                // to the next config in the same call instead of recursing.
                if (adapter == null) {
                    val adManager = AdManager.getInstance()
                    val source = config.sourceKey
                    adManager.recordFailure(
                        mediator.placementId,
                        source,
                        LoadError.ADAPTER_NOT_FOUND
                    )
                    continue
                }

                val callback = com.bumptech.glide.manager.u_2(mediator, config)
                val request = LoadRequest(
                    mediator.activity, adapter, config, callback
                )
                if (mediator.requests.shown) {
                    com.bumptech.glide.c.g("Interstitial already shown")
                } else {
                    mediator.requests.entries.add(request)
                }

                val firstAttempt = mediator.firstAttempt
                // A new request starts with a null state. Only then is it marked LOADING and its
                // adapter asked for an ad, so the LOADING check at the top blocks the next call.
                if (request.state == null) {
                    request.state = LoadState.LOADING
                    Log.println(
                        3,
                        "AppBrain",
                        "Requesting mediated interstitial from " + config.getProvider()
                    )
                    // For example, flags 9 switches to secondaryAdId once firstAttempt is false.
                    // Flags 12 never reach this point, because without bit 1 no adapter is built.
                    val usedAdId: String? = if (firstAttempt || (config.flags and 8) != 8) {
                        config.adId
                    } else {
                        config.secondaryAdId
                    }
                    var started: Boolean
                    try {
                        (adapter.adapter as AppBrainInterstitialAdapter)

                            .requestInterstitialAd(
                                mediator.activity, usedAdId,
                                request
                            )
                        started = true
                    } catch (t: Throwable) {
                        Log.println(
                            4,
                            "AppBrain",
                            "Error requesting interstitial: " + adapter.provider + ", " + t
                        )
                        started = false
                    }
                    // If requestInterstitialAd throws, the request fails with ERROR and no timeout
                    // is posted. If it returns normally, RequestTimeout is posted after the
                    // request's own timeoutMs.
                    if (!started) {
                        request.fail(LoadError.ERROR)
                    } else {
                        val timeout = RequestTimeout(request, 0)
                        UiThreadUtil.postDelayed(request.timeoutMs, timeout)
                    }
                }
                return
            }
        }
    }
}
