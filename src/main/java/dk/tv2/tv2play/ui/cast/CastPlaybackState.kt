package dk.tv2.tv2play.ui.cast

import androidx.annotation.DrawableRes
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Each field is snapshot state, so composables that read it recompose when a setter changes it.
 * Only the setters below can write from outside the class.
 */
internal class CastPlaybackState(
    deviceName: String = "",
    type: CastPlaybackType = CastPlaybackType.VOD,
    title: String = "",
    isMuted: Boolean = false,
    isPlaying: Boolean = false,
    imageUrl: String = "",
    hasVod: Boolean = false,
    subtitle: String = "",
    contentProviderImageUrl: String = "",
    parentalImageRes: Int = -1,
) {
    var deviceName by mutableStateOf(deviceName)
        private set
    var type by mutableStateOf(type)
        private set
    var imageUrl by mutableStateOf(imageUrl)
        private set
    var hasVod by mutableStateOf(hasVod)
        private set
    var subtitle by mutableStateOf(subtitle)
        private set
    var contentProviderImageUrl by mutableStateOf(contentProviderImageUrl)
        private set
    /**
     * An Int state holder avoids boxing. -1 is the value until a rating image is set.
     */
    var parentalImageRes by mutableIntStateOf(parentalImageRes)
        private set
    var title by mutableStateOf(title)
        private set
    var isMuted by mutableStateOf(isMuted)
        private set
    var isPlaying by mutableStateOf(isPlaying)
        private set

    fun setVideoType(playbackType: CastPlaybackType) {
        type = playbackType
    }

    fun setVideoTitle(title: String) {
        this.title = title
    }

    fun setVideoMuted(muted: Boolean) {
        isMuted = muted
    }

    fun setVideoPlaying(playing: Boolean) {
        isPlaying = playing
    }

    fun setVideoSubtitle(subtitle: String) {
        this.subtitle = subtitle
    }

    fun setVideoImageUrl(url: String) {
        imageUrl = url
    }

    fun vodContentAvailable(available: Boolean) {
        hasVod = available
    }

    fun setVideoContentProviderImageUrl(url: String) {
        contentProviderImageUrl = url
    }

    fun setVideoParentalRating(@DrawableRes imageRes: Int) {
        parentalImageRes = imageRes
    }
}
