/*
 * Matches Branovex errors of type 22 when a request is present, and recovers by opening that same
 * request again on the session manager.
 */
package dk.tv2.player.core.error.handler

import com.branovex.android.player.exceptions.BranovexPlayerException

import dk.tv2.player.core.Request
import dk.tv2.player.core.session.SessionManager

internal object BehindLiveWindowErrorHandler: ErrorHandler {

    override fun handle(manager: SessionManager, error: Throwable, request: Request?) {
        // canHandle already requires a request, so this check only matters when handle is called
        // directly.
        if (request != null) {
            manager.open(request)
        }
    }

    override fun canHandle(error: Throwable, request: Request?) = request != null && isBehindLiveException(error)

    // Branovex error type 22 marks playback that fell behind the live window
    private fun isBehindLiveException(error: Throwable) =
            error is BranovexPlayerException && error.type == 22
}
