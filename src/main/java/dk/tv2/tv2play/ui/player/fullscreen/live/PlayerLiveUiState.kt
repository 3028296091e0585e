/*
 * Holds live-player screen state on top of PlayerUiState: each property is backed by Compose
 * mutableStateOf, so composables reading it recompose when a method below changes it. Setters are
 * private, so callers change values only through these methods, in any order.
 */
package dk.tv2.tv2play.ui.player.fullscreen.live

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import dk.tv2.tv2play.ui.player.overlay.PlayerUiState

class PlayerLiveUiState : PlayerUiState() {
    /**
     * Starts as an empty string; updateProgramTime stores any string as given, unchecked.
     */
    var programTime by mutableStateOf("")
        private set
    var contentProviderLogo by mutableStateOf("")
        private set
    /**
     * Each show/hide pair sets only its own flag, and repeating a call rewrites the same value.
     */
    var isBroadcastSelectorShown by mutableStateOf(false)
        private set
    var isPopupChannelEndAnimationShown by mutableStateOf(false)
        private set
    var isPlayFromBeginningButtonShown by mutableStateOf(false)
        private set

    fun updateProgramTime(newProgramTime: String) {
        programTime = newProgramTime
    }

    fun updateContentProviderLogo(newContentProviderLogo: String) {
        contentProviderLogo = newContentProviderLogo
    }

    fun showBroadcastSelector() {
        isBroadcastSelectorShown = true
    }

    fun hideBroadcastSelector() {
        isBroadcastSelectorShown = false
    }

    fun showPopupChannelEndAnimation() {
        isPopupChannelEndAnimationShown = true
    }

    fun hidePopupChannelEndAnimation() {
        isPopupChannelEndAnimationShown = false
    }

    fun showPlayFromBeginningButton() {
        isPlayFromBeginningButtonShown = true
    }

    fun hidePlayFromBeginningButton() {
        isPlayFromBeginningButtonShown = false
    }
}
