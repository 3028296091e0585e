/*
 * Maps the GraphQL enum SortType to Kotlin constants, each keeping its raw server string, with
 * UNKNOWN__ as a fallback outside the schema list.
 */
package dk.tv2.tv2play.type

import com.apollographql.apollo3.api.EnumType

enum class SortType(val rawValue: String) {
  alphabetical("alphabetical"),
  newest("newest"),
  popular("popular"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("SortType", listOf(
        "alphabetical",
        "newest",
        "popular"
    ))

    fun knownValues(): Array<SortType> = arrayOf(
        alphabetical,
        newest,
        popular
    )

    /**
     * Scans values() in order, so a string such as "oldest" returns UNKNOWN__ rather than
     * throwing.
     */
    fun safeValueOf(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
