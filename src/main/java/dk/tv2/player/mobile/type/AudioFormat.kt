/*
 * Lists the two stream formats the schema offers for audio, plus UNKNOWN__ for any other value
 * received.
 */
package dk.tv2.player.mobile.type

import com.apollographql.apollo3.api.EnumType

public enum class AudioFormat(public val rawValue: String) {
  DASH_SINGLE_PERIOD("DASH_SINGLE_PERIOD"),
  HLS("HLS"),
  /**
   * An enum value that is not known to the client.
   */
  UNKNOWN__("UNKNOWN__");

  public companion object {
    /**
     * The radio query's format field is typed by this schema enum, which holds only the two listed
     * names.
     */
    public val type: EnumType = EnumType(
        "AudioFormat", listOf(
        "DASH_SINGLE_PERIOD",
        "HLS"
      )
    )

    public fun safeValueOf(rawValue: String): AudioFormat =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__

    /**
     * Returns both schema formats but never UNKNOWN__.
     */
    public fun knownValues(): Array<AudioFormat> = arrayOf(
      DASH_SINGLE_PERIOD,
      HLS
    )
  }
}
