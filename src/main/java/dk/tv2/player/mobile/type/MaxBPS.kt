/*
 * Mirrors the schema's MaxBPS enum; unrecognised raw strings fall back to UNKNOWN__ instead of
 * failing.
 */
package dk.tv2.player.mobile.type

import com.apollographql.apollo3.api.EnumType

enum class MaxBPS(val rawValue: String) {
    IGNORE("IGNORE"),
    MAX_BPS_4000("MAX_BPS_4000"),
    MAX_BPS_5400("MAX_BPS_5400"),
    UNKNOWN__("UNKNOWN__");
    companion object {
        val type = EnumType(
            "MaxBPS",
            listOf(
                    "IGNORE",
                    "MAX_BPS_4000",
                    "MAX_BPS_5400"
        )
        )
        fun safeValueOf(rawValue: String) = values().find { it.rawValue == rawValue } ?: UNKNOWN__
        
        /**
         * Excludes UNKNOWN__, so it matches the three names the companion's type declares.
         */
        fun knownValues() = arrayOf(IGNORE,MAX_BPS_4000,MAX_BPS_5400)
    }
}
