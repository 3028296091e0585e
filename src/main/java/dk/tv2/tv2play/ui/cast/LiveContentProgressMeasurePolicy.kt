/*
 * Measures the two time labels, reports their widths through the shared int states and places the
 * first at the left origin and the second flush with the right edge of the maximum width.
 */
package dk.tv2.tv2play.ui.cast

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

internal class LiveContentProgressMeasurePolicy(
    private val progressTextMeasurement: MutableIntState,
    private val remainingTextMeasurement: MutableIntState,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // The reported size comes from the minimum constraints, not from the children, and
        // measuring happens inside the placement block, so the width writes occur during
        // placement.
        return layout(constraints.minWidth, constraints.minHeight) {
            // Both children get the same incoming constraints; index 0 must be the moving label
            // and index 1 the end label.
            val progressTextPlaceable = measurables[0].measure(constraints)
            val remainingTextPlaceable = measurables[1].measure(constraints)
            progressTextMeasurement.intValue = progressTextPlaceable.width
            remainingTextMeasurement.intValue = remainingTextPlaceable.width
            progressTextPlaceable.place(0, 0)
            remainingTextPlaceable.place(
                x = constraints.maxWidth - remainingTextPlaceable.width,
                y = 0,
            )
        }
    }
}
