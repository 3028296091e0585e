/*
 * Builds an Epg view model from an EPG fragment, taking most fields from its nested entity
 * fragment through the entity mappers. Every missing value gets a default.
 */
package dk.tv2.tv2play.apollo.mapper.entity

import dk.tv2.tv2play.apollo.entity.entity.Epg
import dk.tv2.tv2play.apollo.entity.entity.TeaserEntityType
import dk.tv2.tv2play.fragments.fragment.EpgFragment

/**
 * The entry's own title wins over the entity's title. The entity is mapped with isFree false.
 * Sub-programs recurse through this function, skipping nulls.
 */
fun EpgFragment.toViewData(): Epg = Epg(
    guid = entity?.entityFragment?.guid ?: "",
    presentationTitle = entity?.entityFragment?.presentationTitle ?: "",
    presentationSubtitle = entity?.entityFragment?.presentationSubtitle ?: "",
    description = entity?.entityFragment?.detailsView?.description ?: "",
    type = entity?.entityFragment?.type?.toViewData() ?: TeaserEntityType.EPISODE,
    allArt = entity?.entityFragment?.toArtViewData() ?: emptyList(),
    referred = entity?.entityFragment?.referred?.toViewData(),
    title = title ?: entity?.entityFragment?.title ?: "",
    start = start ?: 0,
    stop = stop ?: 0,
    synopsis = synopsis ?: "",
    descriptionTeaser = description ?: "",
    imageUrl = imageUrl ?: "",
    entity = entity?.entityFragment?.toViewData(false),
    isLive = live ?: false,
    subPrograms = subPrograms?.filterNotNull()?.map { it.toViewData() } ?: emptyList()
)
