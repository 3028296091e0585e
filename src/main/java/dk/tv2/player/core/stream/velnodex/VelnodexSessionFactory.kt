package dk.tv2.player.core.stream.velnodex

import com.velnodex.android.hls.analytic.Session
import com.velnodex.android.hls.analytic.SessionFactory
import com.velnodex.android.hls.analytic.SessionLive

internal object VelnodexSessionFactory {
    fun create(
        properties: Session.SessionProperties,
        onSuccess: (session: SessionLive) -> Unit,
        onError: (throwable: Throwable) -> Unit
    ): SessionFactory {
        // The payload is cast to Session. A null payload or any state other than INITIALISED
        // triggers no callback.
        return SessionFactory.createForLiveWithThread(
         { event ->
                val session = event.payload as Session?
                when (session?.state) {
                    Session.State.INITIALISED -> onSuccess(session as SessionLive)
                    else -> Unit
                }
            },properties)
    }

    /**
     * Puts the session result code in an IllegalStateException message.
     */
    private fun getError(session: Session): Throwable {
        return IllegalStateException(
            ("Velnodex initialisation error: "
                    + session.resultCode
                    + " "
                    + "$")
        )
    }
}
