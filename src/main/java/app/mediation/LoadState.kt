/*
 * Seven request states; LoadRequest checks them before every transition.
 */
package app.mediation

/** The state of one mediated interstitial request. */
enum class LoadState {
    LOADING,
    LOADING_TIMEOUT,
    LOADED,
    OPENING,
    SHOWN,
    FAILED,
    DESTROYED
}
