/*
 * Converts DRM system names between GraphQL strings and Kotlin constants, with UNKNOWN__ absorbing
 * any unrecognised string. NONE is an ordinary known value, separate from the UNKNOWN__ fallback.
 */
package dk.tv2.player.mobile.type

import com.apollographql.apollo3.api.EnumType

enum class Drm(val rawValue: String) {
    FAIRPLAY("FAIRPLAY"),
    NONE("NONE"),
    PLAYREADY("PLAYREADY"),
    WIDEVINE("WIDEVINE"),
    /**
     * fallback value returned by safeValueOf for raw values that match no known value.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
            "Drm",
            listOf(
                "FAIRPLAY",
                "NONE",
                "PLAYREADY",
                "WIDEVINE"
            )
        )

        /**
         * Matches on exact, case-sensitive rawValue: "WIDEVINE" gives WIDEVINE, but "Widevine"
         * gives UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): Drm {
            val values = values()
            return values.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
        }

        /**
         * Returns a new array of the four known values, leaving out UNKNOWN__.
         */
        fun knownValues(): Array<Drm> {
            return arrayOf(
                FAIRPLAY,
                NONE,
                PLAYREADY,
                WIDEVINE
            )
        }
    }
}
