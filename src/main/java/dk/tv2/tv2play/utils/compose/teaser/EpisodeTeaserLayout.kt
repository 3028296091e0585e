/*
 * Stacks three composable slots with a custom measure policy: the top section at the origin, the
 * content directly beneath it, and the label straddling the seam between them. Each slot is
 * wrapped in its own Box, and the policy looks children up by index, so the emission order
 * topSection, label, content must match indices 0, 1 and 2.
 */
package dk.tv2.tv2play.utils.compose.teaser

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

@Composable
public fun EpisodeTeaserLayout(
    topSection: @Composable () -> Unit,
    label: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    Layout(
        content = {
            Box(
                contentAlignment = Alignment.TopStart,
                content = { topSection() },
            )
            Box(
                contentAlignment = Alignment.TopStart,
                content = { label() },
            )
            Box(
                contentAlignment = Alignment.TopStart,
                content = { content() },
            )
        },
        measurePolicy = object : MeasurePolicy {
            override fun MeasureScope.measure(
                measurables: List<Measurable>,
                constraints: Constraints,
            ): MeasureResult {
                // Every child is measured against the same incoming constraints, so none is
                // limited by the space another takes.
                val playImageMeasure = measurables[0].measure(constraints)
                val labelMeasure = measurables[1].measure(constraints)
                val contentMeasure = measurables[2].measure(constraints)

                // The label is centered vertically on the bottom edge of the top section
                val labelY = playImageMeasure.height - (labelMeasure.height / 2)
                val contentY = playImageMeasure.height
                // The label adds no height. For example, a 200 px top section and 80 px of content
                // give a total of 280, and a 30 px label sits at y 185.
                val totalHeight = playImageMeasure.height + contentMeasure.height

                return layout(constraints.maxWidth, totalHeight) {
                    playImageMeasure.place(0, 0)
                    labelMeasure.place(0, labelY)
                    contentMeasure.place(0, contentY)
                }
            }
        },
    )
}
