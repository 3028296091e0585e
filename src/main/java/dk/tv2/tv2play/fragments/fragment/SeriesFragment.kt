/*
 * Holds a series' metadata as immutable data classes that compare by value. Most fields are
 * nullable and may be absent, but seasonCount and entityFragment are required. Several nested
 * wrappers pair a __typename string with another fragment type.
 */
package dk.tv2.tv2play.fragments.fragment

data class SeriesFragment(
    val __typename: String,
    val synopsis: String?,
    val firstPublicationDate: Double?,
    val episodeCount: Int?,
    val seasonCount: Int,
    val titleArt: String?,
    val categories: Categories?,
    val genres: Genres?,
    val parentalGuidance: ParentalGuidance?,
    val contentProvider: ContentProvider?,
    val isFavorite: Boolean?,
    val whatsOnProductCode: String?,
    val detailsView: DetailsView?,
    val playbackEntity: PlaybackEntity?,
    val entityFragment: EntityFragment,
) {
    /**
     * Both the nodes list and its entries may be null, so callers must handle a missing list and
     * null entries separately.
     */
    data class Categories(
        val nodes: List<String?>?,
    )

    data class ParentalGuidance(
        val __typename: String,
        val parentalGuidanceFragment: ParentalGuidanceFragment,
    )

    /**
     * Unlike ParentalGuidance and DetailsView, the wrapped fragment here is nullable, so a
     * non-null PlaybackEntity may still carry no data.
     */
    data class PlaybackEntity(
        val __typename: String,
        val playbackEntityFragment: PlaybackEntityFragment?,
    )

    data class ScalableLogo(
        val regular: String,
    )

    data class Genres(
        val nodes: List<String?>?,
    )

    data class DetailsView(
        val __typename: String,
        val detailsViewFragment: DetailsViewFragment,
    )

    /**
     * guid and scalableLogo are required here, while title may be null.
     */
    data class ContentProvider(
        val guid: String,
        val title: String?,
        val scalableLogo: ScalableLogo,
    )
}
