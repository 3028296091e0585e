package dk.tv2.player.core.apollo.mappers

import dk.tv2.player.core.apollo.data.ContentProvider
import dk.tv2.player.core.apollo.data.Entity
import dk.tv2.player.core.apollo.data.ParentalGuidance
import dk.tv2.player.core.apollo.data.Progress
import dk.tv2.player.mobile.fragments.fragment.EpisodeFragment

/**
 * Missing season or episode numbers become 0, so 0 stands for unknown. Genre, progress and series
 * are always empty here, and firstPublicationDate is 0 when no publication date is present.
 */
fun EpisodeFragment.toEpisodeViewData() =
        Entity.Vod.Episode(
                common = this.entityFragment.mapToEntity(),
                synopsis = synopsis.orEmpty(),
                genres = emptyList(),
                firstPublicationDate = firstPublicationDate?.toLong() ?: 0,
                contentProvider = contentProvider?.contentProviderFragment?.toContentProviderData()
                        ?: ContentProvider.EMPTY,
                parentalGuidance = parentalGuidance?.parentalGuidanceFragment?.toParentalGuidance()
                        ?: ParentalGuidance.EMPTY,
                progress = Progress.EMPTY,
                seriesGuid = seriesGuid.orEmpty(),
                seriesTitle = seriesTitle.orEmpty(),
                seasonNumber = seasonNumber ?: 0,
                episodeNumber = episodeNumber ?: 0,

                series = Entity.Vod.Series.EMPTY
        )
