package app.mediation

import android.content.SharedPreferences
import android.util.Base64
import app.ads.AdRequestProvider
import app.ads.AppBrainCore
import ads.AdConfig
import ads.mediation.Settings2 as MediationConfig
import ads.mediation.ProviderInfo
import protobuf.FloatArrays
import i0.c0_2
import app.text.PositionNames
import java.util.HashMap
import java.util.concurrent.TimeUnit

/** Disk-backed cache of mediation configs, kept in shared preferences with a timestamp each. */
class MediationCache {
    companion object {
        // Cache lifetime; the shorter one applies while the SDK core (AppBrainCore) reports test mode
        @JvmField
        val ONE_DAY_MS = TimeUnit.DAYS.toMillis(1)
        @JvmField
        val THIRTY_SECONDS_MS = TimeUnit.SECONDS.toMillis(30)
        @JvmField
        var instance: MediationCache? = null
        @JvmStatic
        fun isFresh(cachedAt: Long): Boolean {
            // age is the time since cachedAt; a timestamp in the future is never fresh.
            val age = System.currentTimeMillis() - cachedAt
            val maxAge = if (AppBrainCore.instance.isTestMode()) THIRTY_SECONDS_MS else ONE_DAY_MS
            return age > 0L && age < maxAge
        }
    }

    val configStore = synchronized(
        AdRequestProvider::class.java
    ) {
        if (AdRequestProvider.instance == null) { AdRequestProvider.instance = AdRequestProvider() }; AdRequestProvider.instance
    }
    val prefs: SharedPreferences = com.bumptech.glide.d.b()
        .getSharedPreferences("ab_mediation_cfg", 0)
    val cache: HashMap<String, CacheEntry> = HashMap()

    init {
        // Each preference value is stored as "<timestamp>_<base64 proto>". Entries that cannot be
        // split, parsed or decoded are skipped, and so are stale ones.
        for ((key, value) in prefs.all) {
            try {
                // limit = 2 keeps any further underscores inside the second part intact.
                val parts = (value as String).split("_", limit = 2)
                val ts = parts[0].toLong()
                if (isFresh(ts)) {
                    val decoded = Base64.decode(parts[1], 0)
                    val parsed = c0_2.parseFrom(
                        MediationConfig.DEFAULT_INSTANCE,
                        decoded
                    ) as MediationConfig
                    cache[key] = CacheEntry(parsed, ts)
                }
            } catch (e: Exception) {
                key
            }
        }
    }

    /** The ad type of [position] and the config's id form the cache key. Returns the cached config or fetches it. */
    fun getCachedOrFetch(
        request: AdConfig,
        position: Int,
        callback: ResultCallback
    ) {
        val query = kotlin.jvm.internal.l_2.c(request, position)
        // A null query is reported as a null result without any lookup or fetch.
        if (query == null) {
            callback.onResult(null)
            return
        }
        val key = PositionNames.nameOf(position) + "/" + request.id
        val cached = cache[key]
        // A cached entry must pass isFresh again, because entries loaded at startup can expire
        // later.
        if (cached != null && isFresh(cached.timestamp)) {
            val config = cached.config
            if (config != null) {
                for (i in config.values.indices) {
                    val info = config.values[i] as ProviderInfo
                    val weights = config.floats as FloatArrays
                    // ensureIndexInRange throws when the weights list is shorter than the providers list,
                    // so a cached config with mismatched sizes is never returned.
                    weights.ensureIndexInRange(i)
                    val weight = weights.array[i]
                }
            }
            callback.onResult(config)
            return
        }
        // On a miss or a stale entry, the stale entry, if any, is passed to FetchTask along with
        // the key.
        FetchTask(this, query, cached, key, callback).executeTask()
    }
}
