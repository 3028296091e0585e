/*
 * Forwards cast framework session callbacks and media client events to the CastListeners in one
 * shared set. A start or resume attaches a status callback and a progress listener to the
 * session's RemoteMediaClient. An end, or a failed start or resume, detaches them, so at most one
 * client is held. Errors reach listeners only through onCastError, which this class never calls
 * itself.
 */
package dk.tv2.tv2play.cast

import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Hears the cast session manager (cast sessions only give media events) and the session's remote media client and passes what it hears to
 * every registered CastListener: session start and end, media status changes and playback progress.
 */
class CastStatePromoter : StatePromoter, SessionManagerListener<Session> {

    /**
     * Copy-on-write, so a listener can remove itself during a dispatch loop, which walks a
     * snapshot; adding the same listener twice keeps one entry.
     */
    private val listeners = CopyOnWriteArraySet<CastListener>()

    private var remoteMediaClient: RemoteMediaClient? = null

    private val mediaCallback = object : RemoteMediaClient.Callback() {
        override fun onStatusUpdated() {
            listeners.forEach { it.onCastStatusUpdated() }
        }
    }

    private val progressListener = RemoteMediaClient.ProgressListener { progressMs, durationMs ->
        listeners.forEach { it.onCastProgressChanged(progressMs, durationMs) }
    }

    override fun addCastListener(listener: CastListener) {
        listeners.add(listener)
    }

    override fun removeCastListener(listener: CastListener) {
        listeners.remove(listener)
    }

    fun onCastError(error: Throwable) {
        listeners.forEach { it.onCastError(error) }
    }

    override fun onSessionStarted(session: Session, sessionId: String) {
        attach(session)
        listeners.forEach { it.onCastSessionStarted() }
    }

    override fun onSessionResumed(session: Session, wasSuspended: Boolean) {
        // A resumed session is announced as started, so listeners treat both alike.
        attach(session)
        listeners.forEach { it.onCastSessionStarted() }
    }

    override fun onSessionEnded(session: Session, error: Int) {
        detach()
        listeners.forEach { it.onCastSessionEnded() }
    }

    override fun onSessionStartFailed(session: Session, error: Int) {
        // A failed start tells listeners nothing; it only drops any attached client.
        detach()
    }

    override fun onSessionResumeFailed(session: Session, error: Int) {
        detach()
    }

    override fun onSessionSuspended(session: Session, reason: Int) = Unit

    override fun onSessionStarting(session: Session) = Unit

    override fun onSessionEnding(session: Session) = Unit

    override fun onSessionResuming(session: Session, sessionId: String) = Unit

    private fun attach(session: Session) {
        // Detaching first keeps a repeated start or resume from leaving callbacks on the earlier
        // client; a session that is not a CastSession leaves the client null.
        detach()
        remoteMediaClient = (session as? CastSession)?.remoteMediaClient?.also {
            it.registerCallback(mediaCallback)
            it.addProgressListener(progressListener, PROGRESS_INTERVAL_MS)
        }
    }

    private fun detach() {
        remoteMediaClient?.let {
            it.unregisterCallback(mediaCallback)
            it.removeProgressListener(progressListener)
        }
        remoteMediaClient = null
    }

    private companion object {
        const val PROGRESS_INTERVAL_MS = 1000L
    }
}
