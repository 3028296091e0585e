/*
 * Mirrors the schema's MinBPS enum with an UNKNOWN__ fallback for raw strings it does not list.
 */
package dk.tv2.player.mobile.type

import com.apollographql.apollo3.api.EnumType

enum class MinBPS(val rawValue: String) {
    IGNORE("IGNORE"),
    MIN_BPS_150("MIN_BPS_150"),
    UNKNOWN__("UNKNOWN__");
    companion object {
        val type = EnumType(
            "MinBPS",
            listOf(
                    "IGNORE",
                    "MIN_BPS_150"
        )
        )
        /**
         * For example, "MIN_BPS_150" yields MIN_BPS_150 while "MIN_BPS_200" yields UNKNOWN__.
         */
        fun safeValueOf(rawValue: String) = values().find { it.rawValue == rawValue } ?: UNKNOWN__
        
        fun knownValues() = arrayOf(IGNORE,MIN_BPS_150)
    }
}
