/*
 * Maps an entity fragment to an EntityCommon view model, turning each null string into "" and each
 * null list into an empty list. The fragment has type-specific branches (broadcast, episode,
 * event, movie, program, series), and art is read from them in a fixed order. The first branch
 * that yields a value wins.
 */
package dk.tv2.tv2play.apollo.mapper.entity

import dk.tv2.tv2play.apollo.entity.entity.Art
import dk.tv2.tv2play.apollo.entity.entity.EntityCommon
import dk.tv2.tv2play.apollo.entity.entity.EntityTeaser
import dk.tv2.tv2play.apollo.entity.entity.TeaserEntityType
import dk.tv2.tv2play.fragments.fragment.EntityFragment

/**
 * isFree comes from the caller, and isInFavorites is always false here. Null tags become "" rather
 * than being dropped, so the list keeps its length. A null type falls back to EPISODE.
 */
fun EntityFragment.toViewData(isFree: Boolean) = EntityCommon(
    id = id,
    description = description ?: "",
    title = title ?: "",
    guid = guid ?: "",
    presentationTitle = presentationTitle ?: "",
    presentationSubtitle = presentationSubtitle ?: "",
    detailsDescription = detailsView?.description ?: "",
    art = toPresentationArtViewData(),
    type = type?.toViewData() ?: TeaserEntityType.EPISODE,
    allArt = toArtViewData(),
    referred = referred?.toViewData(),
    references = references.toViewData(),
    isFree = isFree,

    isInFavorites = false,

    tags = tags?.map { it ?: "" } ?: emptyList(),

    teaser = teaser?.entityTeaserFragment?.toEntityTeaser() ?: EntityTeaser.EMPTY
)

/**
 * Any null link in a chain falls through to the next branch; for example, an episode without
 * presentationArt still tries event, movie and series before Art.EMPTY.
 */
private fun EntityFragment.toPresentationArtViewData(): Art =
    onBroadcast?.presentationArt?.artFragment?.toViewData()
        ?: onEpisode?.presentationArt?.artFragment?.toViewData()
        ?: onEvent?.presentationArt?.artFragment?.toViewData()
        ?: onMovie?.presentationArt?.artFragment?.toViewData()
        ?: onSeries?.presentationArt?.artFragment?.toViewData()
        ?: Art.EMPTY


/**
 * Null nodes are dropped. A branch with a non-null but empty nodes list still stops the chain,
 * because only null falls through.
 */
fun EntityFragment.toArtViewData(): List<Art> =
    onBroadcast?.art?.nodes?.filterNotNull()?.map { it.artFragment.toViewData() }
        ?: onEpisode?.art?.nodes?.filterNotNull()?.map { it.artFragment.toViewData() }
        ?: onEvent?.art?.nodes?.filterNotNull()?.map { it.artFragment.toViewData() }
        ?: onMovie?.art?.nodes?.filterNotNull()?.map { it.artFragment.toViewData() }
        ?: onProgram?.art?.nodes?.filterNotNull()?.map { it.artFragment.toViewData() }
        ?: onSeries?.art?.nodes?.filterNotNull()?.map { it.artFragment.toViewData() }
        ?: emptyList()
