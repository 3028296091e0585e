/*
 * Pairs a cached value of any type with its Long timestamp.
 */
package dk.tv2.tv2play.apollo.cache

data class CacheObject(
	val data: Any,
	val timeStamp: Long
)
