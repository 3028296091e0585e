/*
 * Mirrors the schema's Lar enum as Kotlin constants; any raw string outside the five known names
 * resolves to UNKNOWN__ rather than throwing.
 */
package dk.tv2.player.mobile.type

import com.apollographql.apollo3.api.EnumType

enum class Lar(val rawValue: String) {
    GOOGLE("GOOGLE"),
    IGNORE("IGNORE"),
    NO_LAR("NO_LAR"),
    VELNODEX_CS("VELNODEX_CS"),
    VELNODEX_SS("VELNODEX_SS"),
    UNKNOWN__("UNKNOWN__");
    companion object {
        val type = EnumType(
            "Lar",
            listOf(
                    "GOOGLE",
                    "IGNORE",
                    "NO_LAR",
                    "VELNODEX_CS",
                    "VELNODEX_SS"
        )
        )
        /**
         * Matching is exact and case-sensitive, so "GOOGLE" maps to GOOGLE but "google" maps to
         * UNKNOWN__.
         */
        fun safeValueOf(rawValue: String) = values().find { it.rawValue == rawValue } ?: UNKNOWN__
        
        fun knownValues() = arrayOf(GOOGLE,IGNORE,NO_LAR,VELNODEX_CS,VELNODEX_SS)
    }
}
