/*
 * Turns playback Media and MediaAd data into the stream objects the player uses. toMediaAdStream
 * sends each media of an ad through toVideo with one shared position and builds the ad part
 * through toAd. toVideo copies the URLs, DRM token, subtitles and concurrency, and condenses the
 * capability list into a single MediaCapabilities value. Stream type depends only on whether any
 * capability is Velnodex.
 */
package dk.tv2.player.core.apollo.mappers

import dk.tv2.player.core.apollo.data.playback.Media
import dk.tv2.player.core.apollo.data.playback.MediaAd
import dk.tv2.player.core.stream.StreamType
import dk.tv2.player.core.stream.ad.Ad
import dk.tv2.player.core.stream.ad.Vendor
import dk.tv2.player.core.stream.mediaad.MediaAdStream
import dk.tv2.player.core.stream.video.MediaCapabilities
import dk.tv2.player.core.stream.video.MediaCapabilities.Companion.valuesString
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
 * Every Media becomes a video stream. It is typed Velnodex only when a capability says so, and
 * Unknown otherwise. positionMs is the resume point.
 */
internal fun Media.toVideo(positionMs: Long): VideoStream =
    VideoStream(
        url = this.url,
        drmToken = this.drmLicense.token,
        licenseUrl = this.drmLicense.url,
        positionMs = positionMs,
        type = if (this.isVelnodex()) StreamType.Velnodex else StreamType.Unknown,
        thumbnailsUrl = this.thumbnailUrl,
        concurrency = this.concurrency,
        subtitles = this.subtitles,
        capabilities = this.capabilities.toMediaCapabilities()
    )

/**
 * Every media gets the same resume position, and the url is left empty.
 */
internal fun MediaAd.toMediaAdStream(positionMs: Long): MediaAdStream =
    MediaAdStream(
        url = "",
        requestAudioFocus = true,
        videoStreams = this.medias.map { it.toVideo(positionMs) },
        ad = toAd(this)
    )

/**
 * The vendor is found by comparing the ad's vendor value with each Vendor id in declaration order.
 * With no match, such as an unrecognised id, it falls back to Vendor.UNKNOWN. Companion playback
 * is always requested.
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
 * Each field takes the values string of the first capability of its kind. Later capabilities of
 * the same kind are ignored, and a kind with no capability becomes an empty string. For example,
 * two codec capabilities set codec from the first one only.
 */
private fun List<Media.Capability>.toMediaCapabilities(): MediaCapabilities =
    MediaCapabilities(
        audioCodec = firstOrNull { it.isAudiocodec }?.valuesString ?: "",
        codec = firstOrNull { it.isCodec }?.valuesString ?: "",
        drm = firstOrNull { it.isDrm }?.valuesString ?: "",
        dynamicRange = firstOrNull { it.isDynamicRange }?.valuesString ?: "",
        frameRate = firstOrNull { it.isFrameRate }?.valuesString ?: "",
        lar = firstOrNull { it.isLar }?.valuesString ?: "",
        maxBPS = firstOrNull { it.isMaxBps }?.valuesString ?: "",
        minBPS = firstOrNull { it.isMinBps }?.valuesString ?: "",
        resolution = firstOrNull { it.isResolution }?.valuesString ?: ""
    )

/**
 * One Velnodex capability is enough.
 */
private fun Media.isVelnodex(): Boolean =
    capabilities.any { it.isVelnodex }
