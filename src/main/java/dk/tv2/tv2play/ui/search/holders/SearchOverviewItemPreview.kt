/*
 * Previews SearchOverviewItem with fixed sample text, a default label and no-op click handlers.
 * The reminder is hidden through showReminder = false, so only the plain teaser layout is shown.
 */
package dk.tv2.tv2play.ui.search.holders

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import dk.tv2.tv2play.ui.teasers.label.TeaserLabelItem

@Preview
@Composable
fun SearchOverviewItemPreview() {
    SearchOverviewItem(
        teaserTitle = "Search item title",
        teaserSubtitle = "Search item subtitle",
        teaserImageUrl = "Teaser image URL",
        contentProviderImageUrl = "Content provider image URL",
        teaserLabelItem = TeaserLabelItem.DefaultLabel("Snigpremiere"),
        onItemClick = {},
        onReminderClick = {},
        showReminder = false
    )
}
