/*
 * Pairs a query value with a timestamp; as a data class, equality compares both fields.
 */
package dk.tv2.tv2play.apollo.client

data class PlayQueryCacheObject(
    val query: Any,
    val timestamp: Long
)
