/*
 * Checks intrinsic size queries against a row measure policy and a multi-content policy, using a
 * child with fixed widths and a height that falls as the available width grows. Each test passes a
 * policy, the scope, the children and a cross-axis size to the helpers. It then compares the
 * results with sums and maxima worked out by hand. The second test also confirms that the scope's
 * right-to-left direction reaches the policy.
 */
package androidx.compose.ui.layout

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import org.junit.Assert.assertEquals
import org.junit.Test

class IntrinsicMeasuringTest {
    /** A child whose text wraps: min width 10 whatever the height, max width 40, height 1000 / width. */
    private class Child : IntrinsicMeasurable {
        override fun minIntrinsicWidth(height: Int) = 10
        override fun maxIntrinsicWidth(height: Int) = 40
        override fun minIntrinsicHeight(width: Int) = 1000 / width
        override fun maxIntrinsicHeight(width: Int) = 2000 / width
    }

    private val scope = object : IntrinsicMeasureScope {
        override val layoutDirection = LayoutDirection.Rtl
    }

    /** A row: children side by side, as wide as their sum and as tall as the tallest. */
    private val row = MeasurePolicy { measurables, constraints ->
        val placeables = measurables.map { it.measure(constraints) }
        // Width is the sum of the children's widths and height is the tallest child's, so three
        // children that are each 10 or 40 wide give 30 or 120.
        layout(placeables.sumOf { it.width }, placeables.maxOf { it.height })
    }

    @Test
    fun rowIntrinsicWidthIsTheSumOfItsChildren() {
        val children = listOf(Child(), Child(), Child())
        // Three children at a min width of 10 give 10 + 10 + 10 = 30, and on the next line three
        // at a max width of 40 give 120.
        assertEquals(30, e_2.d(row, scope, children, 100))
        assertEquals(120, e_2.b(row, scope, children, 100))
        // The expected 10 is one child's min height at width 100, 1000 / 100, because a row takes
        // the tallest child rather than the sum.
        assertEquals(10, e_2.c(row, scope, children, 100))
    }

    @Test
    fun multiContentPolicySeesEachSlotAndTheCallersDirection() {
        var direction: LayoutDirection? = null
        val slots = MultiContentMeasurePolicy { measurables, constraints ->
            direction = layoutDirection
            // Each slot's width is the sum of its children's widths, and the layout takes the
            // widest slot, or 0 when there are no slots.
            val widths = measurables.map { slot -> slot.sumOf { it.measure(constraints).width } }
            layout(widths.maxOrNull() ?: 0, constraints.maxHeight)
        }
        // The first slot holds two children at 40 each, so its 80 beats the single 40 of the
        // second slot.
        assertEquals(80, g_2.b(slots, scope, listOf(listOf(Child(), Child()), listOf(Child())), 50))
        assertEquals(LayoutDirection.Rtl, direction)
        // Constraints built with only a max height leave the max width unbounded.
        assertEquals(Constraints.Infinity, Constraints(maxHeight = 5).maxWidth)
    }
}
