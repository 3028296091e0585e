/*
 * Flattens search results into entities, skipping null nodes, and returns an empty list when any
 * level is missing.
 */
package dk.tv2.play.mapper.entity

import dk.tv2.play.Play_android_searchQuery
import dk.tv2.play.data.entity.Entity

internal fun Play_android_searchQuery.Data.toViewData(): List<Entity> =
    this.search?.entities?.nodes?.filterNotNull()?.map { it.shallowEntityReflectedFragment.toViewData() } ?: emptyList()
