/*
 * Keeps device values in Prefs that are created on first read and then reused: a random UUID
 * installation id and a locale tag built from the default Locale. Each getter stores its value
 * with put and commit, then rereads the stored value. sendDeviceToken hands the object to
 * RecordSyncJob on the IO dispatcher.
 */
package app.prefs

import android.text.TextUtils
import app.playcore.SingletonProvider
import storage.Prefs
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DevicePrefs : Prefs() {
    val installationId: String
        get() {
            if (get("installationId") == null) {
                put("installationId", UUID.randomUUID().toString())
                commit()
            }

            return get("installationId")!!
        }

    val localeIdentifier: String
        get() {
            // Computed once; later changes to the default locale never update the stored tag.
            if (get("localeIdentifier") == null) {
                val locale = Locale.getDefault()

                var language = locale.language
                val country = locale.country

                if (TextUtils.isEmpty(language)) {
                    // An empty language yields en-US.
                    language = "en-US"
                } else {
                    // Replace legacy language codes with their current ones
                    if (language == "iw") {
                        language = "he"
                    }

                    if (language == "in") {
                        language = "id"
                    }

                    if (language == "ji") {
                        language = "yi"
                    }

                    if (!TextUtils.isEmpty(country)) {
                        // For example, iw with country IL becomes he-IL; Locale.US keeps the
                        // formatting independent of the default locale.
                        language = String.format(Locale.US, "%s-%s", language, country)
                    }
                }

                put("localeIdentifier", language)
                commit()
            }

            return get("localeIdentifier")!!
        }

    /**
     * Sends this installation, with the push token now stored, to the server unless it is synced
     * already; the answer's id and dates go into these preferences.
     */
    fun sendDeviceToken() {
        // Fire-and-forget on GlobalScope; this@DevicePrefs passes the prefs rather than the
        // coroutine scope.
        GlobalScope.launch(Dispatchers.IO) { RecordSyncJob.run(this@DevicePrefs) }
    }

    companion object {
        val scope = lazy(SingletonProvider.SETTINGS_STORE)
    }
}
