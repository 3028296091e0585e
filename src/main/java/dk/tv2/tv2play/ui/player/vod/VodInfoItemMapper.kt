/*
 * Turns a VOD entity into the VodInfoItem shown on the player's info screen. map picks a builder
 * by subtype: movies and programs get their own item types, while series and episodes both become
 * a SeriesInfoItem, and an episode takes its title, rating, favorite state, counts and title art
 * from its parent series. Shared helpers work out progress, remaining-time text, labels, provider
 * logos, poster art and expiry text. They read strings from Resources and favorite state from
 * FavoriteUseCase. Season and episode lists are left empty with no selected season (-1).
 */
package dk.tv2.tv2play.ui.player.vod

import android.content.res.Resources
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.EntityDetails
import dk.tv2.play.data.entity.OfflineState
import dk.tv2.play.data.entity.PlaybackEntity
import dk.tv2.play.data.entity.Progress
import dk.tv2.play.data.entity.TeaserPlaybackState
import dk.tv2.tv2play.R
import dk.tv2.tv2play.apollo.usecase.favorite.FavoriteUseCase
import dk.tv2.tv2play.utils.extensions.getContentProviderLogoUrl
import dk.tv2.tv2play.utils.extensions.getDescription
import dk.tv2.tv2play.utils.extensions.getMovieInfoArt
import dk.tv2.tv2play.utils.extensions.getProgramInfoArt
import dk.tv2.tv2play.utils.extensions.getSeriesInfoArt
import dk.tv2.tv2play.utils.extensions.getTitle
import dk.tv2.tv2play.utils.extensions.isExpiringSoon
import dk.tv2.tv2play.utils.extensions.isOfflinePlaybackAllowed
import dk.tv2.tv2play.utils.extensions.isPreview
import dk.tv2.tv2play.utils.extensions.isTablet
import dk.tv2.tv2play.utils.extensions.getSeriesDescription
import dk.tv2.tv2play.utils.formatter.ExpirationTimeFormatter
import dk.tv2.tv2play.utils.mapper.ParentalGuidanceMapper
import java.util.concurrent.TimeUnit

/**
 * The class keeps no mutable state of its own, but isFavorite is read from FavoriteUseCase at the
 * moment of mapping, so a later favorite change shows only after the entity is mapped again.
 */
class VodInfoItemMapper(
    private val infoFactory: VodInfoFactory,
    private val resources: Resources,
    private val parentalGuidanceMapper: ParentalGuidanceMapper,
    private val expirationTimeFormatter: ExpirationTimeFormatter,
    private val favoriteUseCase: FavoriteUseCase
) {
    /**
     * The when has no else branch, so adding a new Vod subtype stops this from compiling until a
     * branch for it is added here.
     */
    fun map(vod: Entity.Vod, isBackEnabled: Boolean): VodInfoItem = when (vod) {
        is Entity.Vod.Movie -> mapMovie(vod, isBackEnabled)
        is Entity.Vod.Series -> mapSeries(vod, isBackEnabled)
        is Entity.Vod.Episode -> mapEpisode(vod, isBackEnabled)
        is Entity.Vod.Program -> mapProgram(vod, isBackEnabled)
    }

    /**
     * The teaser falls back to the common presentation art when the movie has no info art, and the
     * provider logo is filled only for external providers.
     */
    private fun mapMovie(vod: Entity.Vod.Movie, isBackEnabled: Boolean) = VodInfoItem.MovieInfoItem(
        guid = vod.common.guid,
        teaserImageUrl = vod.getMovieInfoArt()?.url ?: vod.common.presentationArt.url,
        presentationTitle = vod.common.presentationTitle,
        contentProviderLogoUrl = getContentProviderLogo(vod),
        labelText = vod.entityDetails.entityLabel.text,
        labelColor = vod.entityDetails.entityLabel.backgroundColor,
        vodInfo = infoFactory.getVodInfo(vod.entityDetails.contentInfo),
        parentalImageUrl = parentalGuidanceMapper.getParentalGuidanceImageUrl(vod.entityDetails.contentInfo.parts),
        parentalResId = parentalGuidanceMapper.getParentalResourceId(vod.parentalGuidance.parentalRating),
        playbackButtonText = getPlaybackButtonText(vod),
        progress = calculateProgress(vod.progress, vod.entityDetails.playbackState),
        remainingTimeText = getRemainingProgressText(vod.progress, vod.entityDetails.playbackState),
        isFavorite = getIsFavorite(vod),
        posterImageUrl = getPosterArtUrl(vod),
        description = vod.getDescription(),
        expirationLabelText = getExpirationLabelText(vod),
        duration = vod.duration,
        isBackEnabled = isBackEnabled,
        offlineState = OfflineState(vod.isOfflinePlaybackAllowed),
        whatsOnProductionCode = vod.whatsOnProductionCode,
        categories = vod.categories.map { category -> category.name },
        genres = vod.genres.map { genre -> genre.name },
    )

    /**
     * Builds the same fields as mapMovie plus titleArt, so a change to one of the two builders
     * usually has to be made in the other too.
     */
    private fun mapProgram(vod: Entity.Vod.Program, isBackEnabled: Boolean) = VodInfoItem.ProgramInfoItem(
        guid = vod.common.guid,
        teaserImageUrl = vod.getProgramInfoArt()?.url ?: vod.common.presentationArt.url,
        presentationTitle = vod.common.presentationTitle,
        contentProviderLogoUrl = getContentProviderLogo(vod),
        labelText = vod.entityDetails.entityLabel.text,
        labelColor = vod.entityDetails.entityLabel.backgroundColor,
        vodInfo = infoFactory.getVodInfo(vod.entityDetails.contentInfo),
        parentalImageUrl = parentalGuidanceMapper.getParentalGuidanceImageUrl(vod.entityDetails.contentInfo.parts),
        parentalResId = parentalGuidanceMapper.getParentalResourceId(vod.parentalGuidance.parentalRating),
        playbackButtonText = getPlaybackButtonText(vod),
        progress = calculateProgress(vod.progress, vod.entityDetails.playbackState),
        remainingTimeText = getRemainingProgressText(vod.progress, vod.entityDetails.playbackState),
        isFavorite = getIsFavorite(vod),
        titleArt = vod.titleArt,
        posterImageUrl = getPosterArtUrl(vod),
        description = vod.getDescription(),
        expirationLabelText = getExpirationLabelText(vod),
        duration = vod.duration,
        isBackEnabled = isBackEnabled,
        offlineState = OfflineState(vod.isOfflinePlaybackAllowed),
        whatsOnProductionCode = vod.whatsOnProductionCode,
        categories = vod.categories.map { category -> category.name },
        genres = vod.genres.map { genre -> genre.name },
    )

    /**
     * Progress and remaining time come from the series' playbackEntity rather than the series
     * itself, and the button text is the raw playbackLabel with no fallback string.
     */
    private fun mapSeries(vod: Entity.Vod.Series, isBackEnabled: Boolean): VodInfoItem {
        val playbackEntity: PlaybackEntity = vod.playbackEntity
        val entityDetails: EntityDetails = vod.entityDetails
        val playbackState: TeaserPlaybackState = entityDetails.playbackState
        val isTablet = resources.isTablet()

        // Fills the image from the tablet-aware art, while vodDetailsTeaserImageUrl below uses the call's
        // default arguments, so the two URLs can differ.
        return VodInfoItem.SeriesInfoItem(
            guid = vod.common.guid,
            teaserImageUrl = vod.getSeriesInfoArt(isTablet = isTablet)?.url ?: vod.common.presentationArt.url,
            presentationTitle = vod.common.presentationTitle,
            contentProviderLogoUrl = vod.getContentProviderLogoUrl(),
            progress = calculateProgress(playbackEntity.progress, playbackState),
            remainingTimeText = getRemainingProgressText(
                progress = playbackEntity.progress,
                playbackState = playbackState
            ),
            labelText = getLabel(vod).text,
            labelColor = getLabel(vod).backgroundColor,
            seriesInfo = infoFactory.getVodInfo(entityDetails.contentInfo),
            parentalResId = parentalGuidanceMapper.getParentalResourceId(vod.parentalGuidance.parentalRating),
            parentalImageUrl = parentalGuidanceMapper.getParentalGuidanceImageUrl(entityDetails.contentInfo.parts),
            playbackButtonText = entityDetails.playbackLabel,
            isFavorite = getIsFavorite(vod),
            episodeInfo = vod.getTitle(),
            description = vod.getDescription(),
            seriesDetailsDescription = vod.getSeriesDescription(),
            categories = vod.categories.map { category -> category.name },
            genres = vod.genres.map { genre -> genre.name },
            seasonCount = vod.seasonCount,
            episodeCount = vod.episodeCount,
            titleArt = vod.titleArt,
            parentalDescription = vod.parentalGuidance.description,
            seasons = emptyList(),
            episodes = emptyList(),
            selectedSeasonPosition = -1,
            isBackEnabled = isBackEnabled,
            upcomingEpisodeText = entityDetails.upcomingEpisodeLabel,
            vodDetailsTeaserImageUrl = vod.getSeriesInfoArt()?.url ?: vod.common.presentationArt.url,
        )
    }

    /**
     * The guid, progress, label, description and parental description are the episode's own, while
     * the title, parental rating, favorite state, counts and title art come from vod.series.
     */
    private fun mapEpisode(vod: Entity.Vod.Episode, isBackEnabled: Boolean): VodInfoItem {
        val series = vod.series
        val entityDetails: EntityDetails = vod.entityDetails
        val isTablet = resources.isTablet()

        return VodInfoItem.SeriesInfoItem(
            guid = vod.common.guid,
            teaserImageUrl = vod.getSeriesInfoArt(isTablet = isTablet)?.url ?: vod.common.presentationArt.url,
            presentationTitle = series.common.presentationTitle,
            contentProviderLogoUrl = vod.getContentProviderLogoUrl(),
            progress = calculateProgress(vod.progress, entityDetails.playbackState),
            remainingTimeText = getRemainingProgressText(
                progress = vod.progress,
                playbackState = entityDetails.playbackState
            ),
            labelText = getTeaserLabelText(vod),
            labelColor = entityDetails.entityLabel.backgroundColor,
            seriesInfo = infoFactory.getVodInfo(entityDetails.contentInfo),
            parentalResId = parentalGuidanceMapper.getParentalResourceId(series.parentalGuidance.parentalRating),
            parentalImageUrl = parentalGuidanceMapper.getParentalGuidanceImageUrl(entityDetails.contentInfo.parts),
            playbackButtonText = entityDetails.playbackLabel,
            isFavorite = getIsFavorite(series),
            episodeInfo = vod.getTitle(),
            description = vod.getDescription(),
            seriesDetailsDescription = series.getSeriesDescription(),
            categories = vod.categories.map { category -> category.name },
            genres = vod.genres.map { genre -> genre.name },
            seasonCount = series.seasonCount,
            episodeCount = series.episodeCount,
            titleArt = series.titleArt,
            parentalDescription = vod.parentalGuidance.description,
            seasons = emptyList(),
            episodes = emptyList(),
            selectedSeasonPosition = -1,
            isBackEnabled = isBackEnabled,
            upcomingEpisodeText = entityDetails.upcomingEpisodeLabel,
            vodDetailsTeaserImageUrl = vod.getSeriesInfoArt()?.url ?: vod.common.presentationArt.url,
        )
    }

    /**
     * For episodes the caller passes the parent series, so the favorite state shown for an episode
     * is the series' state.
     */
    private fun getIsFavorite(vod: Entity.Vod): Boolean {
        return favoriteUseCase.isFavorite(vod.common.guid)
    }

    private fun getLabel(series: Entity.Vod.Series) = series.entityDetails.entityLabel

    /**
     * When the backend label is empty, a preview gets the localized preview label and anything
     * else gets "". A non-empty label always wins, even for a preview.
     */
    private fun getTeaserLabelText(vod: Entity.Vod): String =
        vod.entityDetails.entityLabel.text.ifEmpty {
            if (vod.isPreview) {
                resources.getString(R.string.teaser_title_preview_label)
            } else {
                ""
            }
        }

    /**
     * Only movies and programs use this fallback. An empty playbackLabel becomes the generic play
     * string, while series and episodes pass the label through unchanged.
     */
    private fun getPlaybackButtonText(vod: Entity.Vod): String =
        vod.entityDetails.playbackLabel.ifEmpty {
            resources.getString(R.string.details_button_movie_play)
        }

    /**
     * Gives "" unless the movie is expiring soon, so the view can hide the expiry label on an
     * empty string.
     */
    private fun getExpirationLabelText(vod: Entity.Vod.Movie) =
        if (vod.isExpiringSoon) {
            expirationTimeFormatter.format(vod.expirationTimeMs)
        } else {
            ""
        }

    /**
     * Same rule as the movie overload, but for a Program isExpiringSoon is called as a function,
     * not read as a property.
     */
    private fun getExpirationLabelText(vod: Entity.Vod.Program) =
        if (vod.isExpiringSoon()) {
            expirationTimeFormatter.format(vod.expirationTimeMs)
        } else {
            ""
        }

    /**
     * TV2's own providers get "" so no logo is shown. External providers prefer the regular
     * scalable logo and fall back to the extension URL when it is empty.
     */
    private fun getContentProviderLogo(vod: Entity.Vod.Movie): String {
        return if (vod.contentProvider.guid.isExternalContentProvider()) {
            vod.contentProvider.scalableLogo.regular.ifEmpty { vod.getContentProviderLogoUrl() }
        } else {
            ""
        }
    }

    /**
     * Same logic as the movie overload, duplicated for Program.
     */
    private fun getContentProviderLogo(vod: Entity.Vod.Program): String {
        return if (vod.contentProvider.guid.isExternalContentProvider()) {
            vod.contentProvider.scalableLogo.regular.ifEmpty { vod.getContentProviderLogoUrl() }
        } else {
            ""
        }
    }

    // 1 when fully watched, the watched fraction while in progress, otherwise -1.
    private fun calculateProgress(progress: Progress, playbackState: TeaserPlaybackState): Float {
        // With duration 3600, the threshold is 3420. Position 3500 or WATCH_AGAIN gives 1,
        // position 1800 gives 0.5, and position 0 gives -1 because the range starts at 1. Duration
        // 0 also gives -1.
        val watchedDuration: Float = WATCHED_PERCENTAGE * progress.duration
        return if (progress.position > watchedDuration || playbackState == TeaserPlaybackState.WATCH_AGAIN) {
            1f
        } else {
            // The range is inclusive, so a position exactly at the 95% threshold still counts as
            // in progress rather than watched.
            if (progress.duration > 0 && progress.position.toFloat() in 1f..watchedDuration)
                progress.position.toFloat() / progress.duration
            else
                -1f
        }
    }

    /**
     * Uses the same branch tests as calculateProgress so the text agrees with the bar: watched
     * shows the string formatted with 0, in progress shows the minutes left, and not started gives
     * "".
     */
    private fun getRemainingProgressText(progress: Progress, playbackState: TeaserPlaybackState): String {
        val watchedDuration: Float = WATCHED_PERCENTAGE * progress.duration
        return if (progress.position > watchedDuration || playbackState == TeaserPlaybackState.WATCH_AGAIN) {
            resources.getString(R.string.details_remaining_time_text, 0)
        } else {
            if (progress.duration > 0 && progress.position.toFloat() in 1f..watchedDuration) {
                resources.getString(
                    R.string.details_remaining_time_text,
                    progress.calculateRemainingTimeMinutes()
                )
            } else {
                ""
            }
        }
    }

    private fun Progress.calculateRemainingTimeMinutes(): Long {
        // Position and duration are taken as seconds and each is truncated to whole minutes before
        // subtracting. For example, position 119 of 3600 gives 60 - 1 = 59.
        val progressMinutes = TimeUnit.SECONDS.toMinutes(this.position.toLong())
        val durationMinutes = TimeUnit.SECONDS.toMinutes(this.duration.toLong())

        return durationMinutes - progressMinutes
    }

    /**
     * This is an exact, case-sensitive match against the two ids, so any other string, including
     * different casing, counts as an external provider.
     */
    private fun String.isExternalContentProvider(): Boolean =
        CONTENT_PROVIDER_ID_TV2 != this && CONTENT_PROVIDER_ID_TV2_PLAY != this

    companion object {
        private const val CONTENT_PROVIDER_ID_TV2 = "TV2"
        private const val CONTENT_PROVIDER_ID_TV2_PLAY = "TV2PLAY"
        /**
         * The fraction of the duration beyond which an item counts as fully watched.
         * calculateProgress and getRemainingProgressText both use it.
         */
        private const val WATCHED_PERCENTAGE = 0.95f
        /**
         * The art type that getPosterArtUrl matches exactly against each posterArt entry.
         */
        private const val POSTER = "poster"
    }

    /**
     * Takes the first art of type "poster", otherwise the common presentation art, so the result
     * never falls to null unless that URL is null.
     */
    private fun getPosterArtUrl(vod: Entity.Vod.Movie) =
        vod.posterArt.find { it.type == POSTER }?.url ?: vod.common.presentationArt.url

    /**
     * The same lookup as the movie overload, for Program.
     */
    private fun getPosterArtUrl(vod: Entity.Vod.Program) =
        vod.posterArt.find { it.type == POSTER }?.url ?: vod.common.presentationArt.url
}
