/*
 * Ties mediation cleanup to the activity. Only onDestroy acts: it marks the request group as shown
 * so no request is added, then destroys every request.
 */
package app.mediation

import app.ads.ActivityCallback

/** Ends the interstitial mediation when its activity is destroyed. */
class ActivityLifecycleListener(val mediator: InterstitialMediator) : ActivityCallback {
    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onDestroy() {
        val requests = mediator.requests
        requests.shown = true
        for (request in requests.entries) request.destroy()
    }
}
