/*
 * Builds sample episode teasers for the previews: TestData makes one plain episode item, and
 * getDummyViewModels copies it into a one-item list that only changes the type to pre-live and the
 * label.
 */
package dk.tv2.tv2play.ui.teasers.episode

import dk.tv2.tv2play.ui.teasers.label.TeaserLabelItem
import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem

/**
 * Sample teasers for the episode teaser previews.
 */
internal object TestData {
    /**
     * The empty referred guid and logo URL and the zero start, end and progress keep the sample
     * free of provider and timing data.
     */
    fun episodeTeaserDefault() = EntityListItem.EpisodeListItem(
        id = "1",
        type = EpisodeTeaserType.DEFAULT,
        guid = "1",
        referredGuid = "",
        teaserImageUrl = "https://images.example/image/1",
        teaserContentProviderLogoUrl = "",
        teaserLabel = TeaserLabelItem.DefaultLabel("Afsnit 6"),
        teaserTitle = "Title",
        teaserSubtitle = "Subtitle",
        startTime = 0,
        endTime = 0,
        progress = 0f,
        overlayTime = EpisodeTeaserOverlayTime.EMPTY,
        entityType = "episode",
    )
}

/**
 * The preview list of the pre-live teaser: one episode that premieres later.
 */
internal fun getDummyViewModels(): List<EntityListItem> = listOf(
    TestData.episodeTeaserDefault().copy(
        type = EpisodeTeaserType.PRE_LIVE,
        teaserLabel = TeaserLabelItem.DefaultLabel("Snigpremiere"),
    )
)
