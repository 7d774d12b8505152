// Stand-in for the part of Compose UI's layout API that the intrinsic-measuring helpers
// (androidx/compose/ui/layout/e_2.kt, g_2.kt) use: measure scopes, policies, measurables and the
// wrapper that answers a measure call with a child's intrinsic size.
package androidx.compose.ui.layout

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection

/**
 * Compose's IntrinsicMeasureScope also extends Density; this one doesn't.
 */
interface IntrinsicMeasureScope {
    val layoutDirection: LayoutDirection
}

interface IntrinsicMeasurable {
    fun minIntrinsicWidth(height: Int): Int
    fun maxIntrinsicWidth(height: Int): Int
    fun minIntrinsicHeight(width: Int): Int
    fun maxIntrinsicHeight(width: Int): Int
}

open class Placeable(val width: Int, val height: Int)

interface Measurable : IntrinsicMeasurable {
    fun measure(constraints: Constraints): Placeable
}

interface MeasureResult {
    val width: Int
    val height: Int
}

interface MeasureScope : IntrinsicMeasureScope {
    /**
     * Compose's layout() also takes a placement block; this one places nothing.
     */
    fun layout(width: Int, height: Int): MeasureResult = object : MeasureResult {
        override val width = width
        override val height = height
    }
}

fun interface MeasurePolicy {
    fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult
}

fun interface MultiContentMeasurePolicy {
    fun MeasureScope.measure(measurables: List<List<Measurable>>, constraints: Constraints): MeasureResult
}

/** The scope of an intrinsics pass: the caller's scope with the given layout direction. */
class IntrinsicsMeasureScope(
    intrinsicMeasureScope: IntrinsicMeasureScope,
    override val layoutDirection: LayoutDirection
) : MeasureScope, IntrinsicMeasureScope by intrinsicMeasureScope

enum class IntrinsicMinMax { Min, Max }

enum class IntrinsicWidthHeight { Width, Height }

/** Answers measure() with the wrapped child's min or max intrinsic width or height. */
class DefaultIntrinsicMeasurable(
    val measurable: IntrinsicMeasurable,
    private val minMax: IntrinsicMinMax,
    private val widthHeight: IntrinsicWidthHeight
) : Measurable {
    override fun measure(constraints: Constraints): Placeable {
        if (widthHeight == IntrinsicWidthHeight.Width) {
            val width = if (minMax == IntrinsicMinMax.Max) {
                measurable.maxIntrinsicWidth(constraints.maxHeight)
            } else {
                measurable.minIntrinsicWidth(constraints.maxHeight)
            }
            // With unbounded height this placeable's height is Int.MAX_VALUE, where Compose uses
            // 0.
            return Placeable(width, constraints.maxHeight)
        }
        val height = if (minMax == IntrinsicMinMax.Max) {
            measurable.maxIntrinsicHeight(constraints.maxWidth)
        } else {
            measurable.minIntrinsicHeight(constraints.maxWidth)
        }
        // The same holds for an unbounded width, which Compose also turns into 0.
        return Placeable(constraints.maxWidth, height)
    }

    override fun minIntrinsicWidth(height: Int) = measurable.minIntrinsicWidth(height)
    override fun maxIntrinsicWidth(height: Int) = measurable.maxIntrinsicWidth(height)
    override fun minIntrinsicHeight(width: Int) = measurable.minIntrinsicHeight(width)
    override fun maxIntrinsicHeight(width: Int) = measurable.maxIntrinsicHeight(width)
}
