/*
 * A Runnable posted by the banner mediator; kind selects between ending the wait for timed-out
 * banners and asking the listener to refresh.
 */
package app.mediation

/**
 * The banner mediator's delayed tasks. Kind 0: the wait for timed-out banners is over, so they are
 * given up and the next provider is tried. Kind 1: the refresh, which has the banner's holder replace the banner.
 */
class BooleanValue(val mediator: BannerMediator, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                mediator.loadRequested = false
                // Banners still missing after the wait are given up, so the loop can end.
                for (slot in mediator.pendingRequests) if (slot.state == 2) { slot.adapter.destroy(); slot.state = 4 }
                // Slots that loaded (3) or are still loading (1) are left untouched before
                // loadNext picks the next provider.
                mediator.loadNext()
            }
            else -> mediator.listener.onRefresh()
        }
    }
}
