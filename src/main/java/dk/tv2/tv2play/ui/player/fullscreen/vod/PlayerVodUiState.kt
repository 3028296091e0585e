/*
 * Holds Compose state for the VOD fullscreen player on top of PlayerUiState; private setters mean
 * callers change it only through the update, show and hide methods, and composables reading it
 * recompose on each change.
 */
package dk.tv2.tv2play.ui.player.fullscreen.vod

import androidx.annotation.DrawableRes
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import dk.tv2.tv2play.ui.player.overlay.PlayerPlaybackState
import dk.tv2.tv2play.ui.player.overlay.PlayerUiState

class PlayerVodUiState : PlayerUiState() {

    var subtitle by mutableStateOf("")
        private set

    /**
     * Starts at -1 until updateParentalResId stores a drawable resource id.
     */
    var parentalResId by mutableIntStateOf(-1)
        private set

    /**
     * Starts true, so related episodes show until hideRelatedEpisodes is called.
     */
    var isRelatedEpisodesShown by mutableStateOf(true)
        private set

    var isVideoEndingShown by mutableStateOf(false)
        private set

    /**
     * Recomputed from the inherited playbackState on every read; true for both playing and
     * buffering ad states.
     */
    val isAdPlaying: Boolean
        get() = playbackState == PlayerPlaybackState.PLAYING_AD || playbackState == PlayerPlaybackState.BUFFERING_AD

    fun updateSubtitle(newSubtitle: String) {
        subtitle = newSubtitle
    }

    fun updateParentalResId(@DrawableRes newParentalResId: Int) {
        parentalResId = newParentalResId
    }

    fun showRelatedEpisodes() {
        isRelatedEpisodesShown = true
    }

    fun hideRelatedEpisodes() {
        isRelatedEpisodesShown = false
    }

    fun showVideoEnding() {
        isVideoEndingShown = true
    }

    fun hideVideoEnding() {
        isVideoEndingShown = false
    }
}
