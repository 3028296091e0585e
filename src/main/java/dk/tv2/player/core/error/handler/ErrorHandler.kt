/*
 * Contract for error handlers: canHandle tests an error, handle reacts through the session
 * manager, and onNewSession resets any per-session state.
 */
package dk.tv2.player.core.error.handler

import dk.tv2.player.core.Request
import dk.tv2.player.core.session.SessionManager

interface ErrorHandler {
    fun canHandle(error: Throwable, request: Request? = null): Boolean
    fun handle(manager: SessionManager, error: Throwable, request: Request? = null)
    fun onNewSession() {}
}
