/*
 * Holds the cast screen's playback details in Compose snapshot state, so composables that read a
 * property recompose when it is written. Each backing property has a private setter. Callers
 * change values through the public video-prefixed wrappers or vodContentAvailable, which write
 * straight to the backing state. The defaults are empty strings, VOD type, not muted, not playing,
 * and -1 for the parental value.
 */
package dk.tv2.tv2play.ui.cast

import androidx.annotation.DrawableRes
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class CastPlaybackState(
    deviceName: String = "",
    playbackType: CastPlaybackType = CastPlaybackType.VOD,
    videoTitle: String = "",
    videoMuted: Boolean = false,
    videoPlaying: Boolean = false,
    videoImageUrl: String = "",
    videoStartOverAvailable: Boolean = false,
    videoSubtitle: String = "",
    videoContentProviderImageUrl: String = "",
    videoParentalRating: Int = -1,
) {
    /**
     * No wrapper writes deviceName, so only the constructor sets it.
     */
    var deviceName by mutableStateOf(deviceName)
        private set
    var type by mutableStateOf(playbackType)
        private set
    var imageUrl by mutableStateOf(videoImageUrl)
        private set
    /**
     * Changed only through vodContentAvailable. It starts from the constructor's
     * videoStartOverAvailable flag.
     */
    var hasVod by mutableStateOf(videoStartOverAvailable)
        private set
    var subtitle by mutableStateOf(videoSubtitle)
        private set
    var contentProviderImageUrl by mutableStateOf(videoContentProviderImageUrl)
        private set
    /**
     * Kept as an int state to avoid boxing. The constructor's -1 default sits beside a setter
     * below that is annotated to take a drawable resource id.
     */
    var parentalImageRes by mutableIntStateOf(videoParentalRating)
        private set
    var title by mutableStateOf(videoTitle)
        private set
    var isMuted by mutableStateOf(videoMuted)
        private set
    var isPlaying by mutableStateOf(videoPlaying)
        private set

    var videoType: CastPlaybackType
        get() = type
        set(playbackType) {
            type = playbackType
        }

    var videoTitle: String
        get() = title
        set(title) {
            this.title = title
        }

    var videoMuted: Boolean
        get() = isMuted
        set(muted) {
            isMuted = muted
        }

    var videoPlaying: Boolean
        get() = isPlaying
        set(playing) {
            isPlaying = playing
        }

    var videoSubtitle: String
        get() = subtitle
        set(subtitle) {
            this.subtitle = subtitle
        }

    var videoImageUrl: String
        get() = imageUrl
        set(url) {
            imageUrl = url
        }

    fun vodContentAvailable(available: Boolean) {
        hasVod = available
    }

    var videoContentProviderImageUrl: String
        get() = contentProviderImageUrl
        set(url) {
            contentProviderImageUrl = url
        }

    var videoParentalRating: Int
        get() = parentalImageRes
        set(@DrawableRes imageRes) {
            parentalImageRes = imageRes
        }
}
