/*
 * Request body for lock calls; progress and userAction default to null.
 */
package dk.tv2.player.ovp.concurrency

data class LockBody(val guid: String, val token: String, val concurrencyAction: String, val progress: Int? = null, val userAction: String? = null)
