/*
 * Derives a MeasurePolicy's intrinsic sizes by running its ordinary measure against wrapped
 * children, so no separate intrinsic logic is needed. Each of a to d wraps every measurable in a
 * DefaultIntrinsicMeasurable carrying an IntrinsicMinMax and an IntrinsicWidthHeight value. It
 * then bounds only the given dimension, measures inside a fresh IntrinsicsMeasureScope, and reads
 * back the other dimension. e to h just forward their arguments. The object keeps no state, so
 * calls may come in any order.
 */
package androidx.compose.ui.layout

import androidx.compose.ui.unit.Constraints

/**
 * Helper class to implement the intrinsic methods of [MeasurePolicy].
 */
object e_2 {
    /**
     * Pairs Min with Width under maxHeight = h and returns the measured width.
     */
    @JvmStatic
    fun d(
        measurePolicy: MeasurePolicy,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        h: Int
    ) = measurePolicy.run {
        // Keeps the children's order and count; an empty list is passed on empty.
        val dummyMeasurables = measurables.map {
            DefaultIntrinsicMeasurable(
                it,
                IntrinsicMinMax.Min,
                IntrinsicWidthHeight.Width
            )
        }
        // Only maxHeight is set, so with h = 100 the constraints allow any width from 0 to
        // Infinity and heights from 0 to 100.
        val constraints = Constraints(maxHeight = h)
        // Wraps the caller's scope with its layout direction so the policy can measure inside a
        // MeasureScope.
        val measureScope = IntrinsicsMeasureScope(intrinsicMeasureScope, intrinsicMeasureScope.layoutDirection)
        // Inside measurePolicy.run this call resolves to the policy's own measure, which is an
        // extension on MeasureScope.
        measureScope.measure(dummyMeasurables, constraints).width
    }

    /**
     * Pairs Min with Height under maxWidth = w and returns the measured height.
     */
    @JvmStatic
    fun c(
        measurePolicy: MeasurePolicy,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        w: Int
    ) = measurePolicy.run {
        val dummyMeasurables = measurables.map {
            DefaultIntrinsicMeasurable(
                it,
                IntrinsicMinMax.Min,
                IntrinsicWidthHeight.Height
            )
        }
        val constraints = Constraints(maxWidth = w)
        val measureScope = IntrinsicsMeasureScope(intrinsicMeasureScope, intrinsicMeasureScope.layoutDirection)
        measureScope.measure(dummyMeasurables, constraints).height
    }

    /**
     * Pairs Max with Width under maxHeight = h and returns the measured width.
     */
    @JvmStatic
    fun b(
        measurePolicy: MeasurePolicy,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        h: Int
    ) = measurePolicy.run {
        val dummyMeasurables = measurables.map {
            DefaultIntrinsicMeasurable(
                it,
                IntrinsicMinMax.Max,
                IntrinsicWidthHeight.Width
            )
        }
        val constraints = Constraints(maxHeight = h)
        val measureScope = IntrinsicsMeasureScope(intrinsicMeasureScope, intrinsicMeasureScope.layoutDirection)
        measureScope.measure(dummyMeasurables, constraints).width
    }

    /**
     * Pairs Max with Height under maxWidth = w and returns the measured height.
     */
    @JvmStatic
    fun a(
        measurePolicy: MeasurePolicy,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        w: Int
    ) = measurePolicy.run {
        val dummyMeasurables = measurables.map {
            DefaultIntrinsicMeasurable(
                it,
                IntrinsicMinMax.Max,
                IntrinsicWidthHeight.Height
            )
        }
        val constraints = Constraints(maxWidth = w)
        val measureScope = IntrinsicsMeasureScope(intrinsicMeasureScope, intrinsicMeasureScope.layoutDirection)
        measureScope.measure(dummyMeasurables, constraints).height
    }

    // Same as [a].
    @JvmStatic
    fun e(
        measurePolicy: MeasurePolicy,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        w: Int
    ) = a(measurePolicy, intrinsicMeasureScope, measurables, w)

    // Same as [b].
    @JvmStatic
    fun f(
        measurePolicy: MeasurePolicy,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        h: Int
    ) = b(measurePolicy, intrinsicMeasureScope, measurables, h)

    // Same as [c].
    @JvmStatic
    fun g(
        measurePolicy: MeasurePolicy,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        w: Int
    ) = c(measurePolicy, intrinsicMeasureScope, measurables, w)

    // Same as [d].
    @JvmStatic
    fun h(
        measurePolicy: MeasurePolicy,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        h: Int
    ) = d(measurePolicy, intrinsicMeasureScope, measurables, h)
}
