/*
 * Maps Cast MediaStatus player states to CastControlsMediaState. It keeps the last result and
 * whether an ad was playing between calls, so one instance must receive status updates in order.
 * Player states not listed in the when return the previous result.
 */
package dk.tv2.tv2play.ui.cast

import com.google.android.gms.cast.MediaStatus

class CastMediaStatusResolver {

    private var currentState = CastControlsMediaState.UNKNOWN
    private var isPlayingAds = false

    fun resolve(mediaStatus: MediaStatus): CastControlsMediaState {
        val playerState = mediaStatus.playerState
        when (playerState) {
            MediaStatus.PLAYER_STATE_IDLE -> {
                // An idle status right after an ad keeps the last state instead of reporting the
                // video as finished.
                if (!isPlayingAds) currentState = CastControlsMediaState.VIDEO_FINISHED
            }
            MediaStatus.PLAYER_STATE_PAUSED -> currentState = CastControlsMediaState.VIDEO_PAUSED
            MediaStatus.PLAYER_STATE_PLAYING -> {
                if (mediaStatus.isPlayingAd) {
                    currentState = CastControlsMediaState.ADS_PLAYING
                    isPlayingAds = true
                } else {
                    isPlayingAds = false
                    currentState = CastControlsMediaState.VIDEO_PLAYING
                }
            }
            // Buffering and loading return UNCHANGED and also store it. A later unlisted state, or
            // an idle one while isPlayingAds is still set, therefore returns UNCHANGED too.
            MediaStatus.PLAYER_STATE_BUFFERING -> currentState = CastControlsMediaState.UNCHANGED
            MediaStatus.PLAYER_STATE_LOADING -> currentState = CastControlsMediaState.UNCHANGED
        }
        return currentState
    }
}
