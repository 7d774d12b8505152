/*
 * doInBackground returns the parsed config or null and never throws. onPostExecute takes that
 * value and chooses between the stale entry and caching the new config.
 */
package app.mediation

import android.util.Base64
import android.util.Log
import app.core.BackgroundTask
import i0.c0_2
import ads.mediation.Settings2 as MediationConfig

/**
 * Fetches a mediation config from the mediation server in the background. A fetched config is
 * stored in the cache (memory and preferences); when the fetch fails the stale entry, if any, is
 * used. The callback gets the result on the UI thread.
 */
class FetchTask(
    val cache: MediationCache,
    val query: c0_2<*, *>,
    val stale: CacheEntry?,
    val key: String,
    val callback: ResultCallback
) : BackgroundTask() {

    override fun doInBackground(): Any? {
        return try {
            // configStore!! throws if the store is unset; like a send or parse error, this is
            // caught below and becomes null.
            val bytes = cache.configStore!!.sendMessage(query, "med")
            c0_2.parseFrom(MediationConfig.DEFAULT_INSTANCE, bytes)
        } catch (e: Exception) {
            Log.println(4, "AppBrain", "Error fetching mediation config: $e")
            null
        }
    }

    override fun onPostExecute(result: Any?) {
        val config = result as MediationConfig?
        if (config == null) {
            // stale?.config is null when there is no stale entry or when that entry holds a failed
            // fetch. The cache is not touched on failure.
            callback.onResult(stale?.config)
            return
        }
        val now = System.currentTimeMillis()
        cache.cache[key] = CacheEntry(config, now)
        // The stored value is the time, an underscore, then the Base64 of the config bytes; for
        // example, now = 5000 gives "5000_" followed by the Base64. NO_WRAP keeps it on one line,
        // and Base64 has no underscore, so the first underscore separates the time.
        cache.prefs.edit()
            .putString(key, now.toString() + "_" + Base64.encodeToString(config.toByteArray(), Base64.NO_WRAP))
            .apply()
        callback.onResult(config)
    }
}
