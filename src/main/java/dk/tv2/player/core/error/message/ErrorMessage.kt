/*
 * Pairs a title with a message text that describe an error.
 */
package dk.tv2.player.core.error.message

data class ErrorMessage(val title: String,
                        val message: String)
