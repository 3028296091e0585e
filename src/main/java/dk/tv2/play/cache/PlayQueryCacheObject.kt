/*
 * Holds a cached value with the millisecond time it was stored.
 */
package dk.tv2.play.cache

data class PlayQueryCacheObject(val data: Any, val timestamp: Long)
