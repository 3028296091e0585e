package dk.tv2.tv2play.apollo.cache

/**
 * Durations are in milliseconds: 30_000 is 30 seconds, 900_000 is 15 minutes, 3_600_000 is 1 hour
 * and 86_400_000 is 24 hours.
 */
private const val SHORT_CACHE_TIME_MS = 30_000L
private const val CURATED_PAGE_CACHE_TIME_MS = 900_000L
private const val NORMAL_CACHE_TIME_MS = 3_600_000L
private const val LONG_CACHE_TIME_MS = 86_400_000L

/**
 * Defines the duration of how long a query response should be cached in memory.
 */
enum class PlayCachePolicy(val durationMs: Long) {
    /**
     * Not cached at all.
     */
    NETWORK_ONLY(0),
    /**
     * Cached for 30 seconds.
     */
    SHORT_CACHE(SHORT_CACHE_TIME_MS),
    /**
     * Cached for 15 minutes.
     */
    CURATED_PAGE_CACHE(CURATED_PAGE_CACHE_TIME_MS),
    /**
     * Cached for 1 hour.
     */
    NORMAL_CACHE(NORMAL_CACHE_TIME_MS),
    /**
     * Cached for 24 hours.
     */
    LONG_CACHE(LONG_CACHE_TIME_MS)
}
