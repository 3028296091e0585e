/*
 * Mirrors a GraphQL enum in Kotlin. Each constant keeps its wire string, and any string that is
 * not listed falls back to UNKNOWN__.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.EnumType

enum class DetailsViewContentInfoPartType(
  val rawValue: String,
) {
  IMAGEURL("IMAGEURL"),
  LOGO("LOGO"),
  PG("PG"),
  TEXT("TEXT"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType(
      "DetailsViewContentInfoPartType",
      listOf(
        "IMAGEURL",
        "LOGO",
        "PG",
        "TEXT"
      )
    )

    /**
     * Matching on rawValue is exact and case-sensitive, so "pg" or any new server value yields
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): DetailsViewContentInfoPartType =
      values().find { it.rawValue == rawValue } ?: UNKNOWN__

    fun knownValues(): Array<DetailsViewContentInfoPartType> {
      return arrayOf(
        IMAGEURL,
        LOGO,
        PG,
        TEXT
      )
    }
  }
}
