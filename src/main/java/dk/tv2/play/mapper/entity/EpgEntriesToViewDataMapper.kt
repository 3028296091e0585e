/*
 * Builds an Epg view model from an EPG fragment. Entity details come from the nested entity
 * fragment, and schedule fields come from the fragment itself. Missing values become empty
 * strings, zero or false.
 */
package dk.tv2.play.mapper.entity

import dk.tv2.play.data.entity.Epg
import dk.tv2.play.data.entity.TeaserEntityType
import dk.tv2.play.fragments.fragment.EpgFragment

/**
 * The fragment's own title takes precedence over the entity's title. entityCommon stays null
 * without an entity and is built with isFree false. Sub-programs are mapped recursively through
 * this function, with null entries dropped.
 */
fun EpgFragment.toViewData(): Epg =
    Epg(
        guid = entity?.entityFragment?.guid ?: "",
        presentationTitle = entity?.entityFragment?.presentationTitle ?: "",
        presentationSubtitle = entity?.entityFragment?.presentationSubtitle ?: "",
        presentationDescription = entity?.entityFragment?.detailsView?.description ?: "",
        type = entity?.entityFragment?.type?.toViewData() ?: TeaserEntityType.EPISODE,
        arts = entity?.entityFragment?.toArtViewData() ?: listOf(),
        referred = entity?.entityFragment?.referred?.toViewData(),
        title = title ?: entity?.entityFragment?.title ?: "",
        start = start ?: 0,
        stop = stop ?: 0,
        synopsis = synopsis ?: "",
        description = description ?: "",
        imageUrl = imageUrl ?: "",
        entityCommon = entity?.entityFragment?.toViewData(false),
        live = live ?: false,
        subPrograms = subPrograms?.filterNotNull()?.map { fragment -> fragment.toViewData() } ?: listOf()
    )
