/*
 * Carries playback capabilities as a query input. Only drm and format must be given, and every
 * other list defaults to Absent.
 */
package dk.tv2.player.mobile.type

import com.apollographql.apollo3.api.Optional

/**
 * Absent leaves a field out of the input entirely, while Optional.Present(null) sends an explicit
 * null.
 */
public data class CapabilitiesInput(
  public val audioCodec: Optional<List<AudioCodec?>?> = Optional.Absent,
  public val codec: Optional<List<Codec?>?> = Optional.Absent,
  public val drm: List<Drm?>,
  public val dynamicRange: Optional<List<DynamicRange?>?> = Optional.Absent,
  public val format: List<Format?>,
  public val frameRate: Optional<List<String?>?> = Optional.Absent,
  public val lar: Optional<List<Lar?>?> = Optional.Absent,
  public val maxBPS: Optional<List<MaxBPS?>?> = Optional.Absent,
  public val minBPS: Optional<List<MinBPS?>?> = Optional.Absent,
  public val resolution: Optional<List<String?>?> = Optional.Absent,
)
