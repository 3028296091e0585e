/*
 * Holds one movie's data as immutable value classes. The outer class has nullable scalar fields
 * and nested wrapper classes, and each wrapper either lists nodes or pairs a __typename string
 * with an embedded fragment type.
 */
package dk.tv2.play.fragments.fragment

data class MovieFragment(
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
    val entityFragment: EntityFragment,
) {
    /**
     * Both the list and each entry may be null, so readers must check both levels.
     */
    data class Categories(
        val nodes: List<String?>?,
    )

    data class ImageArt(
        val nodes: List<Node?>?,
    )

    data class Progress(
        val __typename: String,
        val progressFragment: ProgressFragment,
    )

    data class ContentProvider(
        val guid: String,
        val scalableLogo: ScalableLogo,
    )

    data class ParentalGuidance(
        val __typename: String,
        val parentalGuidanceFragment: ParentalGuidanceFragment,
    )

    data class DetailsView(
        val __typename: String,
        val detailsViewFragment: DetailsViewFragment,
    )

    data class Genres(
        val nodes: List<String?>?,
    )

    /**
     * Node and Node1 have identical fields but are distinct types, so ImageArt entries cannot be
     * passed where PosterArt entries are expected.
     */
    data class Node(
        val __typename: String,
        val artFragment: ArtFragment,
    )

    data class Node1(
        val __typename: String,
        val artFragment: ArtFragment,
    )

    data class PosterArt(
        val nodes: List<Node1?>?,
    )

    data class ScalableLogo(
        val regular: String,
    )
}
