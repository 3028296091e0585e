/*
 * Holds one movie's data as immutable value classes. The outer class carries plain fields and
 * nests small wrappers, each pairing a __typename string with a shared fragment type for art,
 * progress, parental guidance or details view. imageArt, posterArt and entityFragment must always
 * be supplied, while the other fields may be null.
 */
package dk.tv2.tv2play.fragments.fragment

data class MovieFragment (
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
        val free: Boolean?,
        val duration: Int?,
        val whatsOnProductCode: String?,
        val availableEnd: Double?,
        val detailsView: DetailsView?,
        val entityFragment: EntityFragment
) {

    /**
     * A null nodes list and an empty list are separate states; callers must check both.
     */
    data class Genres (
            val nodes: List<String>?
    )

    data class Categories (
            val nodes: List<String>?
    )

    data class ContentProvider (
            val guid: String,
            val scalableLogo: ScalableLogo
    )

    data class ScalableLogo (
            val regular: String
    )

    data class ParentalGuidance (
            val __typename: String,
            val parentalGuidanceFragment: ParentalGuidanceFragment
    )

    data class Progress (
            val __typename: String,
            val progressFragment: ProgressFragment
    )

    data class ImageArt (
            val nodes: List<Node>?
    )
    data class Node (
            val __typename: String,
            val artFragment: ArtFragment
    )

    data class PosterArt (
            val nodes: List<Node1>?
    )

    /**
     * Node1 has the same fields as Node, but the two are distinct types, so one cannot be passed
     * where the other is expected.
     */
    data class Node1 (
            val __typename: String,
            val artFragment: ArtFragment
    )

    data class DetailsView (
            val __typename: String,
            val detailsViewFragment: DetailsViewFragment
    )
}
