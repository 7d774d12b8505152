/*
 * Does for a MultiContentMeasurePolicy what e_2 does for MeasurePolicy. Each of a to d rebuilds
 * the list of child lists with every measurable wrapped in a DefaultIntrinsicMeasurable carrying
 * an IntrinsicMinMax and an IntrinsicWidthHeight value. It then bounds one dimension and runs the
 * policy's measure in a new IntrinsicsMeasureScope to read back the other dimension. No state is
 * kept between calls.
 */
package androidx.compose.ui.layout

import androidx.compose.ui.unit.Constraints

/**
 * Helper class to implement the intrinsic methods of [MultiContentMeasurePolicy]
 */
object g_2 {
    /**
     * Pairs Min with Width under maxHeight = h and returns the width.
     */
    @JvmStatic
    fun d(
        measurePolicy: MultiContentMeasurePolicy,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        measurables: List<List<IntrinsicMeasurable>>,
        h: Int
    ) = measurePolicy.run {
        // The outer map keeps one entry per content group, so the policy still sees its groups in
        // their places; an empty group stays empty.
        val dummyMeasurables = measurables.map {
            it.map { measurable ->
                DefaultIntrinsicMeasurable(
                    measurable,
                    IntrinsicMinMax.Min, IntrinsicWidthHeight.Width
                )
            }
        }
        // With h = 48 the constraints allow any width and heights from 0 to 48.
        val constraints = Constraints(maxHeight = h)
        val measureScope = IntrinsicsMeasureScope(intrinsicMeasureScope, intrinsicMeasureScope.layoutDirection)
        // Resolves to the policy's measure through the run receiver.
        measureScope.measure(dummyMeasurables, constraints).width
    }

    /**
     * Pairs Min with Height under maxWidth = w and returns the height.
     */
    @JvmStatic
    fun c(
        measurePolicy: MultiContentMeasurePolicy,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        measurables: List<List<IntrinsicMeasurable>>,
        w: Int
    ) = measurePolicy.run {
        val dummyMeasurables = measurables.map {
            it.map { measurable ->
                DefaultIntrinsicMeasurable(
                    measurable,
                    IntrinsicMinMax.Min, IntrinsicWidthHeight.Height
                )
            }
        }
        val constraints = Constraints(maxWidth = w)
        val measureScope = IntrinsicsMeasureScope(intrinsicMeasureScope, intrinsicMeasureScope.layoutDirection)
        measureScope.measure(dummyMeasurables, constraints).height
    }

    /**
     * Pairs Max with Width under maxHeight = h and returns the width.
     */
    @JvmStatic
    fun b(
        measurePolicy: MultiContentMeasurePolicy,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        measurables: List<List<IntrinsicMeasurable>>,
        h: Int
    ) = measurePolicy.run {
        val dummyMeasurables = measurables.map {
            it.map { measurable ->
                DefaultIntrinsicMeasurable(
                    measurable,
                    IntrinsicMinMax.Max, IntrinsicWidthHeight.Width
                )
            }
        }
        val constraints = Constraints(maxHeight = h)
        val measureScope = IntrinsicsMeasureScope(intrinsicMeasureScope, intrinsicMeasureScope.layoutDirection)
        measureScope.measure(dummyMeasurables, constraints).width
    }

    /**
     * Pairs Max with Height under maxWidth = w and returns the height.
     */
    @JvmStatic
    fun a(
        measurePolicy: MultiContentMeasurePolicy,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        measurables: List<List<IntrinsicMeasurable>>,
        w: Int
    ) = measurePolicy.run {
        val dummyMeasurables = measurables.map {
            it.map { measurable ->
                DefaultIntrinsicMeasurable(
                    measurable,
                    IntrinsicMinMax.Max, IntrinsicWidthHeight.Height
                )
            }
        }
        val constraints = Constraints(maxWidth = w)
        val measureScope = IntrinsicsMeasureScope(intrinsicMeasureScope, intrinsicMeasureScope.layoutDirection)
        measureScope.measure(dummyMeasurables, constraints).height
    }
}
