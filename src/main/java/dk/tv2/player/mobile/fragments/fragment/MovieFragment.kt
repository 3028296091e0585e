/*
 * Immutable data classes hold one movie's details, with grouped values in nested classes that wrap
 * either nullable lists or other fragment classes.
 */
package dk.tv2.player.mobile.fragments.fragment

/**
 * Only __typename, imageArt, posterArt and entityFragment are non-null; tags and genre nodes may
 * also hold null entries.
 */
data class MovieFragment(
    val __typename: String,
    val synopsis: String?,
    val genres: Genres?,
    val tags: List<String?>?,
    val contentProvider: ContentProvider?,
    val parentalGuidance: ParentalGuidance?,
    val firstPublicationDate: Double?,
    val progress: Progress?,
    val imageArt: ImageArt,
    val posterArt: PosterArt,
    val entityFragment: EntityFragment,
) {
    data class Genres(
        val nodes: List<String?>?,
    )

    data class ContentProvider(
        val __typename: String,
        val contentProviderFragment: ContentProviderFragment,
    )

    data class ParentalGuidance(
        val __typename: String,
        val parentalGuidanceFragment: ParentalGuidanceFragment,
    )

    data class Progress(
        val position: Int?,
        val duration: Int?,
    )

    data class ImageArt(
        val nodes: List<Node?>?,
    )

    data class Node(
        val url: String?,
        val type: String?,
    )

    data class PosterArt(
        val nodes: List<Node1?>?,
    )

    /**
     * Same fields as Node but a distinct type, so poster and image node lists are not
     * interchangeable.
     */
    data class Node1(
        val url: String?,
        val type: String?,
    )
}
