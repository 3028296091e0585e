/*
 * Holds one episode record as immutable values; each nested wrapper pairs a __typename string with
 * a single fragment object, and the data class supplies equality, hashing and copy.
 */
package dk.tv2.play.fragments.fragment

/**
 * Only __typename, watched and entityFragment are non-null, so callers must null-check every other
 * field before using it.
 */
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
    val entityFragment: EntityFragment,
) {
    data class Series(
        val __typename: String,
        val shallowSeriesFragment: ShallowSeriesFragment,
    )

    /**
     * The list itself and each entry in it may be null, so readers need two null checks.
     */
    data class Genres(
        val nodes: List<String?>?,
    )

    /**
     * Has the same two levels of nullability as Genres.
     */
    data class Categories(
        val nodes: List<String?>?,
    )

    data class ParentalGuidance(
        val __typename: String,
        val parentalGuidanceFragment: ParentalGuidanceFragment,
    )

    data class ContentProvider(
        val __typename: String,
        val contentProviderFragment: ContentProviderFragment,
    )

    data class Progress(
        val __typename: String,
        val progressFragment: ProgressFragment,
    )

    data class DetailsView(
        val __typename: String,
        val detailsViewFragment: DetailsViewFragment,
    )
}
