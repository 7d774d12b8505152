package app.mediation

/**
 * The banner mediator's delayed tasks. Kind 0: the wait for timed-out banners is over, so the next
 * provider is tried. Kind 1: the refresh, which has the banner's holder replace the banner.
 */
class BooleanValue(val mediator: BannerMediator, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                mediator.loadRequested = false
                mediator.loadNext()
            }
            else -> mediator.listener.onRefresh()
        }
    }
}
