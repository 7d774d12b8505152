/*
 * Loads and shows one app-open ad at a time. As an activity lifecycle callback, it tracks the
 * current activity: set on start and resume, cleared on destroy. As a lifecycle observer, its
 * onStart runs showAdIfAvailable on each ON_START event. showAdIfAvailable shows the held ad when
 * none is showing and the ad is under four hours old; otherwise it calls loadAd. loadAd returns
 * early while a usable ad is held, and on success stores the ad and its load time. The show
 * callback is a FullScreenCallback given this manager.
 */
package com.fenranex.birthdaypicturequotes.lib.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.fenranex.birthdaypicturequotes.R
import com.fenranex.birthdaypicturequotes.base.BaseApplication
import com.fenranex.birthdaypicturequotes.ui.main.MainActivity
import ads3.FullScreenCallback
import java.util.Date

class AppOpenAdManager(context: BaseApplication) : LifecycleObserver,
    Application.ActivityLifecycleCallbacks {

    private val application: BaseApplication = context

    /**
     * Keep track of the time an app open ad is loaded to ensure you don't show an expired ad.
     */
    @JvmField
    var loadTime: Long = 0

    @JvmField
    var appOpenAd: AppOpenAd? = null
    @JvmField
    var isShowingAd: Boolean = false

    var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null

    private var currentActivity: Activity? = null

    val adUnitId: String = context.getString(R.string.admob_app_open_id)

    fun loadAd() {
        // Do not load ad if there is an unused ad.
        if (isAdAvailable) {
            return
        }

        loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                appOpenAd = ad
                loadTime = Date().time
            }

            // A failed load leaves appOpenAd as it was. No retry happens here; the next attempt
            // comes from a later showAdIfAvailable.
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {}
        }
        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            application, adUnitId, request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback as AppOpenAd.AppOpenAdLoadCallback
        )
    }

    /** Check if ad exists and can be shown.  */
    val isAdAvailable: Boolean
        get() {
            return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
        }

    /**
     * Utility method to check if ad was loaded less than n hours ago.
     */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        // Example: loaded at 10:00 and checked at 13:59, the difference is 14,340,000 ms, under 4
        // × 3,600,000 = 14,400,000, so the ad is available. At exactly 14:00 the values are equal
        // and it is not.
        val dateDifference: Long = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        showAdIfAvailable()
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    fun showAdIfAvailable() {

        if (!isShowingAd && isAdAvailable) {

            val fullScreenContentCallback = FullScreenCallback(this, 0)

            // With no tracked activity, or with MainActivity in front, nothing is shown and no
            // load starts. The ad stays held for a later start.
            if (currentActivity != null && currentActivity !is MainActivity){
                appOpenAd?.fullScreenContentCallback = fullScreenContentCallback
                appOpenAd?.show(currentActivity!!)
            }

        } else {
            // This is also reached while an ad is showing. loadAd then returns at once if the held
            // ad is still fresh.
            loadAd()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    /**
     * This is cleared when any activity is destroyed, even one that is no longer the current one.
     */
    override fun onActivityDestroyed(activity: Activity) {
        currentActivity = null
    }

}
