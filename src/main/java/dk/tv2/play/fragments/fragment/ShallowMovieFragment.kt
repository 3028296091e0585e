/*
 * Holds one movie's summary fields as immutable data classes, with nested wrapper types for
 * genres, categories, art, progress, guidance and provider; equality, hashing and copying come
 * from being data classes.
 */
package dk.tv2.play.fragments.fragment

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
    data class Progress(
        val __typename: String,
        val progressFragment: dk.tv2.play.fragments.fragment.ProgressFragment
    )

    data class Categories(
        val nodes: List<String?>?
    )

    /**
     * Both the list and each entry may be null, so readers check at two levels.
     */
    data class Genres(
        val nodes: List<String?>?
    )

    data class ParentalGuidance(
        val __typename: String,
        val parentalGuidanceFragment: ParentalGuidanceFragment
    )

    data class Node(
        val __typename: String,
        val artFragment: dk.tv2.play.fragments.fragment.ArtFragment
    )

    /**
     * The imageArt field is never null, but its nodes list may be.
     */
    data class ImageArt(
        val nodes: List<Node?>?
    )

    /**
     * Has the same fields as Node but is a separate type, so poster nodes and image nodes can't be
     * swapped without mapping.
     */
    data class Node1(
        val __typename: String,
        val artFragment: dk.tv2.play.fragments.fragment.ArtFragment
    )

    data class PosterArt(
        val nodes: List<Node1?>?
    )

    data class ContentProvider(
        val guid: String
    )
}
