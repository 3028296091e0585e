/*
 * Converts a nullable EntityFragment into the non-null EntityCommon view model. Missing strings
 * become empty strings, a missing type becomes EPISODE, and missing art or teaser becomes its
 * EMPTY value. Art is read from whichever type-specific variant of the fragment is present.
 */
package dk.tv2.play.mapper.entity

import dk.tv2.play.data.entity.Art
import dk.tv2.play.data.entity.EntityCommon
import dk.tv2.play.data.entity.EntityTeaser
import dk.tv2.play.data.entity.TeaserEntityType
import dk.tv2.play.fragments.fragment.EntityFragment

/**
 * Null tag elements become empty strings instead of being dropped, so the tag count is kept. The
 * bare false fills the parameter after tags by position.
 */
fun EntityFragment.toViewData(isFree: Boolean): EntityCommon =
    EntityCommon(
        id = id,
        description = description ?: "",
        title = title ?: "",
        guid = guid ?: "",
        presentationTitle = presentationTitle ?: "",
        presentationSubtitle = presentationSubtitle ?: "",
        presentationDescription = detailsView?.description ?: "",
        presentationArt = toPresentationArtViewData(),
        type = type?.toViewData() ?: TeaserEntityType.EPISODE,
        arts = toArtViewData(),
        referred = referred?.toViewData(),
        references = references.toViewData(),
        isFree = isFree,
        tags = tags?.map { it ?: "" } ?: emptyList(),
        false,
        teaser = teaser?.entityTeaserFragment?.toEntityTeaser() ?: EntityTeaser.EMPTY,
    )

/**
 * Art comes from the first variant, in the order broadcast, episode, event, movie, program,
 * series, whose art nodes are non-null. A variant with an empty node list still wins and yields an
 * empty list.
 */
fun EntityFragment.toArtViewData(): List<Art> {
    return onBroadcast?.art?.nodes?.filterNotNull()?.map { it.artFragment.toViewData() }
        ?: onEpisode?.art?.nodes?.filterNotNull()?.map { it.artFragment.toViewData() }
        ?: onEvent?.art?.nodes?.filterNotNull()?.map { it.artFragment.toViewData() }
        ?: onMovie?.art?.nodes?.filterNotNull()?.map { it.artFragment.toViewData() }
        ?: onProgram?.art?.nodes?.filterNotNull()?.map { it.artFragment.toViewData() }
        ?: (onSeries?.art?.nodes?.filterNotNull()?.map { it.artFragment.toViewData() }
            ?: emptyList())
}

/**
 * Uses the same order as toArtViewData but without the program variant, and gives Art.EMPTY when
 * no variant has presentation art.
 */
private fun EntityFragment.toPresentationArtViewData(): Art {
    return onBroadcast?.presentationArt?.artFragment?.toViewData()
        ?: onEpisode?.presentationArt?.artFragment?.toViewData()
        ?: onEvent?.presentationArt?.artFragment?.toViewData()
        ?: onMovie?.presentationArt?.artFragment?.toViewData()
        ?: onSeries?.presentationArt?.artFragment?.toViewData()
        ?: Art.EMPTY
}
