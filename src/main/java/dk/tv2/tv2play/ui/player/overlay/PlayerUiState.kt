/*
 * Holds the Compose-observable state shared by player overlays: title, volume, playback phase,
 * subtitles state and control visibility. Setters are private, so every change goes through the
 * update and show/hide methods. Composables that read these values recompose when they change.
 */
package dk.tv2.tv2play.ui.player.overlay

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

abstract class PlayerUiState {
    var title by mutableStateOf("")
        private set

    /**
     * Starts at DEFAULT_VOLUME. isAudioMuted is true only at exactly 0f, so a small nonzero volume
     * such as 0.01f counts as unmuted.
     */
    var volume by mutableFloatStateOf(DEFAULT_VOLUME)
        private set

    var playbackState by mutableStateOf(PlayerPlaybackState.BUFFERING)
        private set

    var subtitlesState by mutableStateOf(PlayerSubtitlesState.AVAILABLE)
        private set

    private var controlsVisibility by mutableStateOf(PlayerVisibility.GONE)

    /**
     * Ad playback counts as playing; BUFFERING_AD and PAUSED do not.
     */
    val isPlaying: Boolean
        get() = playbackState == PlayerPlaybackState.PLAYING
                || playbackState == PlayerPlaybackState.PLAYING_AD

    val isControlsVisible: Boolean
        get() = controlsVisibility == PlayerVisibility.VISIBLE

    val isAudioMuted: Boolean
        get() = volume == 0f


    /**
     * False for UNAVAILABLE and DISABLED.
     */
    val isSubtitlesButtonAvailable: Boolean
        get() = subtitlesState == PlayerSubtitlesState.AVAILABLE
                || subtitlesState == PlayerSubtitlesState.ACTIVE

    fun updateTitle(newTitle: String) {
        title = newTitle
    }

    fun updateVolume(newVolume: Float) {
        volume = newVolume
    }

    fun updatePlaybackState(newPlaybackState: PlayerPlaybackState) {
        playbackState = newPlaybackState
    }

    fun updateSubtitlesState(newSubtitlesState: PlayerSubtitlesState) {
        subtitlesState = newSubtitlesState
    }

    fun showControls() {
        controlsVisibility = PlayerVisibility.VISIBLE
    }

    fun hideControls() {
        controlsVisibility = PlayerVisibility.GONE
    }

    companion object {
        const val DEFAULT_VOLUME = 0.33f
    }
}
