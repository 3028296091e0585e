/*
 * Routes playback errors to the first registered handler that accepts them and tells listeners how
 * the error ended. An error taken by a handler reaches listeners as non-fatal. An error no handler
 * accepts reaches them as fatal. Every handler is told when a new session starts.
 */
package dk.tv2.player.core.error

import dk.tv2.player.core.Request
import dk.tv2.player.core.error.handler.ErrorHandler
import dk.tv2.player.core.error.listener.PlayerErrorListener
import dk.tv2.player.core.meta.Meta
import dk.tv2.player.core.session.SessionListener
import dk.tv2.player.core.session.SessionManager
import dk.tv2.player.core.utils.extension.register
import dk.tv2.player.core.utils.rx.BreadcrumbException
import io.reactivex.rxjava3.exceptions.CompositeException

/**
 * Main error handling component.
 */
class MainErrorHandler : SessionListener {

    /**
     * Order matters here, because the first handler whose canHandle returns true takes the error.
     */
    private val handlers = mutableListOf<ErrorHandler>()
    private val listeners = mutableListOf<PlayerErrorListener>()

    fun onError(manager: SessionManager, error: Throwable, request: Request? = null) {
        // The first exception inside the composite that is not a BreadcrumbException is unwrapped.
        // If every inner exception is a breadcrumb, the composite itself is handled.
        if (error is CompositeException) {
            val actualError = error.exceptions.firstOrNull { it !is BreadcrumbException }
            handle(manager, actualError ?: error, request)
        } else {
            handle(manager, error, request)
        }
    }

    override fun onSessionStarted(info: Meta) {
        handlers.forEach { it.onNewSession() }
    }

    // region Public methods

    fun addHandler(handler: ErrorHandler) {
        handlers.register(handler)
    }

    fun removeHandler(handler: ErrorHandler) {
        handlers.remove(handler)
    }

    fun addListener(listener: PlayerErrorListener) {
        listeners.register(listener)
    }

    fun removeListener(listener: PlayerErrorListener) {
        listeners.remove(listener)
    }

    // endregion

    // region Private methods

    private fun handle(manager: SessionManager, error: Throwable, request: Request?) {
        val handler = getHandler(error, request)
        if (handler != null) {
            // The handler acts before listeners hear of the error, so listeners see it after any
            // recovery has been started.
            handler.handle(manager, error, request)
            notifyNonFatalError(error)
        } else {
            notifyFatalError(error)
        }
    }

    private fun getHandler(error: Throwable, request: Request?): ErrorHandler? =
        handlers.firstOrNull { it.canHandle(error, request) }

    private fun notifyFatalError(error: Throwable) {
        listeners.forEach { it.onFatalPlaybackError(error) }
    }

    private fun notifyNonFatalError(error: Throwable) {
        listeners.forEach { it.onNonFatalPlaybackError(error) }
    }

    // endregion
}
