/*
 * A single-method callback, implemented by AdLoadTask and MediatorLoadTask.
 */
package app.mediation

import ads.mediation.Settings2 as MediationConfig

/** Receives a mediation config; null when none could be had. */
interface ResultCallback {
    fun onResult(config: MediationConfig?)
}
