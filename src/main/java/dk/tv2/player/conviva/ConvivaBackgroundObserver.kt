package dk.tv2.player.conviva

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.conviva.sdk.ConvivaAnalytics

/**
 * Follows whether the app is in the foreground and tells Conviva when it moves between foreground
 * and background.
 */
class ConvivaBackgroundObserver : DefaultLifecycleObserver {

    var state: AppLifecycleState = AppLifecycleState.UNKNOWN
        private set

    fun observe() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        state = AppLifecycleState.FOREGROUNDED
        ConvivaAnalytics.reportAppForegrounded()
    }

    override fun onStop(owner: LifecycleOwner) {
        state = AppLifecycleState.BACKGROUNDED
        ConvivaAnalytics.reportAppBackgrounded()
    }
}
