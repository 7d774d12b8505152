/*
 * Keeps one process-wide SDK instance, built from a Configuration that the nested Builder fills
 * with a server URL and optional preferences. init must run before banner code reads Ads.instance,
 * which that code dereferences with !!. The instance carries the Application, a Constants object
 * made from the URL and a Handler bound to the main looper.
 */
package com.fenranex.ads.sdk

import android.annotation.SuppressLint
import android.app.Application
import android.os.Handler
import android.util.Log
import com.fenranex.ads.sdk.base.AdsPreferences
import com.fenranex.ads.sdk.base.Constants
import com.fenranex.ads.sdk.base.MobileData

class Ads(val context: Application, private val serverUrl: String, private var adsPreferences: AdsPreferences?) {

    var Constants : Constants = Constants(serverUrl)
    /**
     * Banner requests post listener callbacks and view building through this handler so they run
     * on the UI thread.
     */
    var mainHandler = Handler(context.mainLooper)

    /**
     * Uses the preferences-based MobileData when preferences were configured, otherwise the
     * context-only one.
     */
    fun getMobileData() = adsPreferences?.let { MobileData(this.context, it) } ?: MobileData(this.context)

    class Builder {
        private val configuration: Configuration = Configuration()

        /**
         * @param serverUrl Server base url
         */
        fun server(serverUrl: String): Builder {
            configuration.serverUrl = serverUrl
            return this
        }

        /**
         * @param adsPreferences Ads preferences
         */
        fun preferences(adsPreferences: AdsPreferences): Builder {
            configuration.adsPreferences = adsPreferences
            return this
        }

        fun build(): Configuration {
            // Only logs: a missing URL is still returned, and init then throws a
            // NullPointerException at its !!.
            if (configuration.serverUrl == null) {
                Log.e("Ads", "serverUrl can not be null")
            }

            return configuration
        }
    }

    class Configuration internal constructor() {
        internal var serverUrl: String? = null
        internal var adsPreferences: AdsPreferences? = null

    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        var instance: Ads? = null

        /**
         * Initializes the SDK
         *
         * @param context       Application context
         * @param configuration Configuration instance
         */
        fun init(context: Application, configuration: Configuration) {

            // Each call replaces any earlier instance.
            instance = Ads(context, configuration.serverUrl!!, configuration.adsPreferences)
            try {
                Class.forName("android.os.AsyncTask")
            } catch (ignored: Throwable) {
            }
        }

        val DEFAULT_UTM_SOURCE = "houseAds"
        val SYSTEM_VERSION = "0.0.1"
    }
}
