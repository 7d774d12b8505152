package com.fenranex.birthdaypicturequotes.base

import android.content.IntentFilter
import android.os.StrictMode
import androidx.multidex.MultiDexApplication
import ads.BackgroundTask
import app.core.UiThreadUtil
import org.joda.time.DateTimeZone
import org.koin.core.context.startKoin
import net.danlew.android.joda.ResourceZoneInfoProvider as ZoneInfoProvider
import net.danlew.android.joda.TimeZoneChangedReceiver as TimeZoneReceiver
import org.koin.android.ext.koin.androidContext
import setup.JodaTimeState
import app.prefs.DevicePrefs
import com.fenranex.ads.sdk.Ads
import androidx.lifecycle.ProcessLifecycleOwner
import app.di2.CategoryAdapterFactory
import com.fenranex.birthdaypicturequotes.lib.ads.AppOpenAdManager
import java.io.IOException

open class BaseApplication : MultiDexApplication() {

    companion object {
        lateinit var instance: BaseApplication private set

        /** The maker's ad server; runs against a local server set this before the application starts. */
        @JvmField
        var adServerUrl = "https://ads.example/api"
    }

    private val lazyKoinModule = lazy { appModule(this) }

    /** The app-open ad, built by CategoryAdapterFactory index 0 and kept for the process. */
    val appOpenAdManager = lazy(CategoryAdapterFactory(this, 0))

    override fun onCreate() {
        super.onCreate()
        // The instance is assigned first so that code run later in onCreate can reach it.
        BaseApplication.instance = this
        app.common.Companions.application = this

        StrictMode.setVmPolicy(
            StrictMode.VmPolicy.Builder()
                .build()
        )

        // Set up Joda-Time zone data once per process
        if (!JodaTimeState.initialized) {
            // The flag is set before the provider is installed so this block runs once per
            // process. An unreadable zone map becomes a fatal RuntimeException.
            JodaTimeState.initialized = true
            try {
                DateTimeZone.setProvider(ZoneInfoProvider(this))
            } catch (e: IOException) {
                throw RuntimeException("Could not read ZoneInfoMap. You are probably using Proguard wrong.", e)
            }
            // The time zone receiver is registered only once, together with the provider.
            applicationContext.registerReceiver(
                TimeZoneReceiver(),
                IntentFilter("android.intent.action.TIMEZONE_CHANGED")
            )
        }

        /** Start DI */
        startKoin {
            androidContext(this@BaseApplication)
            // The lazy module is first built here, after the instance is set.
            modules(lazyKoinModule.value)
        }

        // Initialize Ads SDK
        Ads.init(this, Ads.Builder()
            .server(adServerUrl)
            .build())

        // The app-open ad follows the current activity and shows when the app comes to the front.
        val adManager = appOpenAdManager.value as AppOpenAdManager
        registerActivityLifecycleCallbacks(adManager)
        ProcessLifecycleOwner.get().lifecycle.addObserver(adManager)

        // This runs after Ads.init and startKoin, and that order is kept.
        UiThreadUtil.runOnMainThread(BackgroundTask(this, 0))
        (DevicePrefs.scope.value as DevicePrefs).sendDeviceToken()
    }

}
