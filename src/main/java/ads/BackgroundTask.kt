/*
 * Runs one of many small jobs, chosen by an integer type code, and casts target to the class that
 * job expects, so each code must be paired with a target of that class or the cast throws. The
 * jobs include seeding and deriving experiment bits, fetching the advertising id with retries,
 * banner relayout and fade-out, throttled dispatches, offerwall loading, setup checks,
 * cached-value refresh and queue draining. Some jobs post further tasks: initialize posts type 15
 * with itself as target, so type 15 reaches the AbPrefs through the outer task's target. Codes
 * outside 0 to 20 run split storage cleanup.
 */
package ads

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Debug
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

import com.google.android.datatransport.runtime.logging.Logging
import com.google.android.play.core.splitcompat.SplitCompat
import com.google.android.play.core.splitcompat.SplitStorageAccess

import app.ads.AdIdProvider
import app.ads.ActivityFilter
import adsdk.AdJob
import app.ads.AdLoader
import app.ads.AppBrainCore
import app.ads.BannerAnimationListener
import app.ads.BannerController
import app.ads.BannerView
import adsdk.NewDeviceThrottle
import app.ads.OfferwallChromeClient
import app.ads.ResultSink
import app.ads.SessionTracker
import app.ads.TextAnimationListener
import app.ads.Strings
import adsdk.UrlBuilder
import adsdk.UrlLoader
import app.core.AbPrefs
import app.core.AppProperties
import app.core.BackgroundTask as BackgroundExecutor
import app.core.CachedValue
import core.ExperimentFlag
import core.ExperimentIds
import app.core.ClientFactory
import app.core.MarketUtils
import app.core.MemoryEditor
import core.OfferwallController
import app.core.PrefsHolder
import app.core.SerialExecutor
import app.core.UiThreadUtil
import app.fetch.DispatchTask
import hashing.Digest
import proto.Endpoints
import app.proto.ProfileMessage
import app.database.ActivityTracker
import worker.QueueWorker
import java.io.IOException
import java.security.SecureRandom
import java.util.concurrent.CountDownLatch

/**
 * The meaning of target depends entirely on type; no check ties the two together.
 */
class BackgroundTask(val target: Any, val type: Int) : Runnable {
    /**
     * countDown on ExperimentIds.ready releases anything waiting on that latch, so the seed and
     * the bits must be complete before it. The remaining prefs are loaded and the queued work runs
     * only after that.
     */
    private fun initialize() {
        val abPrefs = target as AbPrefs
        PrefsHolder.loadPrefs(abPrefs.sdkPrefs)
        val p0 = abPrefs.sdkPrefs.prefs
        val packageName = com.bumptech.glide.d.b().packageName
        // The seed is kept in the store's long values.
        val hasBits = synchronized(p0) {
            p0.longs.containsKey("expbits")
        }
        if (!hasBits) {
            // On first run the seed is a digest of the package name plus a random 64-bit hex
            // value. It is stored under expbits so later runs reuse the same seed.
            val seed = Digest.digest(
                androidx.compose.foundation.lazy.staggeredgrid.a_2.s(packageName)
                    .append(java.lang.Long.toHexString(SecureRandom().nextLong())).toString()
            )
            ExperimentIds.seed = seed
            val o0 = MemoryEditor(p0)
            o0.putLong("expbits", seed)
            o0.apply()
        } else {
            // The -1 default is not reached here, because the containsKey check above found the
            // key.
            ExperimentIds.seed = p0.getLong("expbits", -1L)
        }
        // There is one slot per ExperimentFlag, and flags not marked hashed keep 0. Slot i digests
        // the seed's hex form followed by i (for example, index 3 digests hex + "3"), so each
        // flag's bits stay stable for a given seed.
        ExperimentIds.bits = LongArray(ExperimentFlag.values().size)
        val hex = java.lang.Long.toHexString(ExperimentIds.seed)
        for (i in ExperimentIds.bits.indices) {
            if (ExperimentFlag.values()[i].hashed) {
                ExperimentIds.bits[i] = Digest.digest(
                    androidx.compose.foundation.lazy.staggeredgrid.a_2.s(hex).append(i.toString()).toString()
                )
            }
        }
        ExperimentIds.ready.countDown()
        // This reads experiment state, so it must come after the countDown. The main handler is
        // replaced only when the flag call returns 1.
        if (ExperimentIds.flag(ExperimentFlag.ASYNC_HANDLER, 2) == 1) {
            UiThreadUtil.mainHandler = ClientFactory.getInstance().createHandler(Looper.getMainLooper())
        }
        PrefsHolder.loadPrefs(abPrefs.intPrefs)
        PrefsHolder.loadPrefs(abPrefs.extPrefs)
        abPrefs.state = 3
        // Run the immediate queue on the UI thread.
        UiThreadUtil.post(BackgroundTask(this, 15))
        // The loop runs over the result of ActivityTracker.snapshot rather than over the queue
        // itself, on the current thread.
        for (r in ActivityTracker.snapshot(abPrefs.asyncQueue)) {
            r.run()
        }
    }

    /**
     * Fills provider.cachedId and then counts down provider.ready so waiters can read it.
     */
    private fun fetchAdvertisingId() {
        val provider = target as AdIdProvider
        var adInfo: ActivityFilter? = null
        var attempts = 0
        // Under a debugger the live lookup is skipped and only the stored info is tried.
        if (!Debug.isDebuggerConnected()) {
            // Each IOException costs a 500 ms sleep, with at most three attempts. Any other
            // Throwable, including an interrupt during the sleep, stops retrying at once.
            while (attempts < 3) {
                try {
                    try {
                        adInfo = AdIdProvider.fetchAdvertisingInfo()
                        break
                    } catch (e: IOException) {
                        Thread.sleep(500L)
                        attempts++
                    }
                } catch (e: Throwable) {
                    break
                }
            }
        }
        if (adInfo == null) {
            try {
                // If this fails too, cachedId is set to null, but the latch is still counted down.
                adInfo = AdIdProvider.loadStoredInfo()
            } catch (e: Exception) {
                // Leave the id unset
            }
        }
        provider.cachedId = adInfo
        (provider.ready as CountDownLatch).countDown()
    }

    /**
     * limit and total are used only in case 1, as the banner's measured width and height.
     */
    override fun run() {
        var limit: Int
        var total: Int
        when (type) {
            0 -> AppBrainCore.manager.setEnabled(target as Context, true)
            1 -> {
                val target1 = target as BannerController
                val banner = target1.bannerView.banner
                limit = banner.measuredWidth
                total = banner.measuredHeight
                // The layout is redone only when the measured size differs from the last stored
                // size. The sample is sent in either case.
                if (target1.measuredWidth != limit || target1.measuredHeight != total) {
                    target1.measuredWidth = limit
                    target1.measuredHeight = total
                    target1.updateAdLayout()
                }
                target1.sendBannerSample()
            }
            // The moving view fades from opaque to transparent over 200 ms, and the listener is
            // handed this task.
            2 -> {
                val view = (target as TextAnimationListener).owner.movingView
                val listener = BannerAnimationListener(this)
                val animation: Animation = AlphaAnimation(1.0f, 0.0f)
                animation.duration = 200L
                animation.startNow()
                animation.setAnimationListener(listener)
                view.startAnimation(animation)
            }
            3 -> {
                val pdn = AbPrefs.INSTANCE.getIntPrefs().getString("pdn", null)
                if (pdn != null) {
                    val target2 = target as NewDeviceThrottle
                    // currentVersion holds the elapsedRealtime of the last dispatch. A dispatch
                    // happens when pdn changed or more than 480000 ms (8 minutes) have passed.
                    // elapsedRealtime is not affected by wall-clock changes. Nothing happens while
                    // pdn is absent.
                    if (pdn != target2.pdn || SystemClock.elapsedRealtime() > target2.currentVersion + 480000L) {
                        target2.pdn = pdn
                        target2.currentVersion = SystemClock.elapsedRealtime()
                        BackgroundExecutor.execute(DispatchTask(7, this, pdn))
                    }
                }
            }
            4 -> {
                val url = UrlBuilder().build(Endpoints.MAIN, "ow")
                val controller = target as OfferwallController
                // A new loader replaces any previous one on the controller before it is started.
                controller.loader = UrlLoader(url)
                controller.loader.start()
            }
            5 -> {
                val page = (target as OfferwallChromeClient).owner
                // 8 is View.GONE; the loading view is hidden once, and not after the page's host
                // has closed.
                if (!page.isHostClosed() && page.container.visibility != 8) {
                    page.container.visibility = 8
                }
            }
            6 -> {
                val target4 = target as BannerView
                target4.prepare()
                target4.target = true
                if (!AdLoader.isEnabled()) {
                    // 0 is View.VISIBLE; the view is shown only when AdLoader is disabled.
                    target4.view.visibility = 0
                }
            }
            7 -> {
                val store = AbPrefs.INSTANCE.getSdkPrefs()
                val editor = MemoryEditor(store)
                // Persists the tracker's saved total time under sest_totta in the sdk prefs.
                editor.putLong("sest_totta", (target as SessionTracker).savedTotalTime)
                AbPrefs.commit(editor)
            }
            8 -> fetchAdvertisingId()
            9 -> {
                val target8 = target as ProfileMessage
                com.bumptech.glide.d.d(target8, true)
                val x = target8.region
                // Modes 0, 1, 3 and 4 map to 1, 2, 3 and 4. Any other mode, including 2, maps to
                // 0, and the next line turns 0 into 1, so mode 2 ends as 1.
                val mode = when (target8.mode) {
                    0 -> 1
                    1 -> 2
                    3 -> 3
                    4 -> 4
                    else -> 0
                }
                val mode2 = if (mode != 0) mode else 1
                kotlin.jvm.internal.l_2.d(null, x, mode2)
            }
            10 -> (target as AdJob).cancel()
            11 -> {
                val target9 = target as AppBrainCore
                // The results of this call and of Strings.get are not used.
                target9.installTime.get()
                Strings.get(0, "en")
                val installer = AppProperties.get().installer
                // The checks run only when the installer is not that package and the brand does
                // not contain that text.
                if ("com.android.vending" != installer) {
                    if (!Build.BRAND.contains("GeneralMobile")) {
                        val c = com.bumptech.glide.d.b()
                        val pm = MarketUtils.getPackageManager()
                        try {
                            try {
                                // Each missing component, or a missing INTERNET permission, throws
                                // IllegalStateException. The outer catch logs a setup hint and
                                // rethrows it.
                                pm.getActivityInfo(ComponentName(c, "com.appbrain.AppBrainActivity"), 0)
                            } catch (e: PackageManager.NameNotFoundException) {
                                throw IllegalStateException("No AppBrainActivity defined in the manifest!")
                            }
                            try {
                                pm.getServiceInfo(ComponentName(c, "com.appbrain.AppBrainService"), 0)
                            } catch (e: PackageManager.NameNotFoundException) {
                                throw IllegalStateException("No AppBrainService defined in the manifest!")
                            }
                            try {
                                pm.getServiceInfo(ComponentName(c, "com.appbrain.AppBrainJobService"), 0)
                            } catch (e: PackageManager.NameNotFoundException) {
                                throw IllegalStateException("No AppBrainJobService defined in the manifest!")
                            }
                            // 0 is PackageManager.PERMISSION_GRANTED.
                            if (c.checkCallingOrSelfPermission("android.permission.INTERNET") != 0) {
                                throw IllegalStateException("Add the INTERNET permission to your Android manifest!")
                            }
                            target9.proguardOk = AppBrainCore.checkProguard()
                            // A failed config check only logs and posts DispatchTask 14; it does
                            // not throw.
                            if (!target9.proguardOk) {
                                Log.println(
                                    Log.ERROR,
                                    "AppBrain",
                                    "The AppBrain SDK requires changes to your ProGuard config! Please check https://bit.ly/2LjzK2N for the correct AppBrain SDK setup."
                                )
                                UiThreadUtil.post(DispatchTask(14, this, c))
                            }
                        } catch (ex: RuntimeException) {
                            Log.println(Log.ERROR, "AppBrain", "Please check https://bit.ly/2LjzK2N for the correct AppBrain SDK setup.")
                            throw ex
                        }
                    }
                }
            }
            12 -> AppBrainCore.manager.setEnabled(com.bumptech.glide.d.b(), false)
            13 -> (target as SerialExecutor).scheduleNext()
            14 -> {
                val target10 = target as CachedValue
                // The lock makes loading, the pending check and setting fetchPending one step for
                // threads synchronized on the same value.
                synchronized(target10) {
                    target10.load()
                    if (!target10.fetchPending) {
                        val time = AbPrefs.INSTANCE.getSdkPrefs().getLong(target10.timestampKey, 0L)
                        val now = System.currentTimeMillis()
                        // A timestamp in the future counts as stale too, so a clock set backwards
                        // still triggers a refetch; fetchPending is set first so concurrent runs do
                        // not fetch twice.
                        if (time > now || time < now - target10.ttlMillis) {
                            target10.fetchPending = true
                            target10.requestFetch(ResultSink(target10, 2))
                        }
                    }
                }
            }
            15 -> {
                // target here is the task posted by initialize, whose own target is the AbPrefs.
                val q = ((target as BackgroundTask).target as AbPrefs).immediateQueue
                for (r in ActivityTracker.snapshot(q)) {
                    r.run()
                }
            }
            16 -> initialize()
            // The value read is discarded.
            17 -> (target as AppProperties).installTime.get()
            18 -> {
                val target11 = target as com.bumptech.glide.m_2
                target11.f.addListener(target11)
            }
            19 -> {
                val target12 = target as QueueWorker
                // Takes items off the queue one at a time and never returns.
                while (true) {
                    try {
                        target12.process(target12.queue.remove())
                    } catch (e: InterruptedException) {
                        // Restore the interrupted status
                        Thread.currentThread().interrupt()
                    }
                }
            }
            20 -> {
                // Exceptions from the wrapped runnable are logged and swallowed; Errors still
                // propagate.
                try {
                    (target as Runnable).run()
                } catch (e: Exception) {
                    Logging.e("Executor", "Background execution failure.", e)
                }
            }
            else -> {
                try {
                    // A cleanup failure is only logged.
                    SplitStorageAccess.zza(target as SplitCompat).a()
                } catch (e: Exception) {
                    Log.e("SplitCompat", "Failed to cleanup splitcompat storage", e)
                }
            }
        }
    }
}
