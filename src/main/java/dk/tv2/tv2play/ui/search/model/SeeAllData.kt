/*
 * Immutable data class pairing a teaser entity type and search query with the list of types
 * available.
 */
package dk.tv2.tv2play.ui.search.model

import androidx.compose.runtime.internal.StabilityInferred
import dk.tv2.tv2play.apollo.entity.entity.TeaserEntityType

@StabilityInferred(parameters = 0)
data class SeeAllData(
    val entityType: TeaserEntityType,
    val searchQuery: String,
    val availableTypes: List<TeaserEntityType>
)
