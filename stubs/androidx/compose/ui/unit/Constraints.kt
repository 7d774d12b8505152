// Stand-in for Compose UI's layout constraints and direction (Compose UI is not on this build's
// class path): only what the intrinsic-measuring helpers in androidx/compose/ui/layout use.
package androidx.compose.ui.unit

enum class LayoutDirection { Ltr, Rtl }

/** Size bounds for a measure pass; an unbounded side has max [Infinity]. */
class Constraints(
    val minWidth: Int = 0,
    val maxWidth: Int = Infinity,
    val minHeight: Int = 0,
    val maxHeight: Int = Infinity
) {
    val hasBoundedWidth: Boolean get() = maxWidth != Infinity
    val hasBoundedHeight: Boolean get() = maxHeight != Infinity

    /**
     * An unbounded side prints here as Int.MAX_VALUE, where Compose prints Infinity.
     */
    override fun toString() = "Constraints(minWidth = $minWidth, maxWidth = $maxWidth, minHeight = $minHeight, maxHeight = $maxHeight)"

    companion object {
        const val Infinity = Int.MAX_VALUE
    }
}
