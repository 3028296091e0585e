package dk.tv2.player.core.error.message

/**
 * Fallback provider that accepts any error and returns an ErrorMessage with an empty title and
 * message.
 */
internal object EmptyErrorMessageProvider: ErrorMessageProvider {
    override fun getErrorMessage(error: Throwable) = ErrorMessage("", "")

    override fun canHandle(error: Throwable) = true
}
