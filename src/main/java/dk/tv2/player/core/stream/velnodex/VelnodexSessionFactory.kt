package dk.tv2.player.core.stream.velnodex

import android.os.Handler
import android.os.Looper
import com.velnodex.android.hls.analytic.Session
import com.velnodex.android.hls.analytic.SessionFactory
import com.velnodex.android.hls.analytic.SessionLive

internal object VelnodexSessionFactory {
    fun create(
        properties: Session.SessionProperties,
        onSuccess: (session: SessionLive) -> Unit,
        onError: (throwable: Throwable) -> Unit
    ): SessionFactory {
        // The payload is cast to Session. NO_ANALYTICS still plays through the proxy URL, so it
        // triggers no callback. A null payload or NOT_INITIALISED is reported through onError on
        // the main thread, since this callback runs on the session executor.
        return SessionFactory.createForLiveWithThread(
         { event ->
                val session = event.payload as Session?
                when (session?.state) {
                    Session.State.INITIALISED -> onSuccess(session as SessionLive)
                    Session.State.NO_ANALYTICS -> Unit
                    else -> Handler(Looper.getMainLooper()).post {
                        onError(
                            if (session != null) getError(session)
                            else IllegalStateException("Velnodex initialisation error: no session")
                        )
                    }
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
