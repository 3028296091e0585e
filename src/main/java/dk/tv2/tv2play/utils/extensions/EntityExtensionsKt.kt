/*
 * Derives display and playback data from Entity objects: tag-based flags, live timing checks,
 * label text, art selection, and mappings to PlaybackInfo and Epg. The flags read common.tags
 * through one private helper. Live checks compare common.referred.start with an EpochTimeProvider
 * clock. Art getters search art lists by type string and ratio, falling through Elvis chains to a
 * fallback. toPlaybackInfo and toEpg reuse getProgress, getImageUrl and isLive, so their output
 * follows those rules.
 */
package dk.tv2.tv2play.utils.extensions

import android.content.res.Resources
import dk.tv2.play.data.entity.Art
import dk.tv2.play.data.entity.ArtRatioType
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.Entity.Vod
import dk.tv2.play.data.entity.EntityLabel
import dk.tv2.play.data.entity.Epg
import dk.tv2.play.data.entity.Progress
import dk.tv2.player.core.PlayerInitiationType
import dk.tv2.tv2play.R
import dk.tv2.tv2play.apollo.entity.entity.PlaybackInfo
import dk.tv2.tv2play.ui.live.PopupChannels
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.time.EpochTimeProvider
import java.util.concurrent.TimeUnit

/**
 * Counted in minutes; isLiveStartInMoment converts it to 900000 ms.
 */
private const val START_IN_A_MOMENT_THRESHOLD: Long = 15

/**
 * Each flag is true only when the exact tag string appears in common.tags; the match is
 * case-sensitive.
 */
val Entity.isPreview: Boolean
    get() = isPropertyInAttributes("IsSneakPreview", this)

val Entity.isLive: Boolean
    get() = isPropertyInAttributes("IsLive", this)

val Entity.isLiveEvent: Boolean
    get() = isPropertyInAttributes("IsLiveEvent", this)

val Entity.isOfflinePlaybackAllowed: Boolean
    get() = isPropertyInAttributes("AllowOfflinePlayback", this)


/**
 * This receiver type is more specific, so Kotlin resolves to it for values statically typed as
 * Vod.Movie; it runs the same tag check.
 */
val Entity.Vod.Movie.isOfflinePlaybackAllowed: Boolean
    get() = isPropertyInAttributes("AllowOfflinePlayback", this)

/**
 * A missing start becomes 0 and counts as not in progress. Otherwise the result is true once the
 * clock passes start; stop is not consulted.
 */
fun Entity.isLiveInProgress(timeProvider: EpochTimeProvider = EpochTimeProvider): Boolean {
    val start = common.referred?.start ?: 0L
    return start != 0L && timeProvider.currentTime > start
}

/**
 * The result is true when start minus now lies in 0..900000 ms, inclusive. A start 10 minutes away
 * gives 600000, so true. A start that has passed, or a missing start read as 0, gives a negative
 * value, so false.
 */
fun Entity.isLiveStartInMoment(timeProvider: EpochTimeProvider = EpochTimeProvider): Boolean {
    val start = common.referred?.start ?: 0L
    val threshold = TimeUnit.MINUTES.toMillis(START_IN_A_MOMENT_THRESHOLD)
    val fromNow = start - timeProvider.currentTime
    return fromNow in 0..threshold
}

/**
 * Only these three Vod kinds carry progress; every other entity yields null.
 */
fun Entity.getProgress(): Progress? =
    when (this) {
        is Vod.Movie -> progress
        is Vod.Episode -> progress
        is Vod.Program -> progress
        else -> null
    }

/**
 * Position is read as seconds and converted to milliseconds, so 90 becomes 90000; no progress
 * gives 0.
 */
fun Entity.getProgressPosition(): Long = TimeUnit.SECONDS.toMillis((getProgress()?.position ?: 0).toLong())


/**
 * A missing referred guid becomes an empty string before the lookup.
 */
fun Entity.isPopupChannel(): Boolean {
    return PopupChannels.isPopUpChannel(this.common.referred?.guid ?: "")
}

/**
 * A teaser label of its own always wins. Without one, preview outranks starts-soon; otherwise the
 * result is empty. The starts-soon check uses the default clock.
 */
fun Entity.getLabelText(resources: Resources): String = when {
    common.teaser.label.isEmpty() -> when {
        isPreview -> {
            resources.getString(R.string.teaser_title_preview_label)
        }
        isLiveStartInMoment() -> {
            resources.getString(R.string.teaser_title_live_starts_soon_label)
        }
        else -> ""
    }
    else -> common.teaser.label.text
}

/**
 * Takes the widest art; on ties maxByOrNull keeps the first. With no arts, it falls back to
 * presentationArt.url.
 */
fun Entity.getHighestResImageUrl(): String =
    common.arts.maxByOrNull { art ->
        art.width
    }?.url ?: common.presentationArt.url

/**
 * The order is the reverse of getHighestResImageUrl: presentationArt comes first, then the first
 * art, then an empty string.
 */
fun Entity.getImageUrl(): String = common.presentationArt.url.ifEmpty { common.arts.firstOrNull()?.url ?: "" }

fun Entity.getAltPromotionArt(): Art? = common.arts.firstOrNull { art -> art.type == "alt_promotion" }

fun Entity.getPromotionArt(): Art? = common.arts.firstOrNull { art -> art.type == "promotion" }

fun Entity.getSeriesInfoArt(): Art? = common.arts.firstOrNull { art -> art.type == "standard" }

/**
 * Tablets need 16x9 standard art and other devices 7x6. Any other ratio gives null rather than a
 * different standard art.
 */
fun Entity.getSeriesInfoArt(isTablet: Boolean): Art? = common.arts.filter { art -> art.type == "standard" }
    .firstOrNull { art -> if (isTablet) art.ratio == ArtRatioType.R16X9 else art.ratio == ArtRatioType.R7X6 }

/**
 * A poster from imageArt is preferred; the first standard art of common.arts is used only when
 * none exists.
 */
fun Vod.Movie.getMovieInfoArt(): Art? = imageArt.firstOrNull { art -> art.type == "poster" } ?: common.arts.firstOrNull { art -> art.type == "standard" }

fun Vod.Program.getProgramInfoArt(): Art?  = imageArt.firstOrNull { art -> art.type == "poster" } ?: common.arts.firstOrNull { art -> art.type == "standard" }

fun Entity.getEpisodeTeaserArt(): Art? = common.arts.firstOrNull { art -> art.type == "standard" }

fun Entity.getSeriesTeaserArt(): Art? = common.arts.firstOrNull { art -> art.type == "alternative_standard" }
    ?: common.arts.firstOrNull { art -> art.type == "standard" }

fun Entity.getFavoriteTeaserArt(): Art? = common.arts.firstOrNull { art -> art.type == "alternative_standard" }
    ?: common.arts.firstOrNull { art -> art.type == "standard" }

/**
 * Neither lookup touches common.arts; the fallback searches posterArt for type standard.
 */
fun Vod.Movie.getMovieTeaserArt(): Art? = imageArt.firstOrNull { art -> art.type == "poster" } ?: posterArt.firstOrNull { it.type == "standard" }



fun Entity.getContinueWatchingTeaserArt(): Art? = common.arts.firstOrNull { art -> art.type == "standard" }

/**
 * All three tiers must match the requested ratio: hero, then standard, then presentationArt;
 * otherwise the result is null.
 */
fun Entity.getEpisodeTeaserArtForAspectRatio(aspectRatio: ArtRatioType): Art? {
    return common.arts.firstOrNull { art -> art.type == "hero" && art.ratio == aspectRatio }
        ?: common.arts
            .firstOrNull { art -> art.type == "standard" && art.ratio == aspectRatio }
        ?: common.presentationArt.takeIf { it.ratio == aspectRatio }
}

/**
 * presentationArt counts only when its url is non-blank, so a whitespace-only url falls through to
 * hero and then standard.
 */
fun Entity.getProgramTeaserArt(): Art? = common.presentationArt.takeIf { it.url.isNotBlank() }
    ?: common.arts.firstOrNull { art -> art.type == "hero" }
    ?: common.arts.firstOrNull { art -> art.type == "standard" }

fun Entity.isEmpty() = common.id.isEmpty()

/**
 * Episodes add series title, seriesGuid, seasonNumber and initiationType. Every other kind becomes
 * VodPlaybackInfo without initiationType. shouldStartFromBeginning drops progress to null in both
 * branches.
 */
fun Entity.toPlaybackInfo(
    isForInfo: Boolean = false,
    icIdData: IcIdData = IcIdData(),
    initiationType: PlayerInitiationType = PlayerInitiationType.MANUAL,
    shouldStartFromBeginning: Boolean = false
): PlaybackInfo =
    when (this) {
        is Vod.Episode -> PlaybackInfo.EpisodePlaybackInfo(
            common.guid,
            isForInfo,
            icIdData,
            common.autoplay,
            series.common.presentationTitle,
            common.isFree,
            progress.takeIf { !shouldStartFromBeginning },
            common.references.web,
            common.type.rawValue,
            seriesGuid,
            seasonNumber,
            initiationType
        )
        else -> {
            // getProgress is null outside movie, episode and program, so a series passes no
            // progress.
            PlaybackInfo.VodPlaybackInfo(
                common.guid,
                isForInfo,
                icIdData,
                common.autoplay,
                common.presentationTitle,
                common.isFree,
                getProgress().takeIf { !shouldStartFromBeginning },
                common.references.web,
                common.type.rawValue
            )
        }
    }

/**
 * start and stop are divided by 1000 and cut to Int, so 90500 becomes 90; a missing referred gives
 * 0. synopsis is always empty.
 */
fun Entity.toEpg() = Epg(
    guid = common.guid,
    presentationTitle = common.presentationTitle,
    presentationSubtitle = common.presentationSubtitle,
    presentationDescription = common.presentationDescription,
    type = common.type,
    arts = common.arts,
    referred = common.referred,
    title = common.title,
    start = (common.referred?.start?.div(1000))?.toInt() ?: 0,
    stop = (common.referred?.stop?.div(1000))?.toInt() ?: 0,
    synopsis = "",
    description = common.description,
    imageUrl = getImageUrl(),
    entityCommon = common,
    live = isLive,
)

fun Entity.getContentProviderLogoUrl() =
    when (this) {
        is Vod.Series -> this.contentProvider.scalableLogo.regular
        is Vod.Movie -> this.contentProvider.scalableLogo.regular
        is Vod.Episode -> this.contentProvider.scalableLogo.regular
        else -> this.common.teaser.watermark
    }.ifEmpty {
        // Reached when the provider logo is empty, and also for kinds without a provider, where
        // the watermark is returned again.
        this.common.teaser.watermark
    }

private fun isPropertyInAttributes(propertyName: String, item: Entity) = item.common.tags.any { it == propertyName }

/**
 * A label counts as empty when either its text or its background colour is empty.
 */
fun EntityLabel.isEmpty() = text.isEmpty() || backgroundColor.isEmpty()

/**
 * Entities that are not Vod, and Vod entities with an empty title, yield "" with no fallback to
 * common.title.
 */
fun Entity.getTitle(): String = if ((this is Vod) && this.entityDetails.title.isNotEmpty()) {
    this.entityDetails.title
} else {
    ""
}

/**
 * Unlike getTitle, this falls back to the common field when entityDetails is empty or the entity
 * is not Vod.
 */
fun Entity.getDescription() = when {
    this is Vod && this.entityDetails.description.isNotEmpty() -> this.entityDetails.description
    else -> common.description
}

fun Entity.getSubtitle() = when {
    this is Vod && this.entityDetails.subtitle.isNotEmpty() -> this.entityDetails.subtitle
    else -> common.presentationSubtitle
}
