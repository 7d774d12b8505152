/*
 * Pairs an adapter with a mutable int state that starts at 1, loading.
 */
package app.mediation

import app.tasks.AdapterWrapper

/**
 * One banner adapter the mediator started. state: 1 loading, 2 timed out (still may load),
 * 3 loaded, 4 destroyed.
 */
class BannerSlot(@JvmField val adapter: AdapterWrapper) {
    @JvmField
    var state: Int = 1
}
