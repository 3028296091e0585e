/*
 * Maps ad vendor names from the schema to Kotlin constants, with UNKNOWN__ catching any name the
 * client does not list.
 */
package dk.tv2.player.mobile.type

import com.apollographql.apollo3.api.EnumType

public enum class AdVendor(public val rawValue: String) {
  DFP("DFP"),
  DFPDAI("DFPDAI"),
  DFPPREROLL("DFPPREROLL"),
  GOOGLE("GOOGLE"),
  IGNORE("IGNORE"),
  UNKNOWN("UNKNOWN"),
  VELNODEX_CS("VELNODEX_CS"),
  VELNODEX_SS("VELNODEX_SS"),
  /**
   * UNKNOWN__ is kept out of the schema type and knownValues, unlike the schema's own UNKNOWN
   * value.
   */
  UNKNOWN__("UNKNOWN__");

  public companion object {
    public val type: EnumType = EnumType(
        "AdVendor", listOf(
        "DFP",
        "DFPDAI",
        "DFPPREROLL",
        "GOOGLE",
        "IGNORE",
        "UNKNOWN",
        "VELNODEX_CS",
        "VELNODEX_SS"
      )
    )

    /**
     * Does a linear scan by raw value, so "GOOGLE" gives GOOGLE and any unlisted string gives
     * UNKNOWN__.
     */
    public fun safeValueOf(rawValue: String): AdVendor =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__

    public fun knownValues(): Array<AdVendor> = arrayOf(
      DFP,
      DFPDAI,
      DFPPREROLL,
      GOOGLE,
      IGNORE,
      UNKNOWN,
      VELNODEX_CS,
      VELNODEX_SS
    )
  }
}
