/*
 * Builds the info-screen model for a VOD entity. `map` dispatches on the entity subtype: movies
 * become a `MovieInfoItem`, while series and episodes both become a `SeriesInfoItem`. An episode
 * takes its title, rating, favorite state, counts and title art from its parent series. The
 * progress fraction and the remaining-time text go through the same three branches, so the bar and
 * the text always agree. Favorite state is read from `FavoriteUseCase` each time an item is
 * mapped, so the result reflects favorites only as they stood at that call.
 */
package dk.tv2.tv2play.ui.player.vod.movie.info

import android.content.res.Resources
import androidx.compose.runtime.internal.StabilityInferred
import dk.tv2.tv2play.R
import dk.tv2.tv2play.apollo.entity.entity.Entity
import dk.tv2.tv2play.apollo.entity.entity.OfflineState
import dk.tv2.tv2play.apollo.entity.entity.Progress
import dk.tv2.tv2play.apollo.entity.entity.TeaserPlaybackState
import dk.tv2.tv2play.apollo.usecase.favorite.FavoriteUseCase
import dk.tv2.tv2play.ui.player.vod.VodInfoFactory
import dk.tv2.tv2play.ui.player.vod.VodInfoItem
import dk.tv2.tv2play.utils.extensions.getContentProviderLogoUrl
import dk.tv2.tv2play.utils.extensions.getDescription
import dk.tv2.tv2play.utils.extensions.getMovieInfoArt
import dk.tv2.tv2play.utils.extensions.getSeriesInfoArt
import dk.tv2.tv2play.utils.extensions.getTitle
import dk.tv2.tv2play.utils.extensions.isOfflinePlaybackAllowed
import dk.tv2.tv2play.utils.extensions.isPreview
import dk.tv2.tv2play.utils.extensions.isExpiringSoon
import dk.tv2.tv2play.utils.extensions.getSeriesDescription
import dk.tv2.tv2play.utils.formatter.ExpirationTimeFormatter
import dk.tv2.tv2play.utils.mapper.ParentalGuidanceMapper
import java.util.concurrent.TimeUnit

/**
 * Holds no mutable state; all output comes from the entity passed in plus the injected factory,
 * resources, mappers and favorite lookup.
 */
@StabilityInferred(parameters = 0)
class VodInfoItemMapper(
    private val infoFactory: VodInfoFactory,
    private val resources: Resources,
    private val parentalGuidanceMapper: ParentalGuidanceMapper,
    private val expirationTimeFormatter: ExpirationTimeFormatter,
    private val favoriteUseCase: FavoriteUseCase,
) {

    /**
     * The `when` covers all three `Vod` subtypes with no else branch. `isBackEnabled` is passed
     * through unchanged and ends up as the item's `isGone` flag.
     */
    fun map(vod: Entity.Vod, isBackEnabled: Boolean): VodInfoItem =
        when (vod) {
            is Entity.Vod.Movie -> mapMovie(vod, isBackEnabled)
            is Entity.Vod.Series -> mapSeries(vod, isBackEnabled)
            is Entity.Vod.Episode -> mapEpisode(vod, isBackEnabled)
        }

    /**
     * Background art falls back to the common presentation art when no movie info art exists.
     * `getLabel()` is read twice, once for the text and once for the colour, from the same entity
     * label.
     */
    private fun mapMovie(movie: Entity.Vod.Movie, isBackEnabled: Boolean) =
        VodInfoItem.MovieInfoItem(
            guid = movie.common.guid,
            backgroundArtUrl = movie.getMovieInfoArt()?.url ?: movie.common.presentationArt.url,
            title = movie.common.presentationTitle,
            contentProviderLogoUrl = getContentProviderLogo(movie),
            progress = calculateProgress(movie.progress, movie.entityDetails.playbackState),
            remainingTimeText = getRemainingProgressText(movie.progress, movie.entityDetails.playbackState),
            titleLabel = movie.getLabel().text,
            titleLabelColor = movie.getLabel().backgroundColor,
            details = infoFactory.getVodInfo(movie.entityDetails.contentInfo),
            parentalGuidanceImageUrl = parentalGuidanceMapper.getParentalGuidanceImageUrl(
                movie.entityDetails.contentInfo.parts
            ),
            parentalGuidanceLabel = parentalGuidanceMapper.getParentalResourceId(movie.parentalGuidance.parentalRating),
            playButtonText = movie.getPlaybackButtonText(),
            isFavorite = movie.getIsFavorite(),
            posterUrl = movie.getPosterArtUrl(),
            description = movie.getDescription(),
            expirationLabelText = movie.getExpirationLabelText(),
            duration = movie.duration,
            isGone = isBackEnabled,
            offlineState = OfflineState(movie.isOfflinePlaybackAllowed()),
            programId = movie.whatsOnProductionCode
        )

    /**
     * `seasons` and `episodes` start empty with `position` -1, so another step must fill them.
     * Progress here comes from `playbackEntity.progress` rather than from the series itself.
     */
    private fun mapSeries(series: Entity.Vod.Series, isBackEnabled: Boolean) =
        VodInfoItem.SeriesInfoItem(
            guid = series.common.guid,
            backgroundArtUrl = series.getSeriesInfoArt()?.url ?: series.common.presentationArt.url,
            title = series.common.presentationTitle,
            contentProviderLogoUrl = series.getContentProviderLogoUrl(),
            progress = calculateProgress(series.playbackEntity.progress, series.entityDetails.playbackState),
            remainingTimeText = getRemainingProgressText(series.playbackEntity.progress, series.entityDetails.playbackState),
            titleLabel = series.getLabel().text,
            titleLabelColor = series.getLabel().backgroundColor,
            details = infoFactory.getVodInfo(series.entityDetails.contentInfo),
            parentalGuidanceImageUrl = parentalGuidanceMapper.getParentalGuidanceImageUrl(series.entityDetails.contentInfo.parts),
            parentalGuidanceLabel = parentalGuidanceMapper.getParentalResourceId(series.parentalGuidance.parentalRating),
            playButtonText = series.entityDetails.playbackLabel,
            isFavorite = series.getIsFavorite(),
            posterUrl = series.getTitle(),
            description = series.getDescription(),
            seriesDescription = series.getSeriesDescription(),
            categories = series.categories.map { it.name },
            genres = series.genres.map { it.name },
            seasonCount = series.seasonCount,
            episodeCount = series.episodeCount,
            titleArt = series.titleArt,
            parentalGuidanceDescription = series.parentalGuidance.description,
            seasons = emptyList(),
            episodes = emptyList(),
            position = -1,
            isGone = isBackEnabled,
            label = series.entityDetails.upcomingEpisodeLabel
        )

    /**
     * Guid, background art, description, categories, genres and parental guidance description come
     * from the episode. Title, rating label, favorite flag, series description, counts and title
     * art come from `episode.series`, so favoriting is keyed on the series guid, not the episode
     * guid.
     */
    private fun mapEpisode(episode: Entity.Vod.Episode, isBackEnabled: Boolean) =
        VodInfoItem.SeriesInfoItem(
            guid = episode.common.guid,
            backgroundArtUrl = episode.getSeriesInfoArt()?.url ?: episode.common.presentationArt.url,
            title = episode.series.common.presentationTitle,
            contentProviderLogoUrl = episode.getContentProviderLogoUrl(),
            progress = calculateProgress(episode.progress, episode.entityDetails.playbackState),
            remainingTimeText = getRemainingProgressText(episode.progress, episode.entityDetails.playbackState),
            titleLabel = episode.getTeaserLabelText(),
            titleLabelColor = episode.getLabel().backgroundColor,
            details = infoFactory.getVodInfo(episode.entityDetails.contentInfo),
            parentalGuidanceImageUrl = parentalGuidanceMapper.getParentalGuidanceImageUrl(episode.entityDetails.contentInfo.parts),
            parentalGuidanceLabel = parentalGuidanceMapper.getParentalResourceId(episode.series.parentalGuidance.parentalRating),
            playButtonText = episode.entityDetails.playbackLabel,
            isFavorite = episode.series.getIsFavorite(),
            posterUrl = episode.getTitle(),
            description = episode.getDescription(),
            seriesDescription = episode.series.getSeriesDescription(),
            categories = episode.categories.map { it.name },
            genres = episode.genres.map { it.name },
            seasonCount = episode.series.seasonCount,
            episodeCount = episode.series.episodeCount,
            titleArt = episode.series.titleArt,
            parentalGuidanceDescription = episode.parentalGuidance.description,
            seasons = emptyList(),
            episodes = emptyList(),
            position = -1,
            isGone = isBackEnabled,
            label = episode.entityDetails.upcomingEpisodeLabel
        )

    /**
     * Queries by `common.guid` on every call, so repeated mappings can differ if favorites change
     * in between.
     */
    private fun Entity.Vod.getIsFavorite() = favoriteUseCase.isFavorite(common.guid)

    private fun Entity.Vod.getLabel() = entityDetails.entityLabel

    /**
     * Entity label text wins whenever it is non-empty. Only an empty label on a preview episode
     * gets the preview string; any other empty label stays empty.
     */
    private fun Entity.Vod.Episode.getTeaserLabelText() =
        getLabel().text.ifEmpty {
            if (isPreview()) {
                resources.getString(R.string.teaser_title_preview_label)
            } else {
                ""
            }
        }

    /**
     * A non-empty backend playback label is kept; only an empty one is replaced with the default
     * movie play text.
     */
    private fun Entity.Vod.Movie.getPlaybackButtonText() =
        entityDetails.playbackLabel.ifEmpty { resources.getString(R.string.details_button_movie_play) }

    /**
     * Returns an empty string rather than null when not expiring soon, so the item always carries
     * a string.
     */
    private fun Entity.Vod.Movie.getExpirationLabelText() =
        if (isExpiringSoon()) {
            expirationTimeFormatter.format(expirationTimeMs)
        } else {
            ""
        }

    /**
     * TV2 and TV2PLAY providers get no logo (empty string). External providers use the regular
     * scalable logo, falling back to the extension's logo URL when that is empty.
     */
    private fun getContentProviderLogo(entity: Entity.Vod.Movie) =
        when (isExternalContentProvider(entity.contentProvider.guid)) {
            true -> entity.contentProvider.scalableLogo.regular.ifEmpty { entity.getContentProviderLogoUrl() }
            false -> ""
        }

    // Past WATCHED_PERCENTAGE of the duration, or when offered for rewatching, the content counts as fully watched.
    private fun calculateProgress(progress: Progress, playbackState: TeaserPlaybackState) =
        if (progress.position > progress.duration * WATCHED_PERCENTAGE || playbackState == TeaserPlaybackState.WATCH_AGAIN) {
            // Example: duration 3600 with position 3500 exceeds 3420 (95%), so the bar is shown as
            // full.
            1f
        } else if (progress.duration > 0 && (progress.position.toFloat() in 1f..progress.duration * WATCHED_PERCENTAGE)) {
            // Only reached for a positive duration and a position from 1 up to 95%. Example:
            // position 1800 of 3600 gives 0.5. Position 0, or a duration of 0, falls through to
            // -1, which marks "no progress".
            progress.position.toFloat() / progress.duration
        } else {
            -1f
        }

    /**
     * Uses the same conditions as `calculateProgress`: watched content shows 0 minutes left,
     * in-progress content shows computed minutes, and everything else gets empty text.
     */
    private fun getRemainingProgressText(progress: Progress, playbackState: TeaserPlaybackState) =
        if (progress.position > progress.duration * WATCHED_PERCENTAGE || playbackState == TeaserPlaybackState.WATCH_AGAIN) {
            resources.getString(R.string.details_remaining_time_text, 0)
        } else if (progress.duration > 0 && (progress.position.toFloat() in 1f..progress.duration * WATCHED_PERCENTAGE)) {
            // Example: position 1800 s of 3600 s gives 60 − 30 = 30 minutes in the formatted
            // string.
            resources.getString(R.string.details_remaining_time_text, calculateRemainingTimeMinutes(progress))
        } else {
            ""
        }

    /**
     * Position and duration are treated as seconds and truncated to whole minutes separately
     * before subtracting. So position 1799 s of 3600 s gives 60 − 29 = 31, not 30.
     */
    private fun calculateRemainingTimeMinutes(progress: Progress): Long {
        val progressPositionMinutes = TimeUnit.SECONDS.toMinutes(progress.position.toLong())
        val progressDurationMinutes = TimeUnit.SECONDS.toMinutes(progress.duration.toLong())
        return progressDurationMinutes - progressPositionMinutes
    }

    /**
     * A case-sensitive exact match against the two ids; any other id, including an empty one,
     * counts as external.
     */
    private fun isExternalContentProvider(contentProviderId: String): Boolean =
        contentProviderId !in arrayListOf(CONTENT_PROVIDER_ID_TV2, CONTENT_PROVIDER_ID_TV2_PLAY)

    /**
     * Takes the first poster art whose type equals "poster"; if none match, it uses the common
     * presentation art.
     */
    private fun Entity.Vod.Movie.getPosterArtUrl(): String = posterArt.find { it.type == POSTER }?.url ?: common.presentationArt.url

    companion object {
        private const val CONTENT_PROVIDER_ID_TV2 = "TV2"
        private const val CONTENT_PROVIDER_ID_TV2_PLAY = "TV2PLAY"
        private const val POSTER = "poster"
        /**
         * Fraction of the duration beyond which content counts as fully watched; it is used by
         * both the progress and the remaining-time branches.
         */
        private const val WATCHED_PERCENTAGE = 0.95f
    }
}
