/*
 * Immutable series record holding four optional wrappers and two required nested fragments, each
 * wrapper pairing a type-name string with an inner fragment or a string list.
 */
package dk.tv2.player.mobile.fragments.fragment

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class ShallowSeriesFragment(
    val __typename: String,
    val contentProvider: ContentProvider?,
    val parentalGuidance: ParentalGuidance?,
    val categories: Categories?,
    val genres: Genres?,
    val entityFragment: EntityFragment,
    val tagsFragment: TagsFragment,
) {
    @StabilityInferred(parameters = 1)
    data class ParentalGuidance(
        val __typename: String,
        val parentalGuidanceFragment: ParentalGuidanceFragment,
    )

    @StabilityInferred(parameters = 0)
    data class ContentProvider(
        val __typename: String,
        val contentProviderFragment: ContentProviderFragment,
    )

    /**
     * Both the list and each entry may be null, so readers must handle a missing list and null
     * names inside it.
     */
    @StabilityInferred(parameters = 0)
    data class Categories(
        val nodes: List<String?>?,
    )

    /**
     * Same nullability as Categories.
     */
    @StabilityInferred(parameters = 0)
    data class Genres(
        val nodes: List<String?>?,
    )
}
