/*
 * Names the cache lifetimes, in milliseconds, that callers pass as a cache duration.
 */
package dk.tv2.play.cache

enum class PlayCachePolicy(val durationMs: Long) {
    NETWORK_ONLY(0),
    SHORT_CACHE(SHORT_CACHE_TIME_MS),
    CURATED_PAGE_CACHE(CURATED_PAGE_CACHE_TIME_MS),
    NORMAL_CACHE(NORMAL_CACHE_TIME_MS),
    LONG_CACHE(LONG_CACHE_TIME_MS)
}

/**
 * These come to 30 seconds, 15 minutes, 1 hour and 24 hours.
 */
private const val SHORT_CACHE_TIME_MS: Long = 30_000L
private const val CURATED_PAGE_CACHE_TIME_MS: Long = 900_000L
private const val NORMAL_CACHE_TIME_MS: Long = 3_600_000L
private const val LONG_CACHE_TIME_MS: Long = 86_400_000L
