package dk.tv2.tv2play.type

import com.apollographql.apollo3.api.EnumType

/**
 *  An enum describing the ratio of an image.
 *
 */
enum class ArtRatioType(
  val rawValue: String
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
   * Fallback enum when server has added an enum which the client has no knowledge of.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The GraphQL type corresponding to enum ArtRatioType
     */
    val type: EnumType = EnumType(
      "ArtRatioType",
      listOf("r13x5", "r16x9", "r19x5", "r21x9", "r42x9", "r4x3", "r7x10", "r7x6")
    )

    /**
     * Exact, case-sensitive match on rawValue; unmatched strings map to UNKNOWN__ instead of
     * throwing.
     */
    fun safeValueOf(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    /**
     * Leaves out UNKNOWN__, matching the names listed in type.
     */
    fun knownValues() = arrayOf(r13x5, r16x9, r19x5, r21x9, r42x9, r4x3, r7x10, r7x6)
  }
}
