/*
 * Tracks one adapter's interstitial through LoadState and forwards each change to the callback.
 * Adapter events are posted as RequestTimeout runnables, which call handle or onTimeout on the UI
 * thread. Every transition checks the current state first, so repeated or late events are ignored.
 */
package app.mediation

import android.app.Activity
import ads.mediation.ProviderInfo
import app.ads.RemoteConfig
import app.core.UiThreadUtil
import app.tasks.AdapterWrapper
import com.appbrain.mediation.AppBrainInterstitialAdapter
import com.bumptech.glide.manager.u_2

/**
 * One interstitial request to one network's adapter. The adapter reports to it; the events go on
 * to the mediator's handler while the request is still live.
 */
class LoadRequest(
    @JvmField val activity: Activity,
    @JvmField val adapter: AdapterWrapper,
    @JvmField val config: ProviderInfo,
    @JvmField val callback: u_2
) : AppBrainInterstitialAdapter.InterstitialListener {
    /**
     * Starts null; fail accepts null as well as the loading and opening states.
     */
    @JvmField
    var state: LoadState? = null
    /** How long the adapter gets to load before the mediator tries the next provider. */
    @JvmField
    val timeoutMs: Long = RemoteConfig.getLong("medinloti", 10_000L)
    @JvmField
    var clicked = false

    /** Ends a request that did not load, or whose show failed, and tells the mediator. */
    fun fail(error: LoadError) {
        // A request that is LOADED, SHOWN, FAILED or DESTROYED is not failed again, so onFailed
        // fires at most once per request.
        if (state == null || state == LoadState.LOADING || state == LoadState.LOADING_TIMEOUT || state == LoadState.OPENING) {
            adapter.destroy()
            state = LoadState.FAILED
            callback.onFailed(this, error)
        }
    }

    fun destroy() {
        // FAILED is skipped because fail already destroyed the adapter, so the adapter is
        // destroyed at most once.
        if (state != LoadState.DESTROYED && state != LoadState.FAILED) {
            adapter.destroy()
            state = LoadState.DESTROYED
        }
    }

    /** A timeout moves a request still loading to LOADING_TIMEOUT; it may still load later. */
    fun onTimeout() {
        if (state == LoadState.LOADING) {
            state = LoadState.LOADING_TIMEOUT
            callback.onTimeout(this)
        }
    }

    // Adapters may report from any thread; the events are handled on the UI thread.

    override fun onAdLoaded() {
        UiThreadUtil.post(RequestTimeout(this, 1))
    }

    override fun onAdFailedToLoad() {
        UiThreadUtil.post(RequestTimeout(this, 2))
    }

    override fun onAdOpened() {
        UiThreadUtil.post(RequestTimeout(this, 3))
    }

    override fun onAdClicked() {
        UiThreadUtil.post(RequestTimeout(this, 4))
    }

    override fun onAdClosed() {
        UiThreadUtil.post(RequestTimeout(this, 5))
    }

    fun handle(event: Int) {
        when (event) {
            // A load that arrives after the timeout still counts, because LOADING_TIMEOUT is
            // accepted here.
            1 -> if (state == LoadState.LOADING || state == LoadState.LOADING_TIMEOUT) {
                state = LoadState.LOADED
                callback.onLoaded(this)
            }
            2 -> fail(LoadError.NO_FILL)
            3 -> if (state == LoadState.OPENING) {
                state = LoadState.SHOWN
                callback.onOpened(this)
            }
            // Only the first click is reported; the flag is passed to onClosed later.
            4 -> if (!clicked) {
                clicked = true
                callback.onClicked(this)
            }
            else -> if (state != LoadState.DESTROYED) {
                destroy()
                callback.onClosed(this, clicked)
            }
        }
    }
}
