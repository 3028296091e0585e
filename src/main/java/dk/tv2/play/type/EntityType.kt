/*
 * Mirrors the GraphQL EntityType enum. Each constant keeps its wire string in rawValue, and
 * strings that are not listed map to UNKNOWN__.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.EnumType

enum class EntityType(
  val rawValue: String,
) {
  BROADCAST("BROADCAST"),
  EPISODE("EPISODE"),
  EVENT("EVENT"),
  MOVIE("MOVIE"),
  PROGRAM("PROGRAM"),
  SERIES("SERIES"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * Lists only the six schema values, because UNKNOWN__ is a client-side fallback that the
     * schema does not define.
     */
    val type: EnumType = EnumType(
      "EntityType",
      listOf(
        "BROADCAST",
        "EPISODE",
        "EVENT",
        "MOVIE",
        "PROGRAM",
        "SERIES"
      )
    )

    fun safeValueOf(rawValue: String): EntityType = values().find { it.rawValue == rawValue } ?: UNKNOWN__

    fun knownValues(): Array<EntityType> {
      return arrayOf(
        BROADCAST,
        EPISODE,
        EVENT,
        MOVIE,
        PROGRAM,
        SERIES
      )
    }
  }
}
