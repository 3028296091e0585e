package dk.tv2.tv2play.type

import com.apollographql.apollo3.api.EnumType

/**
 *  An enum describing the type of an Entity.
 *
 */
enum class EntityType(
  val rawValue: String
) {
  BROADCAST("BROADCAST"),
  EPISODE("EPISODE"),
  EVENT("EVENT"),
  MOVIE("MOVIE"),
  PROGRAM("PROGRAM"),
  SERIES("SERIES"),
  /**
   * Fallback enum when server has added an enum which the client has no knowledge of.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The GraphQL type corresponding to enum EntityType
     */
    val type: EnumType = EnumType(
      "EntityType",
      listOf("BROADCAST", "EPISODE", "EVENT", "MOVIE", "PROGRAM", "SERIES")
    )

    /**
     * Unrecognised values become UNKNOWN__ instead of throwing, so a new server value does not
     * break parsing.
     */
    fun safeValueOf(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    /**
     * Leaves out UNKNOWN__; keep this list and the names in type aligned.
     */
    fun knownValues() = arrayOf(BROADCAST, EPISODE, EVENT, MOVIE, PROGRAM, SERIES)
  }
}
