/*
 * Holds a movie's summary fields as immutable values, using nested wrapper classes that each hold
 * either a nullable list or a type name plus a shared fragment such as ArtFragment. Being data
 * classes, two instances are equal only when every field, nested ones included, is equal. Nothing
 * here computes or checks values.
 */
package dk.tv2.tv2play.fragments.fragment

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class ShallowMovieFragment(
    val __typename: String,
    val synopsis: String?,
    val genres: Genres?,
    val categories: Categories?,
    val contentProvider: ContentProvider?,
    val firstPublicationDate: Double?,
    val parentalGuidance: ParentalGuidance?,
    val progress: Progress?,
    val imageArt: ImageArt,
    val posterArt: PosterArt,
    val duration: Int?,
    val free: Boolean?,
    val availableEnd: Double?,
    val entityFragment: EntityFragment
) {

    @StabilityInferred(parameters = 0)
    data class Node1(
        val __typename: String,
        val artFragment: ArtFragment
    )

    /**
     * Node1 and Node have the same fields but are distinct types, so a poster art node never
     * equals an image art node.
     */
    @StabilityInferred(parameters = 0)
    data class PosterArt(
        val nodes: List<Node1>?
    )

    @StabilityInferred(parameters = 0)
    data class Genres(
        val nodes: List<String>?
    )

    @StabilityInferred(parameters = 0)
    data class Categories(
        val nodes: List<String>?
    )

    @StabilityInferred(parameters = 0)
    data class ContentProvider(
        val guid: String
    )

    @StabilityInferred(parameters = 0)
    data class Node(
        val __typename: String,
        val artFragment: ArtFragment
    )

    /**
     * imageArt itself is non-null, but its nodes list may be null or empty, so callers must handle
     * both cases.
     */
    @StabilityInferred(parameters = 0)
    data class ImageArt(
        val nodes: List<Node>?
    )

    @StabilityInferred(parameters = 0)
    data class ParentalGuidance(
        val __typename: String,
        val parentalGuidanceFragment: ParentalGuidanceFragment
    )

    @StabilityInferred(parameters = 0)
    data class Progress(
        val __typename: String,
        val progressFragment: ProgressFragment
    )
}
