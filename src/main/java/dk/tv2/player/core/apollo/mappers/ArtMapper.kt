/*
 * Maps art nodes to Art items, using empty url or type when values are missing.
 */
package dk.tv2.player.core.apollo.mappers

import dk.tv2.player.core.apollo.data.Art
import dk.tv2.player.mobile.fragments.fragment.EntityFragment

fun EntityFragment.Art.toArtsData(): List<Art> = nodes?.map { Art(url = it?.url ?: "", type = it?.type ?: "") } ?: emptyList()
