/*
 * A Runnable whose kind picks between shutting the interstitial mediation down and resuming the
 * load loop after the timeout wait.
 */
package app.mediation

import app.util.MultiRoleWrapper

/**
 * The interstitial mediator's posted tasks. Kind 1 ends the mediation: no further request is
 * started, the requests are destroyed and the lifecycle listener is removed. Kind 2: the wait for
 * timed-out requests is over, so they are given up and the next provider is tried.
 */
class PostLoadRunnable(val mediator: InterstitialMediator, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                val requests = mediator.requests
                // Set before the requests are destroyed, so nothing joins the group during
                // teardown. Unlike ActivityLifecycleListener, this path also unregisters the
                // listener.
                requests.shown = true
                for (request in requests.entries) request.destroy()
                MultiRoleWrapper.unregisterActivityListener(mediator.lifecycleListener)
            }
            else -> {
                mediator.loaded = false
                // Requests still missing after the wait are given up, so the loop can end.
                for (request in mediator.requests.entries) if (request.state == LoadState.LOADING_TIMEOUT) request.destroy()
                // destroy() moves timed-out requests to DESTROYED without any callback; requests
                // in other states stay as they are.
                InterstitialMediator.loadNextAd(mediator)
            }
        }
    }
}
