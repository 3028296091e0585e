/*
 * Defines the closed set of immutable row models a teaser list can hold, each subtype carrying the
 * display text, times and flags for one kind of teaser. PageListItem adds a nested sealed level
 * whose shared abstract properties let code read id, title, path, icon mode and image without
 * knowing which page variant it holds.
 */
package dk.tv2.tv2play.ui.teasers.mapper

import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.banners.Content
import dk.tv2.tv2play.ui.teasers.episode.EpisodeTeaserOverlayTime
import dk.tv2.tv2play.ui.teasers.episode.EpisodeTeaserType
import dk.tv2.tv2play.ui.teasers.label.TeaserLabelItem

/**
 * Sealed, so all direct subtypes live in this file, and adding one makes exhaustive when
 * expressions over EntityListItem fail to compile until they handle it.
 */
sealed class EntityListItem {
    /**
     * ProgramListItem and MovieListItem have identical properties but are distinct types, so two
     * items with equal values are still unequal across them; entity falls back to
     * Entity.Event.EMPTY when none is passed.
     */
    data class ProgramListItem(
        val id: String,
        val guid: String,
        val teaserLabel: TeaserLabelItem,
        val teaserTitle: String,
        val teaserSubtitle: String,
        val teaserImageUrl: String,
        val channelLogoUrl: String,
        val entityType: String,
        val entity: Entity = Entity.Event.EMPTY,
    ) : EntityListItem()

    data class MovieListItem(
        val id: String,
        val guid: String,
        val teaserLabel: TeaserLabelItem,
        val teaserTitle: String,
        val teaserSubtitle: String,
        val teaserImageUrl: String,
        val channelLogoUrl: String,
        val entityType: String,
        val entity: Entity = Entity.Event.EMPTY,
    ) : EntityListItem()

    /**
     * StationListItem carries no Entity or teaser label, only current and next program text, start
     * and end times as Long and a progress Float supplied by the caller.
     */
    data class StationListItem(
        val id: String,
        val guid: String,
        val channelLogoUrl: String,
        val currentProgramTitle: String,
        val currentProgramTime: String,
        val currentProgramStartTime: Long,
        val currentProgramEndTime: Long,
        val currentProgramProgress: Float,
        val nextProgramTitle: String,
        val nextProgramTime: String,
    ) : EntityListItem()

    data class SeriesListItem(
        val id: String,
        val guid: String,
        val teaserTitle: String,
        val teaserSubtitle: String,
        val teaserImageUrl: String,
        val teaserChannelLogoUrl: String,
        val teaserChannelLogoEnabled: Boolean,
        val teaserLabel: TeaserLabelItem,
        val entityType: String,
        val entity: Entity = Entity.Event.EMPTY,
    ) : EntityListItem()

    /**
     * The four Boolean flags default to false, so a caller that passes none gets a non-grid,
     * non-live, non-event item with the live label hidden.
     */
    data class EpisodeListItem(
        val id: String,
        val type: EpisodeTeaserType,
        val guid: String,
        val referredGuid: String,
        val teaserImageUrl: String,
        val teaserContentProviderLogoUrl: String,
        val teaserLabel: TeaserLabelItem,
        val teaserTitle: String,
        val teaserSubtitle: String,
        val startTime: Long,
        val endTime: Long,
        val progress: Float,
        val overlayTime: EpisodeTeaserOverlayTime,
        val entityType: String,
        val isGrid: Boolean = false,
        val isLive: Boolean = false,
        val isEvent: Boolean = false,
        val shouldShowLiveLabel: Boolean = false,
        val entity: Entity = Entity.Event.EMPTY,
    ) : EntityListItem()

    /**
     * Both variants are data classes, so equality compares every constructor property, including
     * the two extra ones AdvancedPageListItem adds.
     */
    sealed class PageListItem : EntityListItem() {
        abstract val id: String
        abstract val title: String
        abstract val path: String
        abstract val useLegacyCategoryIcons: Boolean
        abstract val teaserImage: String

        data class AdvancedPageListItem(
            override val id: String,
            override val title: String,
            override val path: String,
            override val useLegacyCategoryIcons: Boolean,
            override val teaserImage: String,
            val backgroundPoster: String,
            val isTitleHidden: Boolean,
        ) : PageListItem()

        data class SimplePageListItem(
            override val id: String,
            override val title: String,
            override val path: String,
            override val useLegacyCategoryIcons: Boolean,
            override val teaserImage: String,
        ) : PageListItem()
    }

    /**
     * Position is stored as given, with no range check here.
     */
    data class DeckListItem(
        val id: String,
        val position: Int,
        val content: Content,
    ) : EntityListItem()

    /**
     * CategoryListItem and FocusPageListItem default entity to Entity.FocusPage.EMPTY rather than
     * Entity.Event.EMPTY.
     */
    data class CategoryListItem(
        val teaserTitle: String,
        val teaserImageUrl: String,
        val entity: Entity = Entity.FocusPage.EMPTY,
    ) : EntityListItem()

    data class FocusPageListItem(
        val teaserImageUrl: String,
        val entity: Entity = Entity.FocusPage.EMPTY,
    ) : EntityListItem()
}
