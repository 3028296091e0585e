/*
 * Maps the ArtRatioType schema enum to Kotlin constants, each carrying its raw string, with
 * UNKNOWN__ as the fallback for unrecognized strings.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.EnumType

enum class ArtRatioType(
  val rawValue: String,
) {
  r13x5("r13x5"),
  r16x9("r16x9"),
  r19x5("r19x5"),
  r21x9("r21x9"),
  r42x9("r42x9"),
  r4x3("r4x3"),
  r7x10("r7x10"),
  r7x6("r7x6"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The descriptor lists only the eight known raw values, not UNKNOWN__.
     */
    val type: EnumType = EnumType(
      name = "ArtRatioType",
      values = listOf(
        "r13x5",
        "r16x9",
        "r19x5",
        "r21x9",
        "r42x9",
        "r4x3",
        "r7x10",
        "r7x6"
      )
    )

    /**
     * Linear search by raw string. An unlisted input such as "abc" returns UNKNOWN__ rather than
     * throwing as valueOf would.
     */
    fun safeValueOf(rawValue: String): ArtRatioType =
      values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    /**
     * Returns an array containing all known values in declaration order.
     */
    fun knownValues(): Array<ArtRatioType> = arrayOf(
      r13x5,
      r16x9,
      r19x5,
      r21x9,
      r42x9,
      r4x3,
      r7x10,
      r7x6
    )
  }
}
