/*
 * Groups entities by their common type into collections in the fixed order series, episodes,
 * movies; empty groups are dropped and entities of any other type are left out.
 */
package dk.tv2.tv2play.apollo.mapper.entity

import dk.tv2.tv2play.apollo.entity.entity.Entity
import dk.tv2.tv2play.apollo.entity.entity.EntityTypeCollection
import dk.tv2.tv2play.apollo.entity.entity.TeaserEntityType

fun List<Entity>.toEntityTypeCollection(): List<EntityTypeCollection> {
	val list: MutableList<EntityTypeCollection> = mutableListOf()

	val series = EntityTypeCollection(TeaserEntityType.SERIES, filter { it.common.type == TeaserEntityType.SERIES })
	val episodes = EntityTypeCollection(TeaserEntityType.EPISODE, filter { it.common.type == TeaserEntityType.EPISODE })
	val movies = EntityTypeCollection(TeaserEntityType.MOVIE, filter { it.common.type == TeaserEntityType.MOVIE })

	// Example: [movie, series, movie] yields a series collection of one node, then a movie
	// collection of two.
	if (series.nodes.isNotEmpty()) list.add(series)
	if (episodes.nodes.isNotEmpty()) list.add(episodes)
	if (movies.nodes.isNotEmpty()) list.add(movies)
	return list.toList()
}

/**
 * True when at least one entity has the given type, and false for an empty list.
 */
fun List<Entity>.containsType(type: TeaserEntityType): Boolean {
	return find { it.common.type == type } != null
}
