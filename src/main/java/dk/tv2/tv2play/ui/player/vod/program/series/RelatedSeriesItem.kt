/*
 * Draws one related-series teaser in a lazy grid from the entity list at the given index. It
 * builds a custom label from the entity's label text and colour. It chooses the series teaser art
 * when present and the presentation art otherwise. It reports clicks with the entity and its
 * index.
 */
package dk.tv2.tv2play.ui.player.vod.program.series

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import dk.tv2.play.data.entity.Entity
import dk.tv2.tv2play.ui.teasers.label.TeaserLabelItem
import dk.tv2.tv2play.ui.teasers.series.SeriesTeaserRowItem
import dk.tv2.tv2play.utils.extensions.getContentProviderLogoUrl
import dk.tv2.tv2play.utils.extensions.getLabelText
import dk.tv2.tv2play.utils.extensions.getSeriesTeaserArt

internal class RelatedSeriesItem(
    private val relatedSeries: List<Entity>,
    private val isTablet: Boolean,
    private val spanCount: Int,
    private val onRelatedEntityClicked: (entity: Entity, index: Int) -> Unit,
) {

    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) = with(scope) {
        // index must be within relatedSeries. The same item is captured by the click lambda below,
        // so the callback always gets the entity this cell showed.
        val item = relatedSeries[index]

        val context = LocalContext.current
        // Label text is resolved through the current context's resources, so it follows the
        // device's resource configuration.
        val labelText = item.getLabelText(context.resources)
        // remember is keyed on the text and colour, so the label follows the entity in this slot.
        val labelColor = item.common.teaser.label.backgroundColor
        val label = remember(labelText, labelColor) {
            TeaserLabelItem.CustomLabel(labelText, labelColor)
        }

        // fullWidth is true only on non-tablets. The padding comes from gridContentPadding using
        // this cell's index and the span count, so cells in different columns can get different
        // insets.
        SeriesTeaserRowItem(
            title = item.common.presentationTitle,
            subtitle = item.common.presentationSubtitle,
            imageUrl = item.getSeriesTeaserArt()?.url ?: item.common.presentationArt.url,
            contentProviderLogoUrl = item.getContentProviderLogoUrl(),
            teaserLabel = label,
            fullWidth = isTablet.not(),
            values = gridContentPadding(index, spanCount),
            onSeriesTeaserClicked = { onRelatedEntityClicked(item, index) }
        )
    }
}
