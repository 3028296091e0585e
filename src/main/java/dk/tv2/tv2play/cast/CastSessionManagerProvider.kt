package dk.tv2.tv2play.cast

import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.SessionManager
import timber.log.Timber

/**
 * Gives the cast framework's session manager, or null while the cast context is not set up (no
 * Google Play services, or before PlayApplication made it).
 */
class CastSessionManagerProvider {

    val sessionManager: SessionManager?
        get() = try {
            CastContext.getSharedInstance()?.sessionManager
        } catch (exception: IllegalStateException) {
            Timber.w(exception, "Cast context is not available")
            null
        }
}
