/*
 * Collects device, locale, screen, network and time details into a string map of request query
 * parameters. The map is built on the first read of `queryParams` and then cached for the life of
 * the instance, so later changes such as rotation, Wi-Fi state or the time are not reflected. The
 * advertising id lives in the companion and is shared by every instance. The three-argument
 * constructor sets that id and builds the map at once. Optional preferences add age and gender
 * when they are present.
 */
package com.fenranex.ads.sdk.base

import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.view.WindowManager

import com.fenranex.ads.sdk.Ads

import java.util.Locale
import java.util.TimeZone

class MobileData(private val context: Context) {
    /**
     * Stays null until the first read of `queryParams`, then holds the built map permanently.
     */
    private var mQueryParams: Map<String, String>? = null
    private var preferences: AdsPreferences? = null
    constructor(context: Context, sdkPreferences: AdsPreferences) : this(context){
        this.preferences = sdkPreferences
    }
    /**
     * Sets the shared id for all instances, then reads `queryParams` to build this instance's map
     * eagerly. Instances that already built their map keep it without the new id.
     */
    constructor(context: Context, gadid: String, sdkPreferences: AdsPreferences) : this(context) {
        Companion.gAdId = gadid
        this.preferences = sdkPreferences
        queryParams
    }

    /**
     * Uses the SIM country ISO and falls back to the default locale's country when that value is
     * shorter than two characters. If the telephony lookup throws, the result is "".
     */
    private val country: String
        get() {
            var country = ""
            try {
                val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                country = tm.simCountryIso
            } catch (ignored: Exception) {
                return ""
            }
            try {
                // For example, an empty SIM country with a default locale of en_US yields "US".
                return if (country == "" || country.length < 2) Locale.getDefault().country else country
            } catch (e: Exception) {
            }
            return country
        }

    private val deviceBrand: String
        get() = Build.BRAND

    private val deviceModel: String
        get() = Build.MODEL

    /**
     * Physical width and height in inches are pixels divided by dpi; the diagonal follows from
     * Pythagoras and is rounded to two decimals. For example, 1080x1920 at 480 dpi gives 2.25 and
     * 4.0 inches, and sqrt(21.0625) is about 4.589, which rounds to "4.59". Any exception leaves
     * "0.0".
     */
    private val inchesSize: String
        get() {
            var result = "0.0"
            try {
                val displayMetrics = DisplayMetrics()
                val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                windowManager.defaultDisplay.getMetrics(displayMetrics)
                val widthPixels = displayMetrics.widthPixels
                val heightPixels = displayMetrics.heightPixels
                val widthDpi = displayMetrics.xdpi
                val heightDpi = displayMetrics.ydpi
                val widthInches = widthPixels / widthDpi
                val heightInches = heightPixels / heightDpi
                val diagonalInches = Math.sqrt((heightInches * heightInches + widthInches * widthInches).toDouble())
                val finalScreenSize = diagonalInches
                val scale = 100.0
                // `Math.round` on a `Double` returns a `Long`; dividing by 100.0 turns it back
                // into a `Double` with at most two decimals.
                result = (Math.round(finalScreenSize * scale) / scale).toString()
            } catch (ignored: Exception) {
            }
            return result
        }

    private val language: String
        get() = Locale.getDefault().language

    /**
     * Epoch milliseconds captured when the map is built, not when a request is sent.
     */
    private val localTime: String
        get() = System.currentTimeMillis().toString()

    private val orientation: String
        get() {
            // Any orientation other than landscape, including undefined, is reported as
            // "portrait".
            val orientation = if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) "landscape" else "portrait"
            return orientation
        }
    private val osVersion: String
        get() = Build.VERSION.RELEASE
    private val osName: String
        get() = "android"
    private val packageName: String
        get() = context.packageName
    private val resolution: String
        get() {
            val metrics = DisplayMetrics()
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getMetrics(metrics)
            // Formatted as width x height in pixels, for example "1080x1920".
            return metrics.widthPixels.toString() + "x" + metrics.heightPixels
        }
    private val timeZone: String
        get() {
            var timeZone: String
            try {
                // The short, non-daylight display name of the default zone; an exception yields
                // "".
                timeZone = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)
            } catch (ignored: Exception) {
                timeZone = ""
            }
            return timeZone
        }

    private val isWifiConnection: String
        get() {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            // Encoded as "1" or "0" because every value in the map is a string.
            return if (wifi != null && wifi.isConnected) "1" else "0"
        }

    /**
     * Synchronized, so concurrent first reads cannot build and assign the map twice.
     */
    @get:Synchronized
    val queryParams: Map<String, String>
        get() {
            if (mQueryParams == null) {
                val queryParams = HashMap<String, String>()
                queryParams["package"] = packageName
                queryParams["locale"] = language
                queryParams["country"] = country
                queryParams["screen_orientation"] = orientation
                queryParams["screen_resolution"] = resolution
                queryParams["screen_inches"] = inchesSize
                queryParams["device_brand"] = deviceBrand
                queryParams["device_model"] = deviceModel
                queryParams["os_name"] = osName
                queryParams["os_version"] = osVersion
                queryParams["wifi_connection"] = isWifiConnection
                queryParams["time_local"] = localTime
                queryParams["time_zone"] = timeZone
                queryParams["ads_system_version"] = Ads.SYSTEM_VERSION
                // The `gadid` key is added only when the shared id is non-null and non-empty.
                if (gAdId != null && gAdId != "") {
                    queryParams["gadid"] = gAdId!!
                }
                if(preferences != null){
                    if(preferences!!.age != null) {
                        queryParams["age"] = preferences!!.age.toString()
                    }
                    if(preferences!!.gender != null) {
                        // A gender other than `MALE` or `FEMALE` leaves out the `gender` key
                        // entirely.
                        if(preferences!!.gender == AdsPreferences.Gender.MALE){
                            queryParams["gender"] = "male"
                        }
                        else if(preferences!!.gender == AdsPreferences.Gender.FEMALE){
                            queryParams["gender"] = "female"
                        }
                    }
                }
                // Cached from here on, so later changes to `gAdId` or to the preferences do not
                // alter this instance's map.
                mQueryParams = queryParams
                return queryParams
            }
            return mQueryParams!!
        }

    companion object{
        var gAdId: String? = null
    }
}
