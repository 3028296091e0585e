package dk.tv2.player.core.error.message

/**
 * Chooses the title and message shown for the errors it can handle.
 */
interface ErrorMessageProvider {

    fun canHandle(error: Throwable): Boolean

    fun getErrorMessage(error: Throwable): ErrorMessage
}
