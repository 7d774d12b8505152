/*
 * The four reasons that fail() passes on to the callback's onFailed.
 */
package app.mediation

/** Why a mediated ad did not load. */
enum class LoadError {
    ADAPTER_NOT_FOUND,
    NO_FILL,
    TIMEOUT,
    ERROR
}
