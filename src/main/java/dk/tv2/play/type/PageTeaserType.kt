/*
 * Mirrors the GraphQL PageTeaserType enum. Each constant pairs with its wire string, and any
 * unlisted string maps to UNKNOWN__.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.EnumType

enum class PageTeaserType(
  val rawValue: String,
) {
  CATEGORY("CATEGORY"),
  CHANNEL("CHANNEL"),
  FOCUS_PAGE("FOCUS_PAGE"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType(
      "PageTeaserType",
      listOf(
        "CATEGORY",
        "CHANNEL",
        "FOCUS_PAGE"
      )
    )

    /**
     * Scans every constant, including UNKNOWN__, for an exact match, so "focus_page" in lower case
     * returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): PageTeaserType = values().find { it.rawValue == rawValue } ?: UNKNOWN__

    fun knownValues(): Array<PageTeaserType> {
      return arrayOf(
        CATEGORY,
        CHANNEL,
        FOCUS_PAGE
      )
    }
  }
}
