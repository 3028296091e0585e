/*
 * Maps the GraphQL enum SortType to lowercase Kotlin constants, whose names match the raw strings
 * exactly.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.EnumType

enum class SortType(val rawValue: String) {
    alphabetical("alphabetical"), 
    newest("newest"), 
    popular("popular"), 
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
                name = "SortType",
                values = listOf("alphabetical", "newest", "popular")
                )

        /**
         * Uses an exact, case-sensitive match, so "newest" gives newest, while "Newest" or
         * "oldest" gives UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): SortType {
            return values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
        }

        fun knownValues(): Array<SortType> {
            return arrayOf(
          alphabetical, 
          newest, 
          popular)
        }
    }
}
