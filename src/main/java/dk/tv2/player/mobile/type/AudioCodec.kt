/*
 * Maps audio codec names from the schema to constants, with UNKNOWN__ for any name the client does
 * not list.
 */
package dk.tv2.player.mobile.type

import com.apollographql.apollo3.api.EnumType

public enum class AudioCodec(public val rawValue: String) {
  AAC("AAC"),
  AC3("AC3"),
  IGNORE("IGNORE"),
  /**
   * An enum value that is not known to the client.
   */
  UNKNOWN__("UNKNOWN__");

  public companion object {
    public val type: EnumType = EnumType(
        "AudioCodec", listOf(
        "AAC",
        "AC3",
        "IGNORE"
      )
    )

    /**
     * Matching is exact and case-sensitive, so "aac" does not match AAC and falls through to
     * UNKNOWN__.
     */
    public fun safeValueOf(rawValue: String): AudioCodec =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__

    public fun knownValues(): Array<AudioCodec> = arrayOf(
      AAC,
      AC3,
      IGNORE
    )
  }
}
