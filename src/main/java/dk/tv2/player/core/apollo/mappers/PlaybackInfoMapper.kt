package dk.tv2.player.core.apollo.mappers

import dk.tv2.player.core.apollo.data.playback.Media
import dk.tv2.player.core.apollo.data.playback.MediaAd
import dk.tv2.player.core.stream.StreamType
import dk.tv2.player.core.stream.ad.Ad
import dk.tv2.player.core.stream.ad.Vendor
import dk.tv2.player.core.stream.mediaad.MediaAdStream
import dk.tv2.player.core.stream.video.MediaCapabilities
import dk.tv2.player.core.stream.video.MediaCapabilities.Companion.getValuesString
import dk.tv2.player.core.stream.video.MediaCapabilities.Companion.isAudiocodec
import dk.tv2.player.core.stream.video.MediaCapabilities.Companion.isCodec
import dk.tv2.player.core.stream.video.MediaCapabilities.Companion.isDrm
import dk.tv2.player.core.stream.video.MediaCapabilities.Companion.isDynamicRange
import dk.tv2.player.core.stream.video.MediaCapabilities.Companion.isFrameRate
import dk.tv2.player.core.stream.video.MediaCapabilities.Companion.isLar
import dk.tv2.player.core.stream.video.MediaCapabilities.Companion.isMaxBps
import dk.tv2.player.core.stream.video.MediaCapabilities.Companion.isMinBps
import dk.tv2.player.core.stream.video.MediaCapabilities.Companion.isResolution
import dk.tv2.player.core.stream.video.MediaCapabilities.Companion.isVelnodex
import dk.tv2.player.core.stream.video.VideoStream

/**
 * Every Media becomes a live stream. It is typed Velnodex only when a capability says so, and
 * Unknown otherwise. positionMs is the resume point.
 */
internal fun Media.toVideo(positionMs: Long): VideoStream =
    VideoStream(
        sourceURL = this.url,
        livestream = true,
        drmToken = this.drmLicense.token,
        drmURL = this.drmLicense.url,
        resumePositionMs = positionMs,
        streamType = if (this.isVelnodex()) StreamType.Velnodex else StreamType.Unknown,
        thumbnailsVTT = this.thumbnailUrl,
        nielsenConcurrency = this.concurrency,
        subtitles = this.subtitles,
        mediaCapabilities = this.capabilities.toMediaCapabilities()
    )

/**
 * Every media gets the same resume position, and the publication id is left empty.
 */
internal fun MediaAd.toMediaAdStream(positionMs: Long): MediaAdStream =
    MediaAdStream(
        publicationId = "",
        livestream = true,
        videos = this.medias.map { it.toVideo(positionMs) },
        ad = toAd(this)
    )

/**
 * The vendor is matched by id against Vendor's entries. An unmatched id maps to Vendor.UNKNOWN
 * rather than failing.
 */
private fun toAd(mediaAd: MediaAd): Ad =
    Ad(
        url = mediaAd.url,
        playCompanion = true,
        ppid = mediaAd.ppid,
        segmentation = mediaAd.segmentation,
        vendor = Vendor.values().firstOrNull { it.id == mediaAd.vendor } ?: Vendor.UNKNOWN
    )

/**
 * For each capability kind only the first matching entry counts, and later ones of the same kind
 * are ignored. An absent kind gives an empty string.
 */
private fun List<Media.Capability>.toMediaCapabilities(): MediaCapabilities =
    MediaCapabilities(
        audioCodecValues = firstOrNull { isAudiocodec(it) }?.getValuesString() ?: "",
        codecValues = firstOrNull { isCodec(it) }?.getValuesString() ?: "",
        drmValues = firstOrNull { isDrm(it) }?.getValuesString() ?: "",
        dynamicRangeValues = firstOrNull { isDynamicRange(it) }?.getValuesString() ?: "",
        dynamicRangeValues2 = firstOrNull { isDynamicRange(it) }?.getValuesString() ?: "",
        frameRateValues = firstOrNull { isFrameRate(it) }?.getValuesString() ?: "",
        larValues = firstOrNull { isLar(it) }?.getValuesString() ?: "",
        maxBpsValues = firstOrNull { isMaxBps(it) }?.getValuesString() ?: "",
        minBpsValues = firstOrNull { isMinBps(it) }?.getValuesString() ?: "",
        resolutionValues = firstOrNull { isResolution(it) }?.getValuesString() ?: ""
    )

/**
 * One Velnodex capability is enough.
 */
private fun Media.isVelnodex(): Boolean =
    capabilities.any { it.isVelnodex() }
