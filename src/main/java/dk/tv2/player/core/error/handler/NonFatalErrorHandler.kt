package dk.tv2.player.core.error.handler

import com.branovex.android.player.exceptions.BranovexPlayerException

import dk.tv2.player.core.Request
import dk.tv2.player.core.session.SessionManager

/**
 * Matches every Branovex error whose severity is not 2 and deliberately takes no action on it.
 */
internal object NonFatalErrorHandler: ErrorHandler {

    // severity 2 is fatal
    override fun canHandle(error: Throwable, request: Request?) =
            error is BranovexPlayerException && error.severity != 2

    override fun handle(manager: SessionManager, error: Throwable, request: Request?) {
        // non-fatal errors are ignored
    }
}
