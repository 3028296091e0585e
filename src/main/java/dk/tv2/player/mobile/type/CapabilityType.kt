/*
 * Maps the schema's capability enum between raw GraphQL strings and Kotlin constants, with
 * UNKNOWN__ absorbing any string the client does not recognise. The companion's type gives Apollo
 * the enum's name and known values, safeValueOf converts incoming strings, and knownValues lists
 * every constant except the fallback.
 */
package dk.tv2.player.mobile.type

import com.apollographql.apollo3.api.EnumType

enum class CapabilityType(val rawValue: String) {
    AUDIOCODEC("AUDIOCODEC"),
    CODEC("CODEC"),
    DRM("DRM"),
    DYNAMICRANGE("DYNAMICRANGE"),
    FORMAT("FORMAT"),
    FRAMERATE("FRAMERATE"),
    LAR("LAR"),
    MAXBPS("MAXBPS"),
    MINBPS("MINBPS"),
    RESOLUTION("RESOLUTION"),
    SEGMENTATION("SEGMENTATION"),
    /**
     * fallback value returned by safeValueOf for raw values that match no known value.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Holds eleven raw names, one for each constant except UNKNOWN__.
         */
        val type: EnumType = EnumType(
            "CapabilityType",
            listOf(
                "AUDIOCODEC",
                "CODEC",
                "DRM",
                "DYNAMICRANGE",
                "FORMAT",
                "FRAMERATE",
                "LAR",
                "MAXBPS",
                "MINBPS",
                "RESOLUTION",
                "SEGMENTATION"
            )
        )

        /**
         * Scans values() in order and matches rawValue exactly and case-sensitively: "DRM" gives
         * DRM, while "drm" gives UNKNOWN__ instead of throwing as valueOf would.
         */
        fun safeValueOf(rawValue: String): CapabilityType {
            val values = values()
            return values.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
        }

        /**
         * Builds a new array on each call, so changing the result never affects later calls.
         */
        fun knownValues(): Array<CapabilityType> {
            return arrayOf(
                AUDIOCODEC,
                CODEC,
                DRM,
                DYNAMICRANGE,
                FORMAT,
                FRAMERATE,
                LAR,
                MAXBPS,
                MINBPS,
                RESOLUTION,
                SEGMENTATION
            )
        }
    }
}
