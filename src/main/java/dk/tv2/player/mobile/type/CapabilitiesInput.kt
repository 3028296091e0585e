package dk.tv2.player.mobile.type

import com.apollographql.apollo3.api.Optional

/**
 * drm and format are required; other fields default to Absent, which leaves them out of the input
 * instead of sending null.
 */
public data class CapabilitiesInput(
  public val audioCodec: Optional<AudioCodec?> = Optional.Absent,
  public val codec: Optional<Codec?> = Optional.Absent,
  public val drm: List<Drm>,
  public val dynamicRange: Optional<DynamicRange?> = Optional.Absent,
  public val format: List<Format>,
  public val frameRate: Optional<String?> = Optional.Absent,
  public val lar: Optional<String?> = Optional.Absent,
  public val maxBPS: Optional<Int?> = Optional.Absent,
  public val minBPS: Optional<Int?> = Optional.Absent,
  public val resolution: Optional<String?> = Optional.Absent,
)
