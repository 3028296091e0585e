package dk.tv2.tv2play.cast

import com.google.android.gms.cast.framework.CastState

/**
 * Holds the last CastState that MainActivity reported, for analytics to tell whether a cast device
 * is connected.
 */
class CastStateHolder {

    @Volatile
    private var state: Int = CastState.NO_DEVICES_AVAILABLE

    fun setState(state: Int) {
        this.state = state
    }

    fun wasConnected(): Boolean = state == CastState.CONNECTED
}
