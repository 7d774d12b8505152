/*
 * Loads one mediated banner for a placement by trying provider configs in the order the queue
 * hands them out. loadNext drives the process: it refuses to start while a banner is set or a slot
 * is loading, builds an adapter for the next config, and registers a BannerSlot and a delayed
 * timeout task. Failures go through onBannerFailed, which records them with AdManager and calls
 * loadNext again. The chain therefore continues until a slot is loading or the queue runs out.
 * When nothing is left, the placement status becomes 4 and the listener is given null.
 */
package app.mediation

import android.content.Context
import android.util.Log
import app.ads.RemoteConfig
import ads.AdConfig
import app.util.MultiRoleWrapper
import app.core.UiThreadUtil
import ads.mediation.NetworkProvider
import ads.mediation.ProviderInfo
import app.fetch.TaskRunner
import app.tasks.AdapterWrapper
import app.database.PictureDao
import com.appbrain.mediation.AppBrainAppBrainBannerAdapter
import com.appbrain.mediation.AppBrainBannerAdapter

/**
 * Banner mediation: asks the configured providers for a banner one after another.
 *
 * Values read from the remote config:
 *  - [adapterTimeoutMs] (medbaloti, default 5 s) — how long an adapter gets to load
 *    a banner before the timeout task runs.
 *  - [requestDelayMs] (medbarefti, default 60 s).
 */
class BannerMediator(
    val context: Context,
    val config: AdConfig,
    val placementId: String,
    val listener: MultiRoleWrapper
) {
    companion object {
        const val DEFAULT_STATE = 0
    }

    val adQueue = Settings2()
    /**
     * Slots created by loadNext. State 1 blocks new loads, state 2 makes an exhausted queue wait
     * instead of giving up, and destroy treats both as holding a live adapter.
     */
    val pendingRequests = ArrayList<BannerSlot>()
    var currentBanner: AdapterWrapper? = null
    val adapterTimeoutMs = RemoteConfig.getLong("medbaloti", 5_000L)
    val requestDelayMs = RemoteConfig.getLong("medbarefti", 60_000L)
    var firstLoad: Boolean = true
    /**
     * This flag allows only one delayed wait task from loadNext to be posted. This class sets it
     * and never clears it.
     */
    var loadRequested = false
    var pendingLoad = false
    val timeoutTask = BooleanValue(this, 1)

    /**
     * Only slots in state 1 or 2 still have a live adapter, so only those are destroyed and moved
     * to state 4. After the list is cleared, loadNext's slot checks find nothing.
     */
    fun destroy() {
        val iterator = pendingRequests.iterator()
        while (iterator.hasNext()) {
            val request = iterator.next()
            val state = request.state
            if (state == 1 || state == 2) {
                request.adapter.destroy()
                request.state = 4
            }
        }
        pendingRequests.clear()
    }

    fun onBannerFailed(info: ProviderInfo, error: LoadError) {
        Log.println(
            3,
            "AppBrain",
            "Failed to load mediated banner from " + info.getProvider() + ": " + error
        )
        val adManager = AdManager.getInstance()
        val source = info.sourceKey
        adManager.recordFailure(placementId, source, error)
        loadNext()
    }

    /** BannerMediator main load loop. */
    fun loadNext() {
        // Bail out if a banner is already showing
        if (currentBanner != null) return

        // If any slot is still loading, wait for it
        for (slot in pendingRequests) {
            if (slot.state == 1) return
        }

        // A null result means the queue has no config left to try, so the code either waits for a
        // slot in state 2 or reports no banner.
        val config = this.adQueue.next()
        if (config == null) {
            // Is a slot still pending after its timeout?
            var requestPending = false
            for (slot in pendingRequests) {
                if (slot.state == 2) {
                    requestPending = true
                    break
                }
            }
            if (requestPending) {
                if (!loadRequested) {
                    loadRequested = true
                    // The delay is the remote-config value, or 5000 ms when it is not set, and the
                    // posted task is BooleanValue with mode 0.
                    UiThreadUtil.postDelayed(
                        RemoteConfig.getLong("medbawati", 5_000L),
                        BooleanValue(this, 0)
                    )
                }
                return
            }
            // No provider left — mark the placement and report no banner
            val adManager = AdManager.getInstance()
            // The lookup and update run under AdManager's monitor, so the status change does not
            // interleave with other code that locks the same instance.
            synchronized(adManager) {
                val state = adManager.find(placementId)
                if (state != null) {
                    state.status = 4
                    adManager.update(state)
                }
            }
            this.listener.display(null)
            return
        }

        Log.println(
            3,
            "AppBrain",
            "Loading mediated banner from " + config.getProvider()
        )

        var adapter: AdapterWrapper? = null
        // An adapter is built only when bit 1 of the flags is set. If the bit is clear, the
        // provider has no case here, or the lookup for it yields null, the config fails as
        // ADAPTER_NOT_FOUND.
        if ((config.flags and 1) == 1) {
            val kind = config.getProvider()
            val bannerAdapter: AppBrainBannerAdapter? = when (kind) {
                NetworkProvider.APPBRAIN -> AppBrainAppBrainBannerAdapter()
                NetworkProvider.ADMOB -> kotlin.jvm.internal.l_2.b("com.appbrain.mediation.AdMobAppBrainBannerAdapter") as AppBrainBannerAdapter?
                NetworkProvider.FACEBOOK -> kotlin.jvm.internal.l_2.b("com.appbrain.facebook.FacebookAppBrainBannerAdapter") as AppBrainBannerAdapter?
                NetworkProvider.INMOBI -> kotlin.jvm.internal.l_2.b("com.appbrain.inmobi.InMobiAppBrainBannerAdapter") as AppBrainBannerAdapter?
                NetworkProvider.MOPUB -> kotlin.jvm.internal.l_2.b("com.appbrain.mopub.MoPubAppBrainBannerAdapter") as AppBrainBannerAdapter?
                else -> null
            }
            if (bannerAdapter != null) {

                adapter = AdapterWrapper(bannerAdapter, kind, 11)
            }
        }

        if (adapter == null) {
            onBannerFailed(config, LoadError.ADAPTER_NOT_FOUND)
            return
        }

        // While firstLoad is set the primary ad id is used; afterwards the
        // secondary one when flag 8 is set.
        val adId: String? = if (firstLoad || (config.flags and 8) != 8) {
            // For example, flags 9 has bits 1 and 8, so the primary id is used only while
            // firstLoad is true. With flags 1 the primary id is always used.
            config.adId
        } else {
            config.secondaryAdId
        }

        val pending = BannerSlot(adapter)
        // The slot is added before loadBanner is called, so loadNext's state checks and destroy
        // can both see it.
        pendingRequests.add(pending)
        val callback = PictureDao(3, this, pending, config)

        // A false return and a thrown Throwable are treated the same way: the adapter is
        // destroyed, the slot moves to state 4, and onBannerFailed moves on to the next provider.
        var loadOk = false
        try {
            loadOk = (adapter.adapter as AppBrainBannerAdapter).loadBanner(this.context, adId, callback)
        } catch (t: Throwable) {
            Log.println(
                4,
                "AppBrain",
                "Error creating banner: " + adapter.provider + ", " + t
            )
        }

        if (!loadOk) {
            pending.adapter.destroy()
            pending.state = 4
            onBannerFailed(config, LoadError.ERROR)
            return
        }

        // The timeout task is posted only after a successful start. It runs after
        // adapterTimeoutMs, which is 5000 ms unless the remote config overrides it.
        val handler = TaskRunner(4, this, pending, config)
        UiThreadUtil.postDelayed(adapterTimeoutMs, handler)
    }
}
