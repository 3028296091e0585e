/*
 * Turns an EntityPlaybackMeta and the playback Request into a player Meta. The public
 * toContentInfo picks a private overload by the entity's concrete type. Each overload fills the
 * same Meta fields from the entity, the media's tracking block and the request. They differ in
 * where the live flag, duration, channel fields, Gallup tracking and parental rating come from.
 * isStartOver is shared by all overloads to flag start-over initiation types.
 */
package dk.tv2.player.ovp.extension

import dk.tv2.player.core.PlayerInitiationType
import dk.tv2.player.core.Request
import dk.tv2.player.core.apollo.data.Entity
import dk.tv2.player.core.apollo.data.playback.EntityPlaybackMeta
import dk.tv2.player.core.apollo.data.playback.Media
import dk.tv2.player.core.meta.Meta
import dk.tv2.player.core.meta.tracking.GallupTracking
import dk.tv2.player.ovp.contentinfo.toTracking
import java.util.concurrent.TimeUnit

fun EntityPlaybackMeta.toContentInfo(request: Request): Meta {
    // Binding entity to a local lets each branch smart-cast it, so overload resolution picks the
    // matching private function; any other Entity subtype falls to the generic Entity version.
    return when (val entity = entity) {
        is Entity.Vod.Episode -> toContentInfo(entity, media, request)
        is Entity.Vod.Movie -> toContentInfo(entity, media, request)
        is Entity.Vod.Program -> toContentInfo(entity, media, request)
        is Entity.Broadcast -> toContentInfo(entity, media, request)
        else -> toContentInfo(entity, media, request)
    }
}

/**
 * Episodes are never marked live, and their parental rating is read straight from parentalGuidance
 * rather than through getParentalRating.
 */
private fun toContentInfo(entity: Entity.Vod.Episode, media: Media, request: Request): Meta {
    // When the entity guid is empty, the Conviva tracking guid becomes the Meta id; every overload
    // repeats this fallback.
    val contentGuid = entity.common.guid.ifEmpty { media.tracking.conviva.guid }
    // Duration arrives in seconds and is stored in milliseconds, so 1800 becomes 1,800,000.
    // enforceSubtitles follows only the first subtitle track's useAsDefault and is false when
    // there are no tracks.
    return Meta(
        id = contentGuid,
        title = entity.common.presentationTitle,
        subtitle = entity.common.presentationSubtitle,
        isLive = false,
        isStartOver = isStartOver(request.initiationType),
        duration = TimeUnit.SECONDS.toMillis(entity.progress.duration.toLong()),
        lastKnownPosition = request.startPosition,
        channelGuid = entity.contentProvider.guid,
        contentProviderTitle = entity.contentProvider.title,
        category = media.tracking.adobe.category,
        labels = media.tracking.adobe.labels,
        gallupTracking = media.tracking.gallup.toTracking(),
        nielsenTracking = media.tracking.nielsen.toTracking(),
        convivaTracking = media.tracking.conviva.toTracking(entity.common),
        adobeTracking = media.tracking.adobe.toTracking(),
        enforceSubtitles = media.subtitles.getOrNull(0)?.useAsDefault ?: false,
        initiationType = request.initiationType,
        parentalRating = entity.parentalGuidance.parentalRating
    )
}

/**
 * Movies count as live only when the Adobe tracking type equals "live". Their parental rating goes
 * through getParentalRating, which yields the Movie's parentalGuidance value.
 */
private fun toContentInfo(entity: Entity.Vod.Movie, media: Media, request: Request): Meta {
    val contentGuid = entity.common.guid.ifEmpty { media.tracking.conviva.guid }
    return Meta(
        id = contentGuid,
        title = entity.common.presentationTitle,
        subtitle = entity.common.presentationSubtitle,
        isLive = media.tracking.adobe.type == "live",
        isStartOver = isStartOver(request.initiationType),
        duration = TimeUnit.SECONDS.toMillis(entity.progress.duration.toLong()),
        lastKnownPosition = request.startPosition,
        channelGuid = entity.contentProvider.guid,
        contentProviderTitle = entity.contentProvider.title,
        category = media.tracking.adobe.category,
        labels = media.tracking.adobe.labels,
        gallupTracking = media.tracking.gallup.toTracking(),
        nielsenTracking = media.tracking.nielsen.toTracking(),
        convivaTracking = media.tracking.conviva.toTracking(entity.common),
        adobeTracking = media.tracking.adobe.toTracking(),
        enforceSubtitles = media.subtitles.getOrNull(0)?.useAsDefault ?: false,
        initiationType = request.initiationType,
        parentalRating = entity.getParentalRating()
    )
}

/**
 * Same mapping as Movie, except that getParentalRating returns -1 for any entity that is not a
 * Series, Movie or Episode.
 */
private fun toContentInfo(entity: Entity.Vod.Program, media: Media, request: Request): Meta {
    val contentGuid = entity.common.guid.ifEmpty { media.tracking.conviva.guid }
    return Meta(
        id = contentGuid,
        title = entity.common.presentationTitle,
        subtitle = entity.common.presentationSubtitle,
        isLive = media.tracking.adobe.type == "live",
        isStartOver = isStartOver(request.initiationType),
        duration = TimeUnit.SECONDS.toMillis(entity.progress.duration.toLong()),
        lastKnownPosition = request.startPosition,
        channelGuid = entity.contentProvider.guid,
        contentProviderTitle = entity.contentProvider.title,
        category = media.tracking.adobe.category,
        labels = media.tracking.adobe.labels,
        gallupTracking = media.tracking.gallup.toTracking(),
        nielsenTracking = media.tracking.nielsen.toTracking(),
        convivaTracking = media.tracking.conviva.toTracking(entity.common),
        adobeTracking = media.tracking.adobe.toTracking(),
        enforceSubtitles = media.subtitles.getOrNull(0)?.useAsDefault ?: false,
        initiationType = request.initiationType,
        parentalRating = entity.getParentalRating()
    )
}

/**
 * Broadcasts are always live and take their duration from the media rather than from entity
 * progress. The channel guid and provider title reuse the entity's own guid and presentation
 * title.
 */
private fun toContentInfo(entity: Entity.Broadcast, media: Media, request: Request): Meta {
    val contentGuid = entity.common.guid.ifEmpty { media.tracking.conviva.guid }
    // Gallup tracking is built from the first entry of the entity's gallup list, with an empty
    // tracking string when that list is empty. The first EPG entry, if any, and the request's
    // channel image URL are passed on, the URL as empty when it is null. No parental rating is set
    // here.
    return Meta(
        id = contentGuid,
        title = entity.common.presentationTitle,
        subtitle = entity.common.presentationSubtitle,
        isLive = true,
        isStartOver = isStartOver(request.initiationType),
        duration = TimeUnit.SECONDS.toMillis(media.duration.toLong()),
        lastKnownPosition = request.startPosition,
        channelGuid = entity.common.guid,
        contentProviderTitle = entity.common.presentationTitle,
        category = media.tracking.adobe.category,
        labels = media.tracking.adobe.labels,
        gallupTracking = GallupTracking(entity.gallup.firstOrNull()?.trackingString ?: ""),
        nielsenTracking = media.tracking.nielsen.toTracking(),
        convivaTracking = media.tracking.conviva.toTracking(entity.common),
        adobeTracking = media.tracking.adobe.toTracking(),
        enforceSubtitles = media.subtitles.getOrNull(0)?.useAsDefault ?: false,
        initiationType = request.initiationType,
        epg = entity.epgList.firstOrNull(),
        channelImageUrl = request.channelImageUrl.orEmpty()
    )
}

/**
 * Fallback for any other entity type: no subtitle is set and live status follows the Adobe type.
 * Duration, channel guid and provider title come from the media and the entity's common fields, as
 * in the Broadcast mapping.
 */
private fun toContentInfo(entity: Entity, media: Media, request: Request): Meta {
    val contentGuid = entity.common.guid.ifEmpty { media.tracking.conviva.guid }
    return Meta(
        id = contentGuid,
        title = entity.common.presentationTitle,
        isLive = media.tracking.adobe.type == "live",
        isStartOver = isStartOver(request.initiationType),
        duration = TimeUnit.SECONDS.toMillis(media.duration.toLong()),
        lastKnownPosition = request.startPosition,
        channelGuid = entity.common.guid,
        contentProviderTitle = entity.common.presentationTitle,
        category = media.tracking.adobe.category,
        labels = media.tracking.adobe.labels,
        gallupTracking = media.tracking.gallup.toTracking(),
        nielsenTracking = media.tracking.nielsen.toTracking(),
        convivaTracking = media.tracking.conviva.toTracking(entity.common),
        adobeTracking = media.tracking.adobe.toTracking(),
        enforceSubtitles = media.subtitles.getOrNull(0)?.useAsDefault ?: false,
        initiationType = request.initiationType,
        parentalRating = entity.getParentalRating()
    )
}

/**
 * True only for the two start-over initiation types, button and seek; every other type yields
 * false.
 */
fun isStartOver(initiationType: PlayerInitiationType): Boolean =
    (initiationType == PlayerInitiationType.BUTTON_TO_START_OVER
            || initiationType == PlayerInitiationType.SEEK_TO_START_OVER)
