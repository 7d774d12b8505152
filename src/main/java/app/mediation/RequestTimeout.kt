/*
 * One Runnable type for every request event; any kind other than 0 is passed to handle unchanged
 * as its event number.
 */
package app.mediation

/**
 * Runs one event of a mediated interstitial request on the UI thread. Kind 0 is the load timeout;
 * kinds 1 to 5 are the adapter's loaded, failed, opened, clicked and closed.
 */
class RequestTimeout(val request: LoadRequest, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> request.onTimeout()
            else -> request.handle(kind)
        }
    }
}
