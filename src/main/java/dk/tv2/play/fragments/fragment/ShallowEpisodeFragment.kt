/*
 * Holds episode data as immutable value types: one episode record whose optional parts are nested
 * data classes, with equality, copy and toString generated by Kotlin.
 */
package dk.tv2.play.fragments.fragment

/**
 * Only __typename and entityFragment are non-null; every other field may be null.
 */
data class ShallowEpisodeFragment(
    val __typename: String,
    val free: Boolean?,
    val synopsis: String?,
    val seriesGuid: String?,
    val seriesTitle: String?,
    val seasonNumber: Int?,
    val episodeNumber: Int?,
    val contentProvider: ContentProvider?,
    val firstPublicationDate: Double?,
    val teaser: Teaser?,
    val progress: Progress?,
    val series: Series?,
    val availableEnd: Double?,
    val duration: Int?,
    val entityFragment: EntityFragment,
) {
    data class Series(
        val references: References
    )

    data class References(
        val web: String
    )

    data class Teaser(
        val watermark: String?
    )

    data class ContentProvider(
        val guid: String
    )

    /**
     * Both values may be null and are kept apart from the episode's own duration field.
     */
    data class Progress(
        val position: Int?,
        val duration: Int?
    )
}
