/*
 * IllegalStateException for missing tokens; its message may be null.
 */
package dk.tv2.player.core.error.error

class NoTokensException(message: String? = null) : IllegalStateException(message)
