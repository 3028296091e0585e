/*
 * Holds one stored composable lambda that renders SeriesTeaserRowItem with fixed sample text,
 * empty strings, a default label and a no-op callback.
 */
package dk.tv2.tv2play.ui.teasers.series

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import dk.tv2.tv2play.ui.teasers.label.TeaserLabelItem

@Suppress("ClassName")
internal object ComposableSingletonsSeriesTeaserItemKt {
    @Suppress("ktlint:standard:property-naming")
    val `lambda-1`: @Composable () -> Unit = {
        SeriesTeaserRowItem(
            "Title",
            "Subtitle",
            "",
            "",
            TeaserLabelItem.DefaultLabel("Label"),
            true,
            PaddingValues(),
            {}
        )
    }
}
