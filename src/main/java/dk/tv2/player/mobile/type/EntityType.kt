/*
 * Converts content kind names between GraphQL strings and Kotlin constants, with UNKNOWN__
 * absorbing any unrecognised string. The companion's type registers the six known names with
 * Apollo, safeValueOf maps incoming strings, and knownValues returns those same six constants.
 */
package dk.tv2.player.mobile.type

import com.apollographql.apollo3.api.EnumType

enum class EntityType(val rawValue: String) {
    BROADCAST("BROADCAST"),
    EPISODE("EPISODE"),
    EVENT("EVENT"),
    MOVIE("MOVIE"),
    PROGRAM("PROGRAM"),
    SERIES("SERIES"),
    /**
     * fallback value returned by safeValueOf for raw values that match no known value.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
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

        /**
         * Compares rawValue exactly and case-sensitively: "MOVIE" gives MOVIE, while "CLIP"
         * matches nothing and returns UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): EntityType {
            val values = values()
            return values.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
        }

        /**
         * Builds a new array on each call, in the same order as the type's list.
         */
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
