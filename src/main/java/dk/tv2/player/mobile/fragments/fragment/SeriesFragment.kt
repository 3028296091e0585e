/*
 * Holds one series record as plain immutable data: list-valued parts arrive wrapped in holder
 * objects with a nullable list of nodes, and each node or provider pairs a __typename string with
 * a non-null fragment object.
 */
package dk.tv2.player.mobile.fragments.fragment

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Only __typename and entityFragment are required; every other field may be null when absent.
 */
@StabilityInferred(parameters = 0)
data class SeriesFragment(
    val __typename: String,
    val synopsis: String?,
    val firstPublicationDate: Double?,
    val seasons: Seasons?,
    val episodes: Episodes?,
    val categories: Categories?,
    val genres: Genres?,
    val tags: List<String?>?,
    val contentProvider: ContentProvider?,
    val parentalGuidance: ParentalGuidance?,
    val entityFragment: EntityFragment,
) {

    /**
     * Three null levels apply: seasons, its nodes list and each node entry may all be null.
     */
    @StabilityInferred(parameters = 0)
    data class Seasons(
        val nodes: List<Node?>?
    )

    @StabilityInferred(parameters = 1)
    data class Node(
        val __typename: String,
        val seasonWithoutEpisodesFragment: SeasonWithoutEpisodesFragment,
    )

    @StabilityInferred(parameters = 0)
    data class Episodes(
        val nodes: List<Node1?>?
    )

    /**
     * Node1 holds episodes, separate from Node, which holds seasons.
     */
    @StabilityInferred(parameters = 0)
    data class Node1(
        val __typename: String,
        val episodeFragment: EpisodeFragment
    )

    @StabilityInferred(parameters = 0)
    data class Categories(
        val nodes: List<String?>?
    )

    @StabilityInferred(parameters = 0)
    data class Genres(
        val nodes: List<String?>?
    )

    @StabilityInferred(parameters = 0)
    data class ContentProvider(
        val __typename: String,
        val contentProviderFragment: ContentProviderFragment,
    )

    @StabilityInferred(parameters = 1)
    data class ParentalGuidance(
        val __typename: String,
        val parentalGuidanceFragment: ParentalGuidanceFragment,
    )
}
