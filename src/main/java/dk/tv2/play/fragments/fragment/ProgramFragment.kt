package dk.tv2.play.fragments.fragment

/**
 * Holds one program's data as immutable values; most fields are nullable and may be absent, while
 * imageArt, posterArt and entityFragment are required.
 */
data class ProgramFragment (
        val __typename: String,
        val synopsis: String?,
        val genres: Genres?,
        val categories: Categories?,
        val contentProvider: ContentProvider?,
        val firstPublicationDate: Double?,
        val parentalGuidance: ParentalGuidance?,
        val progress: Progress?,
        val titleArt: String?,
        val imageArt: ImageArt,
        val posterArt: PosterArt,
        val free: Boolean?,
        val duration: Int?,
        val whatsOnProductCode: String?,
        val availableEnd: Double?,
        val detailsView: DetailsView?,
        //Merged fragments
        val entityFragment: EntityFragment
) {
    /**
     * Both the list and each entry may be null, so reading a genre needs two null checks.
     */
    data class Genres(val nodes: List<String?>?)

    data class Categories(val nodes: List<String?>?)

    data class ContentProvider(val guid: String, val scalableLogo: ScalableLogo)

    data class ScalableLogo(val regular: String)

    /**
     * The wrapper is non-null on ProgramFragment, but nodes and each node in it can still be null.
     */
    data class ImageArt(val nodes: List<Node?>?)

    data class Node (
        val __typename: String,
        val artFragment: ArtFragment,
    )

    data class PosterArt(val nodes: List<Node1?>?)

    /**
     * Same fields as Node but a separate class, so a Node and a Node1 with equal values are never
     * equal and cannot stand in for each other.
     */
    data class Node1 (
        val __typename: String,
        val artFragment: ArtFragment,
    )

    data class Progress (val __typename: String, val progressFragment: ProgressFragment)

    data class ParentalGuidance (
        val __typename: String,
        val parentalGuidanceFragment: ParentalGuidanceFragment
    )

    data class DetailsView(val __typename: String, val detailsViewFragment: DetailsViewFragment)

}
