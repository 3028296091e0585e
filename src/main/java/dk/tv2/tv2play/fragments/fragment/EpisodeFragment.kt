/*
 * Holds one episode's details as an immutable value. Its nested wrappers each pair a __typename
 * string with a separate fragment object that carries the actual data, so a reader reaches the
 * series through series?.shallowSeriesFragment. Only __typename, watched and entityFragment are
 * non-null; every other field may be null.
 */
package dk.tv2.tv2play.fragments.fragment

data class EpisodeFragment(
    val __typename: String,
    val series: Series?,
    val genres: Genres?,
    val categories: Categories?,
    val synopsis: String?,
    val seriesGuid: String?,
    val seriesTitle: String?,
    val seasonNumber: Int?,
    val episodeNumber: Int?,
    val parentalGuidance: ParentalGuidance?,
    val contentProvider: ContentProvider?,
    val firstPublicationDate: Double?,
    val progress: Progress?,
    val free: Boolean?,
    val watched: Boolean,
    val duration: Int?,
    val whatsOnProductCode: String?,
    val availableEnd: Double?,
    val detailsView: DetailsView?,
    val entityFragment: EntityFragment
) {
    /**
     * This wrapper and the other object wrappers require both of their fields, so a series that is
     * present always has a ShallowSeriesFragment.
     */
    data class Series(
        val __typename: String,
        val shallowSeriesFragment: ShallowSeriesFragment
    )

    /**
     * Both the wrapper and its nodes list can be null, so a reader needs two checks before reading
     * genre names.
     */
    data class Genres(
        val nodes: List<String>?
    )

    data class Categories(
        val nodes: List<String>?
    )

    data class ParentalGuidance(
        val __typename: String,
        val parentalGuidanceFragment: ParentalGuidanceFragment
    )

    data class ContentProvider(
        val __typename: String,
        val contentProviderFragment: ContentProviderFragment
    )

    data class Progress(
        val __typename: String,
        val progressFragment: ProgressFragment
    )

    data class DetailsView(
        val __typename: String,
        val detailsViewFragment: DetailsViewFragment
    )
}
