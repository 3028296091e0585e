/*
 * Converts dynamic range names between GraphQL strings and Kotlin constants, with UNKNOWN__
 * absorbing any string other than HDR, IGNORE or SDR.
 */
package dk.tv2.player.mobile.type

import com.apollographql.apollo3.api.EnumType

enum class DynamicRange(val rawValue: String) {
    HDR("HDR"),
    IGNORE("IGNORE"),
    SDR("SDR"),
    /**
     * fallback value returned by safeValueOf for raw values that match no known value.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
            "DynamicRange",
            listOf(
                "HDR",
                "IGNORE",
                "SDR"
            )
        )

        /**
         * Matches on exact, case-sensitive rawValue, so "hdr" returns UNKNOWN__ rather than HDR.
         */
        fun safeValueOf(rawValue: String): DynamicRange {
            val values = values()
            return values.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
        }

        /**
         * Returns a new array of the three known values, leaving out UNKNOWN__.
         */
        fun knownValues(): Array<DynamicRange> {
            return arrayOf(
                HDR,
                IGNORE,
                SDR
            )
        }
    }
}
