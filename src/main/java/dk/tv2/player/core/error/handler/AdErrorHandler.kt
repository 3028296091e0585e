/*
 * Recognises ad playback failures and reacts to each one by telling the session manager that the
 * ad stream finished; handle does not look at the error or the request.
 */
package dk.tv2.player.core.error.handler

import com.google.ads.interactivemedia.v3.api.AdError

import dk.tv2.player.core.Request
import dk.tv2.player.core.error.error.AdPlaybackError
import dk.tv2.player.core.session.SessionManager
import dk.tv2.player.core.stream.IncompatibleStreamException
import dk.tv2.player.core.stream.ad.Ad
import dk.tv2.player.core.stream.ad.Vendor

internal object AdErrorHandler: ErrorHandler {

    override fun handle(manager: SessionManager, error: Throwable, request: Request?) {
        manager.onAdStreamFinished()
    }

    /**
     * An incompatible stream counts only when it is an Ad whose vendor is not Dai, so Dai ad
     * streams are not matched here.
     */
    override fun canHandle(error: Throwable, request: Request?) = error is AdPlaybackError ||
            error is AdError ||
            (error is IncompatibleStreamException &&
                    error.stream is Ad &&
                    error.stream.vendor != Vendor.Dai)

}
