/*
 * Maps raw error code strings onto enum constants through from, which falls back to UNKNOWN_ERROR
 * and stores the unmatched string in it.
 */
package dk.tv2.player.core.apollo.errors

/**
 * Declared var so unknown can write the raw string into UNKNOWN_ERROR.
 */
enum class PlaybackErrorType(var value: String) {

    DEVICE_NOT_GRANTED("DeviceNotGranted"),
    CONCURRENCY_LIMIT_VIOLATION("ConcurrencyLimitViolation"),
    CONCURRENCY_LIMIT_VIOLATION_AUTH("ConcurrencyLimitViolationAuth"),
    CONCURRENCY_LIMIT_VIOLATION_CLIENT_ID("ConcurrencyLimitViolationClientId"),
    CONCURRENCY_LIMIT_VIOLATION_IP("ConcurrencyLimitViolationIp"),
    CONCURRENCY_LIMIT_VIOLATION_SUBJ("ConcurrencyLimitViolationSubj"),
    DOES_NOT_EXIST("DoesNotExist"),
    ENTITLEMENT_VALIDATION_ERROR("EntitlementValidationError"),
    ENTITLEMENT_VALIDATION_HEAVY_TRAFFIC("EntitlementValidationHeavyTraffic"),
    EXPIRED("Expired"),
    EXPIRED_RESTRICTION("ExpiredRestriction"),
    FORMAT_NOT_AVAILABLE("FormatNotAvailable"),
    INVALID_AUTH_TOKEN("InvalidAuthToken"),
    IP_BLOCKED("IpBlocked"),
    GEO_LOCATION_BLOCKED("GeoLocationBlocked"),
    LICENSE_NOT_GRANTED("LicenseNotGranted"),
    NO_DOWNLOAD_URL("NoDownloadUrl"),
    NO_FILES("NoFiles"),
    NO_PUBLIC_URLS("NoPublicUrls"),
    NO_STREAMING_URL("NoStreamingUrl"),
    NOT_APPROVED("NotApproved"),
    NOT_AVAILABLE_RESTRICTION("NotAvailableRestriction"),
    NOT_YET_AVAILABLE("NotYetAvailable"),
    NOT_YET_AVAILABLE_RESTRICTION("NotYetAvailableRestriction"),
    DUPLICATE_LIVE_STREAM_VIOLATION("DuplicateLiveStreamViolation"),
    NON_SUPPORTED_VERSION("NonSupportedVersion"),
    HTTP_ERROR("HttpError"),
    UNKNOWN_ERROR("");

    companion object {
        /**
         * UNKNOWN_ERROR is one shared instance, so apply changes its value for every holder of it,
         * and the last unmatched string wins.
         */
        private fun unknown(rawValue: String) = UNKNOWN_ERROR.apply { value = rawValue }

        /**
         * Scans the constants in order with an exact, case-sensitive match on value; "Expired"
         * gives EXPIRED, while "Foo" gives UNKNOWN_ERROR with value "Foo", and a repeat of "Foo"
         * then matches it directly.
         */
        fun from(rawValue: String) = values().firstOrNull { it.value == (rawValue) } ?: unknown(rawValue)
    }
}
