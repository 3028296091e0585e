/*
 * Converts Apollo entity query results and entity fragments into Entity view models. Each
 * query-level function unwraps its Data down to an entity fragment and hands it to a
 * fragment-level toViewData. That function picks a mapper from whichever type-specific sub-object
 * is non-null. A missing single entity falls back to Entity.Vod.Episode.EMPTY, and a missing
 * related list falls back to an empty list.
 */
package dk.tv2.tv2play.apollo.mapper.entity

import dk.tv2.tv2play.Play_android_mobile_entityQuery
import dk.tv2.tv2play.Play_android_mobile_entity_by_pathQuery
import dk.tv2.tv2play.Play_android_mobile_relatedQuery
import dk.tv2.tv2play.apollo.entity.entity.Entity
import dk.tv2.tv2play.fragments.fragment.EntityReflectedFragment
import dk.tv2.tv2play.fragments.fragment.ShallowEntityReflectedFragment

internal fun Play_android_mobile_entityQuery.Data.toViewData() =
    entity?.entityReflectedFragment?.toViewData()
        ?: Entity.Vod.Episode.EMPTY

internal fun Play_android_mobile_entity_by_pathQuery.Data.toViewData() =
    entity?.entityReflectedFragment?.toViewData()
        ?: Entity.Vod.Episode.EMPTY

/**
 * Only the first non-null type branch is read, and null nodes are dropped, so related nodes [a,
 * null, b] yield two entities.
 */
internal fun Play_android_mobile_relatedQuery.Data.toViewData(): List<Entity> = when {
    entity?.onEpisode != null -> entity?.onEpisode?.relatedEntities?.nodes
        ?.filterNotNull()
        ?.map { it.shallowEntityReflectedFragment.toViewData() }
        ?: emptyList()
    entity?.onSeries != null -> entity?.onSeries?.relatedEntities?.nodes
        ?.filterNotNull()
        ?.map { it.shallowEntityReflectedFragment.toViewData() }
        ?: emptyList()
    entity?.onMovie != null -> entity?.onMovie?.relatedEntities?.nodes
        ?.filterNotNull()
        ?.map { it.shallowEntityReflectedFragment.toViewData() }
        ?: emptyList()
    entity?.onProgram != null -> entity?.onProgram?.relatedEntities?.nodes
        ?.filterNotNull()
        ?.map { it.shallowEntityReflectedFragment.toViewData() }
        ?: emptyList()
    else -> emptyList()
}

/**
 * Branches are tried in order and the first non-null sub-object wins; a fragment matching none
 * yields Entity.Vod.Episode.EMPTY.
 */
internal fun EntityReflectedFragment.toViewData() = when {
    onMovie != null -> mapToMovie()
    onEpisode != null -> mapToEpisode()
    onSeries != null -> mapToSeries()
    onProgram != null -> mapToProgram()
    onBroadcast != null -> mapToBroadcast()
    onEvent != null -> mapToEvents()
    else -> Entity.Vod.Episode.EMPTY
}

/**
 * Unlike the full fragment, there is no broadcast branch here, and program is checked before
 * episode.
 */
internal fun ShallowEntityReflectedFragment.toViewData() = when {
    onMovie != null -> mapToMovie()
    onProgram != null -> mapToProgram()
    onEpisode != null -> mapToEpisode()
    onSeries != null -> mapToSeries()
    onEvent != null -> mapToEvents()
    else -> Entity.Vod.Episode.EMPTY
}
