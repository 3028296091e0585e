/*
 * Holds a media item's playback description as immutable data: streams with format, capabilities,
 * DRM license and ad details, plus subtitle tracks, a trick-mode track URL and concurrency
 * reporting settings. The nested types carry no logic; equality and copying come from the data
 * classes.
 */
package dk.tv2.player.mobile.fragments.fragment

import dk.tv2.player.mobile.type.AdVendor
import dk.tv2.player.mobile.type.CapabilityType
import dk.tv2.player.mobile.type.Drm
import dk.tv2.player.mobile.type.Format

/**
 * The lists themselves are non-null but may contain null entries, so consumers must skip nulls.
 */
data class MediaFragment(
  val streams: List<Stream?>,
  val subtitles: List<Subtitle?>,
  val duration: Int?,
  val trickmode: Trickmode?,
  val concurrency: Concurrency?
) {
  data class Stream (
    val url: String?,
    val format: Format?,
    val capabilities: List<Capability?>,
    val drmLicense: DrmLicense?,
    val ad: Ad?
  )
  data class Capability (
    val capabilityType: CapabilityType?,
    val values: List<String>
  )
  /**
   * This is the only nested type whose fields are all non-null.
   */
  data class DrmLicense (
    val url: String,
    val drm: Drm,
    val token: String
  )
  data class Ad (
    val ppid: String?,
    val url: String?,
    val vendor: AdVendor?
  )
  data class Subtitle (
    val url: String?,
    val closedCaptions: Boolean?,
    val languageCode: String?,
    val useAsDefault: Boolean?
  )
  data class Trickmode (
    val webVideoTextTracksFormatUrl: String?
  )
  data class Concurrency (
    val url: String?,
    val body: Body?,
    val updateInterval: Int?
  )
  /**
   * Only Concurrency refers to Body, although Body is declared at this level.
   */
  data class Body (
    val guid: String?,
    val token: String?,
    val progress: Int?,
    val userAction: String?
  )
}
