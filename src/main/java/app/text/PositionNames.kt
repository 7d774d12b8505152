/*
 * Turns an ad type number into its name; any other number yields null.
 */
package app.text

/** Names of the mediated ad types by their number (1 interstitial, 2 banner). */
object PositionNames {
    @JvmStatic
    fun nameOf(position: Int): String? = when (position) {
        1 -> "interstitial"
        2 -> "banner"
        else -> null
    }
}
