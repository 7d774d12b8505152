/*
 * A plain holder shared by the mediator, its posted tasks and the lifecycle listener; every field
 * is public and mutable.
 */
package app.mediation

/**
 * The interstitial mediator's requests. Once shown is set no request is added; current is the
 * request whose interstitial loaded.
 */
class RequestGroup {
    @JvmField
    var shown: Boolean = false
    @JvmField
    val entries: ArrayList<LoadRequest> = ArrayList()
    @JvmField
    var current: LoadRequest? = null
}
