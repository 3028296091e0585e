/*
 * Holds one episode's data as immutable value classes, with equality and copy generated from their
 * fields; most fields are nullable, while the type name, the entity fragment and a few nested
 * fields are required.
 */
package dk.tv2.tv2play.fragments.fragment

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
        val entityFragment: dk.tv2.tv2play.fragments.fragment.EntityFragment
) {
    data class ContentProvider(
            val guid: String
    )

    /**
     * A non-null series always carries references, and those always carry a web string.
     */
    data class Series(
            val references: References
    )

    data class References(
            val web: String
    )

    data class Teaser(
            val watermark: String?
    )

    /**
     * Position and duration here are nullable and separate from the outer duration field.
     */
    data class Progress(
            val position: Int?,
            val duration: Int?
    )
}
