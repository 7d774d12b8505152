package app.mediation

import ads.mediation.Settings2 as MediationConfig

/** A mediation config (null when the fetch failed) with the time it was fetched. */
class CacheEntry(@JvmField val config: MediationConfig?, @JvmField val timestamp: Long)
