/*
 * Error pairing an ErrorMessage with its originating throwable as cause.
 */
package dk.tv2.player.core.promoter

import dk.tv2.player.core.error.message.ErrorMessage

class PlayerErrorException(
    val errorMessage: ErrorMessage,
    val origin: Throwable
) : Throwable(message = errorMessage.message, cause = origin)
