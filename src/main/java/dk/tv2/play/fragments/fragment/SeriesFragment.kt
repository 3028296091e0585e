/*
 * Holds one series' data as immutable values, with nested wrappers for its category and genre
 * lists, provider logo and embedded fragments; the data classes supply equality and copy, with no
 * other behavior.
 */
package dk.tv2.play.fragments.fragment

/**
 * Only __typename, seasonCount and entityFragment are non-null; every other field may be absent.
 */
data class SeriesFragment (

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
    val entityFragment: EntityFragment

) {

    /**
     * Both the list and its entries are nullable, so readers must handle each.
     */
    data class Categories(

        val nodes: List<String?>?

    )

    data class Genres(

        val nodes: List<String?>?

    )

    data class ParentalGuidance(

        val __typename: String,
        val parentalGuidanceFragment: ParentalGuidanceFragment

    )

    data class ContentProvider(

        val guid: String,
        val title: String?,
        val scalableLogo: ScalableLogo

    )

    data class ScalableLogo(

        val regular: String

    )

    data class DetailsView(

        val __typename: String,
        val detailsViewFragment: DetailsViewFragment

    )

    /**
     * Unlike the other wrappers, its inner fragment is nullable.
     */
    data class PlaybackEntity(

        val __typename: String,
        val playbackEntityFragment: PlaybackEntityFragment?

    )

}
