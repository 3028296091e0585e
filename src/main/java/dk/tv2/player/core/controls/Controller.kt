/*
 * Routes player-control and session callbacks to the stream controller and session manager, gating
 * every start behind focus. When focus is gained, the session is opened, and when focus is lost,
 * it is closed. The last opened request is remembered so that restart and background resume can
 * reopen it. open and openRadio run through the throttler. close stops the throttler, closes the
 * session and drops focus.
 */
package dk.tv2.player.core.controls

import android.graphics.Bitmap
import dk.tv2.player.core.Request
import dk.tv2.player.core.playbackfocus.app.Focus
import dk.tv2.player.core.session.SessionListener
import dk.tv2.player.core.session.SessionManager
import dk.tv2.player.core.stream.StreamController

class Controller internal constructor(
    private val sessionManager: SessionManager,
    private val streamController: StreamController,
    private val focus: Focus,
    private val throttler: Throttler = Throttler()
) : PlayerControls.Listener, SessionListener {

    /**
     * This is the request last passed to open or openRadio, and it is null before that. While it
     * is null, restart and background resume neither open nor close a session.
     */
    private var request: Request? = null

    /**
     * Pausing releases focus, so a resume must request focus again before playback continues.
     */
    override fun onPauseRequested() {
        streamController.onPauseRequested()
        focus.drop()
    }

    override fun onResumeRequested() {
        focus.request(
            onFocusGained = {
                streamController.onResumeRequested()
            },
            onFocusLost = {
                streamController.onPauseRequested()
            }
        )
    }

    override fun onVolumeChanged(currentVolume: Int) {
        streamController.onVolumeChanged(currentVolume)
    }

    override fun onRestartRequested() {
        focus.request(
            onFocusGained = {
                request?.let { sessionManager.open(it) }
            },
            onFocusLost = {
                if(request != null) {
                    sessionManager.close()
                }
            }
        )
    }

    /**
     * Stores the result of updateStartPosition(startPositionMs) as the request, then opens it once
     * focus is gained.
     */
    fun onBackgroundVodResume(startPositionMs: Long) {
        focus.request(
            onFocusGained = {
                request = request?.updateStartPosition(startPositionMs)
                request?.let { sessionManager.open(it) }
            },
            onFocusLost = {
                if(request != null) {
                    sessionManager.close()
                }
            }
        )
    }

    override fun onStopRequested() {
        close()
    }

    override fun onSeekTo(positionMs: Long) {
        streamController.onSeekTo(positionMs)
    }

    override fun onSeekProgressChanged(positionMs: Long, onThumb: (Bitmap) -> Unit) {
        streamController.onSeekProgressChanged(positionMs, onThumb)
    }

    override fun onSubtitlesEnabled() {
        streamController.onSubtitlesEnabled()
    }

    override fun onSubtitlesDisabled() {
        streamController.onSubtitlesDisabled()
    }

    fun open(request: Request) {
        // The request is stored inside the throttled block, so it changes only when the throttler
        // runs that block.
        throttler.throttle {
            this.request = request
            focus.request(
                onFocusGained = {
                    sessionManager.open(request)
                },
                onFocusLost = {
                    sessionManager.close()
                }
            )
        }
    }

    fun openRadio(request: Request) {
        throttler.throttle {
            this.request = request
            focus.request(
                onFocusGained = {
                    sessionManager.openRadioSession(request)
                },
                onFocusLost = {
                    sessionManager.close()
                }
            )
        }
    }

    /**
     * The stored request is not cleared here, so a later restart can reopen it.
     */
    fun close() {
        throttler.stop()
        sessionManager.close()
        focus.drop()
    }
}
