/*
 * Asks each provider in list order and uses the first one that accepts the error. If none accepts,
 * or the list is empty, defaultProvider answers.
 */
package dk.tv2.player.core.error.message

internal class MainErrorMessageProvider(private val providers : List<ErrorMessageProvider>,
                                        private var defaultProvider: ErrorMessageProvider) {

    fun getErrorMessage(error: Throwable): ErrorMessage =
            providers.firstOrNull { it.canHandle(error) }
                    ?.run { getErrorMessage(error) }
                    ?: defaultProvider.getErrorMessage(error)
}
