/*
 * Bundles a concurrency error's title, description, response code, correlation id and exception
 * flag.
 */
package dk.tv2.player.ovp.concurrency

data class ConcurrencyError(
    val title: String,
    val description: String,
    val responseCode: Int,
    val correlationId: String,
    val isException: Boolean
)
