package dk.tv2.tv2play.type

import com.apollographql.apollo3.api.EnumType

/**
 *  An enum describing the type of content for a part of content info
 *
 */
enum class DetailsViewContentInfoPartType(
  val rawValue: String
) {
  IMAGEURL("IMAGEURL"),
  LOGO("LOGO"),
  PG("PG"),
  TEXT("TEXT"),
  /**
   * Fallback enum when server has added an enum which the client has no knowledge of.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The GraphQL type corresponding to enum DetailsViewContentInfoPartType
     */
    val type: EnumType = EnumType(
      "DetailsViewContentInfoPartType",
      listOf("IMAGEURL", "LOGO", "PG", "TEXT")
    )

    /**
     * Unrecognised values become UNKNOWN__ instead of throwing, so a new server value does not
     * break parsing.
     */
    fun safeValueOf(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    /**
     * Leaves out UNKNOWN__, matching the names listed in type.
     */
    fun knownValues() = arrayOf(IMAGEURL, LOGO, PG, TEXT)
  }
}
