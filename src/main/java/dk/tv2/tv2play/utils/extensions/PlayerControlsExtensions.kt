/*
 * Extension functions on the generated view bindings of the VOD, live, offline and recovery player
 * screens switch the player overlay on and off. The overlay uses animated show/hide, and the
 * buffering and error states use plain show/hide. Show functions take flags that gate optional
 * controls. Hide functions hide every control without flags, so each later show re-applies the
 * caller's choices. The ConstraintLayout functions inflate a detached layout variant only to copy
 * its constraints onto the existing layout, which moves the current views for a new orientation
 * without rebuilding them.
 */
package dk.tv2.tv2play.utils.extensions

import android.content.Context
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import dk.tv2.tv2play.databinding.FragmentFullscreenPlayerBinding
import dk.tv2.tv2play.databinding.FragmentFullscreenPlayerLandBinding
import dk.tv2.tv2play.databinding.FragmentLiveFullscreenPlayerBinding
import dk.tv2.tv2play.databinding.FragmentLiveFullscreenPlayerLandBinding
import dk.tv2.tv2play.databinding.FragmentOfflinePlayerBinding
import dk.tv2.tv2play.databinding.FragmentOfflinePlayerLandBinding
import dk.tv2.tv2play.databinding.FragmentRecoveryFullscreenPlayerBinding
import dk.tv2.tv2play.utils.views.animateHide
import dk.tv2.tv2play.utils.views.animateShow
import dk.tv2.tv2play.utils.views.hide
import dk.tv2.tv2play.utils.views.show

/**
 * All three flags default to true. showPlaybackControls gates play/pause and both skip buttons
 * together, while seekBar is always shown. For example, showControls(showPlaybackControls = false)
 * shows the overlay, titles, seek bar, episodes and subtitles, but no transport buttons.
 */
fun FragmentFullscreenPlayerBinding.showControls(
    showPlaybackControls: Boolean = true,
    showSubtitles: Boolean = true,
    showRelatedEpisodes: Boolean = true
) {
    overlayView.animateShow()
    closeVideoButton.animateShow()
    playMuteButton.animateShow()
    playVolumeSeekBar.animateShow()
    castButton.animateShow()
    videoTitleTextView.animateShow()
    vodInfoContainer.animateShow()
    vodSubtitleTextView.animateShow()
    parentalImageView.animateShow()
    if(showPlaybackControls) {
        playPauseButton.animateShow()
    }

    if(showPlaybackControls) {
        skipBackwardButton.animateShow()
    }

    if(showPlaybackControls) {
        skipForwardButton.animateShow()
    }

    seekBar.animateShow()

    if(showRelatedEpisodes) {
        episodesTextView.animateShow()
    }

    if(showSubtitles) {
        subtitlesTexView.animateShow()
    }

}

/**
 * showPlayFromBeginning is the only flag that defaults to false, so the play-from-beginning button
 * appears only when a caller passes true. The logo, title and time are always shown.
 */
fun FragmentLiveFullscreenPlayerBinding.showLiveControls(
    showPlaybackControls: Boolean = true,
    showSubtitles: Boolean = true,
    showPlayFromBeginning: Boolean = false,
    showContentProviderSelector: Boolean = true,
    showProgressBar: Boolean = true
) {
    overlayView.animateShow()
    closeVideoButton.animateShow()
    playMuteButton.animateShow()
    playVolumeSeekBar.animateShow()
    castButton.animateShow()
    contentProviderLogo.animateShow()
    programTitle.animateShow()
    programTime.animateShow()
    if(showPlaybackControls) {
        playStopButton.animateShow()
    }
    if (showProgressBar) {
        liveProgressBar.animateShow()
    }
    if(showContentProviderSelector) {
        contentProvidersTextView.animateShow()
    }
    if(showSubtitles) {
        subtitlesTexView.animateShow()
    }
    if(showPlayFromBeginning) {
        playFromBeginningButton.animateShow()
    }
}

/**
 * This works like showControls but has no cast button, no episodes entry and no related-episodes
 * flag. Here seekBar is shown after the optional controls instead of before them.
 */
fun FragmentOfflinePlayerBinding.showOfflineControls(showPlaybackControls: Boolean = true, showSubtitles: Boolean = true) {
    overlayView.animateShow()
    closeVideoButton.animateShow()
    playMuteButton.animateShow()
    playVolumeSeekBar.animateShow()
    videoTitleTextView.animateShow()
    vodInfoContainer.animateShow()
    vodSubtitleTextView.animateShow()
    parentalImageView.animateShow()
    if(showPlaybackControls) {
        playPauseButton.animateShow()
    }

    if(showPlaybackControls) {
        skipBackwardButton.animateShow()
    }

    if(showPlaybackControls) {
        skipForwardButton.animateShow()
    }
    if(showSubtitles) {
        subtitlesTexView.animateShow()
    }
    seekBar.animateShow()
}

/**
 * Hides the same fifteen views that showControls can show, with no flags. Views a caller chose not
 * to show are hidden anyway, which has no visible effect.
 */
fun FragmentFullscreenPlayerBinding.hideControls() {
    overlayView.animateHide()
    closeVideoButton.animateHide()
    playMuteButton.animateHide()
    playVolumeSeekBar.animateHide()
    castButton.animateHide()
    videoTitleTextView.animateHide()
    vodInfoContainer.animateHide()
    vodSubtitleTextView.animateHide()
    parentalImageView.animateHide()
    playPauseButton.animateHide()
    skipBackwardButton.animateHide()
    skipForwardButton.animateHide()
    seekBar.animateHide()
    episodesTextView.animateHide()
    subtitlesTexView.animateHide()
}

/**
 * Mirrors showOfflineControls: thirteen views, with no cast or episodes.
 */
fun FragmentOfflinePlayerBinding.hideOfflineControls() {
    overlayView.animateHide()
    closeVideoButton.animateHide()
    playMuteButton.animateHide()
    playVolumeSeekBar.animateHide()
    videoTitleTextView.animateHide()
    vodInfoContainer.animateHide()
    vodSubtitleTextView.animateHide()
    parentalImageView.animateHide()
    playPauseButton.animateHide()
    skipBackwardButton.animateHide()
    skipForwardButton.animateHide()
    seekBar.animateHide()
    subtitlesTexView.animateHide()
}

/**
 * hideControls must run first. The calls after it then bring back only the close, overlay, volume,
 * mute, title and info views, so transport, seek, cast, episodes and subtitles stay hidden during
 * ads. With the order reversed, everything would end up hidden.
 */
fun FragmentFullscreenPlayerBinding.showAdControls() {
    hideControls()
    closeVideoButton.animateShow()
    overlayView.animateShow()
    playVolumeSeekBar.animateShow()
    playMuteButton.animateShow()
    videoTitleTextView.animateShow()
    vodInfoContainer.animateShow()
}

/**
 * The retry button uses plain show, not an animation. The overlay is then hidden and hideBuffering
 * runs last, which takes the progress spinner away.
 */
fun FragmentFullscreenPlayerBinding.showErrorControls() {
    retryButton.show()
    hideControls()
    hideBuffering()
}

/**
 * Swaps the retry button for the buffering state: the spinner shows and the transport buttons hide
 * while playback is attempted again.
 */
fun FragmentFullscreenPlayerBinding.hideErrorControls() {
    retryButton.hide()
    showBuffering()
}

/**
 * This is the live counterpart of the VOD error state, built from hideLiveControls and the live
 * buffering pair.
 */
fun FragmentLiveFullscreenPlayerBinding.showErrorControls() {
    retryButton.show()
    hideLiveControls()
    hideBuffering()
}

fun FragmentLiveFullscreenPlayerBinding.hideErrorControls() {
    retryButton.hide()
    showBuffering()
}

/**
 * Hides all thirteen views that showLiveControls can show, whatever flags were passed to it.
 */
fun FragmentLiveFullscreenPlayerBinding.hideLiveControls() {
    overlayView.animateHide()
    closeVideoButton.animateHide()
    playMuteButton.animateHide()
    playVolumeSeekBar.animateHide()
    castButton.animateHide()
    contentProviderLogo.animateHide()
    programTitle.animateHide()
    programTime.animateHide()
    playStopButton.animateHide()
    liveProgressBar.animateHide()
    contentProvidersTextView.animateHide()
    subtitlesTexView.animateHide()
    playFromBeginningButton.animateHide()
}

/**
 * The spinner and the single play/stop button swap places without animation.
 */
fun FragmentLiveFullscreenPlayerBinding.showBuffering() {
    videoProgressBar.show()
    playStopButton.hide()
}

fun FragmentLiveFullscreenPlayerBinding.hideBuffering() {
    videoProgressBar.hide()
    playStopButton.show()
}

/**
 * During VOD buffering all three transport buttons are hidden, so the spinner stands alone.
 * hideBuffering shows the same three buttons again.
 */
fun FragmentFullscreenPlayerBinding.showBuffering() {
    videoProgressBar.show()
    skipBackwardButton.hide()
    playPauseButton.hide()
    skipForwardButton.hide()
}

fun FragmentFullscreenPlayerBinding.hideBuffering() {
    videoProgressBar.hide()
    skipBackwardButton.show()
    playPauseButton.show()
    skipForwardButton.show()
}

/**
 * The popup is shown without animation, and none of the functions here hide it again.
 */
fun FragmentLiveFullscreenPlayerBinding.showPopupEndAnimation() {
    popupAnimationView.show()
}

/**
 * Same spinner and play/stop swap as the live buffering pair.
 */
fun FragmentRecoveryFullscreenPlayerBinding.showBuffering() {
    videoProgressBar.show()
    playStopButton.hide()
}

fun FragmentRecoveryFullscreenPlayerBinding.hideBuffering() {
    videoProgressBar.hide()
    playStopButton.show()
}

/**
 * The recovery screen exposes only five overlay views. The play/stop button is the only optional
 * one.
 */
fun FragmentRecoveryFullscreenPlayerBinding.showLiveControls(
    showPlaybackControls: Boolean = true
) {
    overlayView.animateShow()
    closeVideoButton.animateShow()
    playMuteButton.animateShow()
    playVolumeSeekBar.animateShow()
    if (showPlaybackControls) playStopButton.animateShow()
}

/**
 * Hides the same five views without a flag.
 */
fun FragmentRecoveryFullscreenPlayerBinding.hideLiveControls() {
    overlayView.animateHide()
    closeVideoButton.animateHide()
    playMuteButton.animateHide()
    playVolumeSeekBar.animateHide()
    playStopButton.animateHide()
}

//Applying different constraint sets
fun ConstraintLayout.applyLandscapeControls(context: Context) {
    // Inflation uses a null parent and attachToParent false, so the landscape root is never added
    // to the screen. It serves only as a source of constraints, and a new inflation happens on
    // every call.
    val constraintSet = createConstraintSet(
        FragmentFullscreenPlayerLandBinding.inflate(LayoutInflater.from(context), null, false).root
    )
    applyConstraintSet(constraintSet)
}

/**
 * The portrait offline layout is inflated to restore the offline screen's default positions.
 */
fun ConstraintLayout.applyOfflinePortraitControls(context: Context) {
    val constraintSet = createConstraintSet(
        FragmentOfflinePlayerBinding.inflate(LayoutInflater.from(context), null, false).root
    )
    applyConstraintSet(constraintSet)
}

/**
 * Offline landscape constraints are taken from the separate land binding.
 */
fun ConstraintLayout.applyOfflineLandscapeControls(context: Context) {
    val constraintSet = createConstraintSet(
        FragmentOfflinePlayerLandBinding.inflate(LayoutInflater.from(context), null, false).root
    )
    applyConstraintSet(constraintSet)
}

/**
 * Live landscape constraints are applied by the same inflate, clone and apply sequence.
 */
fun ConstraintLayout.applyLiveLandscapeControls(context: Context) {
    val constraintSet = createConstraintSet(
        FragmentLiveFullscreenPlayerLandBinding.inflate(LayoutInflater.from(context), null, false).root
    )
    applyConstraintSet(constraintSet)
}

/**
 * The base VOD layout supplies the portrait constraints, which undo an earlier landscape switch.
 */
fun ConstraintLayout.applyPortraitControls(context: Context) {
    val constraintSet = createConstraintSet(
        FragmentFullscreenPlayerBinding.inflate(LayoutInflater.from(context), null, false).root
    )
    applyConstraintSet(constraintSet)
}

/**
 * The base live layout supplies the live portrait constraints.
 */
fun ConstraintLayout.applyLivePortraitControls(context: Context) {
    val constraintSet = createConstraintSet(
        FragmentLiveFullscreenPlayerBinding.inflate(LayoutInflater.from(context), null, false).root
    )
    applyConstraintSet(constraintSet)
}

//Constraint Set utility methods
private fun createConstraintSet(rootLayout: ConstraintLayout): ConstraintSet {
    val constraintSet = ConstraintSet()
    // clone copies each child's constraints from the inflated root, keyed by view id. The ids in
    // the receiver layout must match those ids for the copied constraints to reach the right
    // views.
    constraintSet.clone(rootLayout)
    return constraintSet
}

private fun ConstraintLayout.applyConstraintSet(constraintSet: ConstraintSet) {
    // applyTo sets the copied constraints on the receiver's children that have matching ids. It
    // repositions the views already in the layout instead of replacing them.
    constraintSet.applyTo(this)
}
