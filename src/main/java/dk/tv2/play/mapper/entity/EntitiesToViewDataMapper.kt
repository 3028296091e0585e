/*
 * Maps GraphQL entity query results onto the app's Entity model. Query-level extensions pull out
 * the entity fragment and pass it to a fragment mapper. That mapper delegates to the mapTo helper
 * matching the first non-null type sub-object. Missing data falls back to Entity.Vod.Episode.EMPTY
 * or an empty list.
 */
package dk.tv2.play.mapper.entity

import dk.tv2.play.Play_android_entityQuery
import dk.tv2.play.Play_android_entity_by_pathQuery
import dk.tv2.play.Play_android_relatedQuery
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.fragments.fragment.EntityReflectedFragment
import dk.tv2.play.fragments.fragment.ShallowEntityReflectedFragment

/**
 * Checks episode, series, movie, then program. The first present one returns its non-null related
 * nodes mapped through the shallow mapper, or an empty list when it has none. Any other type or a
 * null entity gives an empty list.
 */
fun Play_android_relatedQuery.Data.toViewData(): List<Entity> {
    entity?.onEpisode?.let {
        return it.relatedEntities?.nodes?.filterNotNull()?.map {
            it.shallowEntityReflectedFragment.toViewData()
        } ?: emptyList()
    }
    entity?.onSeries?.let {
        return it.relatedEntities?.nodes?.filterNotNull()?.map {
            it.shallowEntityReflectedFragment.toViewData()
        } ?: emptyList()
    }
    entity?.onMovie?.let {
        return it.relatedEntities?.nodes?.filterNotNull()?.map {
            it.shallowEntityReflectedFragment.toViewData()
        } ?: emptyList()
    }
    entity?.onProgram?.let {
        return it.relatedEntities?.nodes?.filterNotNull()?.map {
            it.shallowEntityReflectedFragment.toViewData()
        } ?: emptyList()
    }
    return emptyList()
}

fun Play_android_entityQuery.Data.toViewData(): Entity {
    return entity?.entityReflectedFragment?.toViewData() ?: Entity.Vod.Episode.EMPTY
}

fun Play_android_entity_by_pathQuery.Data.toViewData(): Entity {
    return entity?.entityReflectedFragment?.toViewData() ?: Entity.Vod.Episode.EMPTY
}

/**
 * Precedence is movie, episode, series, program, broadcast, event. An entity with none of these
 * maps to the empty episode.
 */
fun EntityReflectedFragment.toViewData(): Entity {
    return if (onMovie != null) {
        mapToMovie()
    } else if (onEpisode != null) {
        mapToEpisode()
    } else if (onSeries != null) {
        mapToSeries()
    } else if (onProgram != null) {
        mapToProgram()
    } else if (onBroadcast != null) {
        mapToBroadcast()
    } else if (onEvent != null) {
        mapToEvents()
    } else {
        Entity.Vod.Episode.EMPTY
    }
}

/**
 * This mapper has no broadcast case and checks program before episode. So a node carrying only a
 * broadcast, or nothing recognised, becomes the empty episode.
 */
fun ShallowEntityReflectedFragment.toViewData(): Entity {
    return when {
        onMovie != null -> mapToMovie()
        onProgram != null -> mapToProgram()
        onEpisode != null -> mapToEpisode()
        onSeries != null -> mapToSeries()
        onEvent != null -> mapToEvents()
        else -> Entity.Vod.Episode.EMPTY
    }
}
