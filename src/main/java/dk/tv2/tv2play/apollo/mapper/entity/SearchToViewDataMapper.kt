/*
 * Turns search results into entities, skipping null nodes, and returns an empty list when any
 * level of the result is missing.
 */
package dk.tv2.tv2play.apollo.mapper.entity

import dk.tv2.tv2play.Play_android_mobile_searchQuery
import dk.tv2.tv2play.apollo.entity.entity.Entity

fun Play_android_mobile_searchQuery.Data.toViewData(): List<Entity> = search?.entities?.nodes?.filterNotNull()?.map { it.shallowEntityReflectedFragment.toViewData() } ?: emptyList()
