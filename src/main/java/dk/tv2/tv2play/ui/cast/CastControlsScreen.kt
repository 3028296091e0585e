/*
 * Draws the remote-control screen for a cast session and sends the user's taps back to a view
 * model. CastControlsScreen watches the Hilt-provided CastControlsViewModel. Once the model is
 * initialized, it passes the model's playback, progress and subtitle states to the stateless
 * CastControls, wrapping the model's handlers as callbacks. CastControls stacks a header, a
 * content area that takes the leftover height, and a footer. The footer's controls depend on
 * whether the session is VOD, LIVE or ADS. Paddings and artwork sizes depend on
 * ScreenConfiguration's tablet, portrait and foldable checks, and the previews render CastControls
 * directly with fixed state and no-op callbacks.
 */
package dk.tv2.tv2play.ui.cast

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.request.ImageRequest
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.cast.composables.ForwardButton
import dk.tv2.tv2play.ui.cast.composables.LogoLiveSubtitle
import dk.tv2.tv2play.ui.cast.composables.ParentalRatingSubtitle
import dk.tv2.tv2play.ui.cast.composables.PlayPauseButton
import dk.tv2.tv2play.ui.cast.composables.RewindButton
import dk.tv2.tv2play.utils.compose.CircleBox
import dk.tv2.tv2play.utils.compose.PlayRememberImagePainter
import dk.tv2.tv2play.utils.compose.ScreenConfiguration
import dk.tv2.tv2play.utils.compose.buttons.MotorCircleButton

@Composable
fun CastControlsScreen(
    onSubtitlesClicked: () -> Unit,
    onCloseClicked: () -> Unit,
    model: CastControlsViewModel = hiltViewModel()) {

    // The check runs during composition, so every composition pass that sees a non-null
    // closeScreen calls the close callback; the value itself is never read beyond the null test.
    if (model.closeScreen != null ) {
        onCloseClicked()
    }
    // Nothing is drawn until initializedModel holds a value. Most callbacks forward to that
    // initialized object, while subtitles and close go to this screen's caller instead.
    model.initializedModel.value?.let {
        CastControls(
            it.playbackState,
            it.progressState,
            it.subtitlesState,
            { progress -> it.onProgressChangedByUser(progress) },
            { it.onProgressChangeFinished() },
            { it.onMuteClicked()},
            { onSubtitlesClicked() },
            { it.onPlayPauseClicked() },
            { it.onRewindClicked() },
            { it.onForwardClicked() },
            { it.onStartOverClicked() },
            { onCloseClicked() }
        )
    }
}

@Composable
fun CastControls(
    state: CastPlaybackState,
    progressState: CastProgressState,
    subtitlesState: CastSubtitlesState,
    onProgressChanged: (position: Float) -> Unit,
    onProgressChangeFinished: () -> Unit,
    onMuteClicked: () -> Unit,
    onSubtitlesClicked: () -> Unit,
    onPlayPauseClicked: () -> Unit,
    onRewindClicked: () -> Unit,
    onForwardClicked: () -> Unit,
    onStartOverClicked: () -> Unit,
    onCloseClicked: () -> Unit
) {
    Box(
        modifier = Modifier
            .background(PlayTheme.colors.neutralMidnight)
            .padding(adjustBasePadding()),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Header(state.deviceName, onCloseClicked)

            Box(
                modifier = Modifier
                    .weight(1.0f)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                Content(state)
            }

            Footer(
                state,
                progressState,
                subtitlesState,
                onProgressChanged,
                onProgressChangeFinished,
                onMuteClicked,
                onSubtitlesClicked,
                onPlayPauseClicked,
                onRewindClicked,
                onForwardClicked,
                onStartOverClicked
            )
        }
    }
}


@Composable
private fun Footer(
    state: CastPlaybackState,
    progressState: CastProgressState,
    subtitlesState: CastSubtitlesState,
    onProgressChanged: (position: Float) -> Unit,
    onProgressChangeFinished: () -> Unit,
    onMuteClicked: () -> Unit,
    onSubtitlesClicked: () -> Unit,
    onPlayPauseClicked: () -> Unit,
    onRewindClicked: () -> Unit,
    onForwardClicked: () -> Unit,
    onStartOverClicked: () -> Unit)
{
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The playback type chooses the control set; the subtitles and mute row below is drawn for
        // every type.
        when(state.type) {
            CastPlaybackType.VOD -> {
                VodPlaybackControls(
                    isPlaying = state.isPlaying,
                    onPlayPauseClicked = onPlayPauseClicked,
                    onRewindClicked = onRewindClicked,
                    onForwardClicked = onForwardClicked,
                    playbackType = state.type
                )
                // Only VOD gets a progress bar that reports user drags and the end of a drag;
                // those calls end up in the model's onProgressChangedByUser and
                // onProgressChangeFinished.
                VodContentProgress(castProgressState = progressState, onProgressChanged = onProgressChanged, onValueChangeFinished = onProgressChangeFinished)
            }
            CastPlaybackType.LIVE-> {
                // Live playback has no rewind or forward, and its progress bar gets no change
                // callbacks.
                LivePlaybackControls(state, onPlayPauseClicked, onStartOverClicked)
                LiveContentProgress(castProgressState = progressState)
            }
            CastPlaybackType.ADS-> {
                // During ads there are no playback controls; this fixed 192dp block fills their
                // place with background colour.
                Box(
                    modifier= Modifier
                        .fillMaxWidth()
                        .height(192.dp)
                        .background(PlayTheme.colors.neutralMidnight)
                )
            }
        }

        Box(modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart) {
            // Two half-width boxes, pinned to the bottom start and bottom end, split the row into
            // equal halves, and each centres its button in its half.
            Box(modifier = Modifier.fillMaxWidth(0.5f).padding(bottom = 44.dp).align(Alignment.BottomStart),
                contentAlignment = Alignment.Center) {
                SubtitlesButton(subtitlesState, onSubtitlesClicked)
            }
            Box(modifier = Modifier.fillMaxWidth(0.5f).padding(bottom = 44.dp).align(Alignment.BottomEnd),
                contentAlignment = Alignment.Center) {
                MuteButton(state.isMuted, onMuteClicked)
            }
        }
    }

}

@Composable
private fun PlayAsVodButton(onStartOverClicked: () -> Unit) {
    // Start-over control for live content, shown as an icon over a label. The 48dp end padding
    // separates it from the play button that follows.
    Box(modifier = Modifier
        .padding(end = 48.dp)
        .clickable(enabled = true,
            onClick = { onStartOverClicked() } )
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(
                painter = painterResource(R.drawable.ic_play_vod),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = PlayTheme.colors.neutralWhite
            )
            Text(
                text = stringResource(R.string.chromecast_start_from_beginning_label),
                modifier = Modifier.padding(top = 4.dp),
                color = PlayTheme.colors.neutralWhite,
                style = PlayTheme.typography.buttonLabelXS
            )
        }
    }
}

/**
 * Wraps the artwork in a 16:9 box whose height is capped by adaptiveMaxHeight. As an extension on
 * ColumnScope, it can use weight in the tablet-landscape branch.
 */
@Composable
fun ColumnScope.CastImageBox(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    // On tablets in landscape the image shares the remaining column height
    if (ScreenConfiguration.isTablet() && !ScreenConfiguration.isPortrait()) {
        // In this branch adaptiveMaxHeight(true, false) always returns 360dp, so the box shares
        // leftover height but never grows past 360dp.
        Box(
            modifier = modifier
                .weight(1.0f)
                .heightIn(max = adaptiveMaxHeight(ScreenConfiguration.isTablet(), ScreenConfiguration.isPortrait()))
                .aspectRatio(16f / 9f),
            contentAlignment = Alignment.Center,
            content = content
        )
    } else {
        // Phones get a 280dp cap and portrait tablets 400dp, with no weight, so the box sizes from
        // its own constraints.
        Box(
            modifier = modifier
                .heightIn(max = adaptiveMaxHeight(ScreenConfiguration.isTablet(), ScreenConfiguration.isPortrait()))
                .aspectRatio(16f / 9f),
            contentAlignment = Alignment.Center,
            content = content
        )
    }
}

@Composable
private fun PlaybackMetadata(castPlayback: CastPlaybackState) {
    // Live content with an empty title shows a fallback string and no logo or subtitle. Any
    // non-live type, ADS included, shows the title above a parental-rating subtitle.
    Column(horizontalAlignment = Alignment.Start) {
        if (castPlayback.type == CastPlaybackType.LIVE) {
            if (castPlayback.title.isEmpty()) {
                PlaybackTitle(stringResource(R.string.live_teaser_no_epg))
            } else {
                // For live content the provider logo row comes first, above the title.
                LogoLiveSubtitle(castPlayback.contentProviderImageUrl, castPlayback.subtitle)
                PlaybackTitle(castPlayback.title)
            }
        } else {
            PlaybackTitle(castPlayback.title)
            ParentalRatingSubtitle(castPlayback.subtitle, castPlayback.parentalImageRes)
        }
    }
}

@Composable
private fun Content(castPlayback: CastPlaybackState) {
    // The artwork goes first, then a 16dp gap, then the text metadata; the horizontal and vertical
    // padding surrounds both.
    Column(modifier = Modifier.padding(horizontal = 8.dp, vertical = 16.dp)) {
        CastImageBox {
            when (castPlayback.type) {
                CastPlaybackType.VOD -> {
                    // VOD and LIVE draw the same remote image, showing the accent colour while it
                    // loads. FillHeight scales the image to the box height.
                    Image(
                        painter = PlayRememberImagePainter.playRememberImagePainter(
                            castPlayback.imageUrl,
                            ImageRequest.Builder(LocalContext.current).placeholder(R.color.accentColor)
                        ),
                        contentDescription = null,
                        modifier = Modifier.fillMaxHeight(),
                        contentScale = ContentScale.FillHeight
                    )
                }
                CastPlaybackType.LIVE -> {
                    Image(
                        painter = PlayRememberImagePainter.playRememberImagePainter(
                            castPlayback.imageUrl,
                            ImageRequest.Builder(LocalContext.current).placeholder(R.color.accentColor)
                        ),
                        contentDescription = null,
                        modifier = Modifier.fillMaxHeight(),
                        contentScale = ContentScale.FillHeight
                    )
                }
                CastPlaybackType.ADS -> {
                    // Ads use a bundled image instead of a remote URL. The label text is
                    // upper-cased from the string resource at draw time.
                    Box(contentAlignment = Alignment.Center) {
                        Image(
                            painter = painterResource(R.drawable.ads_image),
                            contentDescription = "Ads image",
                            modifier = Modifier.fillMaxHeight()
                        )
                        // Inside a Box the children are stacked on top of each other, so this
                        // spacer does not move the text below the image.
                        Spacer(modifier = Modifier.height(16.dp))
                        Text(
                            text = stringResource(R.string.chromecast_ad_title).uppercase(),
                            color = PlayTheme.colors.neutralWhite,
                            style = PlayTheme.typography.subHeadlineXS
                        )
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        PlaybackMetadata(castPlayback)
    }
}

@Composable
private fun Header(deviceName: String, onCloseClicked: () -> Unit) {
    // Lays out the row as close button, device name, then cast icon. The name takes all remaining
    // width through weight, so long names are cut to one line with an ellipsis instead of pushing
    // the icons off screen.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        MotorCircleButton(onClick = onCloseClicked) {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = null,
                tint = PlayTheme.colors.neutralWhite
            )
        }
        Text(
            text = deviceName,
            modifier = Modifier
                .weight(1.0f)
                .padding(horizontal = 8.dp),
            color = PlayTheme.colors.neutralWhite,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = PlayTheme.typography.listTitleXXS
        )
        // A purely visual cast indicator with no click handler.
        CircleBox(color = PlayTheme.colors.neutralWhite400) {
            Icon(
                painter = painterResource(R.drawable.ic_chromecast),
                contentDescription = null,
                tint = PlayTheme.colors.neutralMidnight
            )
        }
    }
}

/**
 * Controls for live casting: an optional start-over button and the play/stop button. The 32dp
 * bottom padding separates them from the live progress bar.
 */
@Composable
fun LivePlaybackControls(
    castPlayback: CastPlaybackState,
    onPlayStopClicked: () -> Unit,
    onStartOverClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.padding(bottom = 32.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When hasVod is false, the row holds only the play button, so no balancing spacer is
        // needed either.
        if (castPlayback.hasVod) {
            PlayAsVodButton(onStartOverClicked)
        }
        CastControlsPlayPauseButton(castPlayback.isPlaying, castPlayback.type, onPlayStopClicked)
        // Balances the start-over button so the play button stays centred
        if (castPlayback.hasVod) {
            Spacer(modifier = Modifier.width(90.dp))
        }
    }
}

@Composable
private fun MuteButton(isMuted: Boolean, onMuteClicked: () -> Unit) {
    // The whole row, icon plus label, is the click target.
    Row(
        modifier = Modifier.clickable { onMuteClicked() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon and label both change with isMuted. The label names the action the tap will
        // take, so a muted session reads as unmute.
        Icon(
            painter = painterResource(getVolumeIcon(isMuted)),
            contentDescription = "Volume icon",
            modifier = Modifier
                .size(40.dp)
                .padding(8.dp),
            tint = PlayTheme.colors.neutralWhite
        )
        Text(
            text = stringResource(getMuteButtonText(isMuted)),
            color = PlayTheme.colors.neutralWhite,
            style = PlayTheme.typography.buttonLabelXS
        )
    }
}

@Composable
private fun SubtitlesButton(subtitlesState: CastSubtitlesState, onSubtitlesClicked: () -> Unit) {
    Row(
        modifier = Modifier.clickable {
            // Taps are ignored while subtitles are DISABLED. In every other state they reach the
            // caller.
            if (subtitlesState != CastSubtitlesState.DISABLED) {
                onSubtitlesClicked()
            }
        },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The drawable is the same in every state; only the tint from subtitlesState.color shows
        // which state it is in.
        Icon(
            painter = painterResource(R.drawable.ic_subtitles_disabled),
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .padding(8.dp),
            tint = subtitlesState.color
        )
        Text(
            text = stringResource(R.string.chromecast_subtitles_label),
            color = PlayTheme.colors.neutralWhite,
            style = PlayTheme.typography.buttonLabelXS
        )
    }
}

@Composable
private fun VodPlaybackControls(
    isPlaying: Boolean,
    playbackType: CastPlaybackType,
    onPlayPauseClicked: () -> Unit,
    onRewindClicked: () -> Unit,
    onForwardClicked: () -> Unit
) {
    // Rewind and forward sit on either side of the play button. Each has 52dp padding on the side
    // facing it, which keeps the spacing symmetric.
    Row(
        modifier = Modifier.padding(bottom = 18.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        RewindButton(PaddingValues(end = 52.dp), onRewindClicked = onRewindClicked)
        CastControlsPlayPauseButton(isPlaying, playbackType, onPlayPauseClicked)
        ForwardButton(PaddingValues(start = 52.dp), onForwardClicked)
    }
}

@Composable
private fun adjustBasePadding(): PaddingValues {
    // The foldable check must come before the plain tablet check, since a foldable tablet also
    // matches isTablet. For example, tablet and foldable give 48dp top, tablet only gives 60dp,
    // and the bottom inset is zero in every case.
    return if (ScreenConfiguration.isTablet() && ScreenConfiguration.isFoldable()) {
        PaddingValues(start = 60.dp, top = 48.dp, end = 60.dp)
    } else if (ScreenConfiguration.isTablet()) {
        PaddingValues(start = 60.dp, top = 60.dp, end = 60.dp)
    } else {
        PaddingValues()
    }
}

@Composable
private fun CastControlsPlayPauseButton(
    isPlaying: Boolean,
    playbackType: CastPlaybackType,
    onPlayPauseClicked: () -> Unit
) {
    // A 72dp red circle that passes clicks straight through. The play or pause glyph inside is
    // chosen from isPlaying and the playback type.
    MotorCircleButton(
        72.dp,
        PlayTheme.colors.primaryTv2Red,
        { onPlayPauseClicked() }
    ) {
        PlayPauseButton(isPlaying, playbackType)
    }
}

/**
 * Caps the artwork height: tablet portrait 400dp, tablet landscape 360dp, and any phone 280dp
 * whatever its orientation.
 */
private fun adaptiveMaxHeight(isTablet: Boolean, isPortrait: Boolean): Dp {
    return if (isTablet) {
        if (isPortrait) 400.dp else 360.dp
    } else {
        280.dp
    }
}

@Composable
private fun PlaybackTitle(title: String) {
    // Titles wrap to at most two lines; any further text is cut.
    Text(
        text = title,
        color = PlayTheme.colors.neutralWhite,
        maxLines = 2,
        style = PlayTheme.typography.subHeadlineXS
    )
}

/**
 * Every preview passes an empty image URL, default progress, disabled subtitles and nine no-op
 * callbacks. Only the playback type, the start-over flag and the preview device change between
 * them.
 */
@Preview
@Composable
private fun PreviewVodCastControls() {
    PlayTheme {
        CastControls(
            CastPlaybackState(
                deviceName = "Living room TV",
                videoTitle = "Title",
                videoSubtitle = "Subtitle",
                videoImageUrl = "",
                playbackType = CastPlaybackType.VOD,
                videoPlaying = true,
                videoMuted = false,
                videoStartOverAvailable = false
            ),
            CastProgressState(),
            CastSubtitlesState.DISABLED,
            {}, {}, {}, {}, {}, {}, {}, {}, {}
        )
    }
}

/**
 * The same VOD state as the phone preview, drawn on a tablet-sized preview device.
 */
@Preview(device = "name:Nexus 10")
@Composable
private fun PreviewVodCastControlsTablet() {
    PlayTheme {
        CastControls(
            CastPlaybackState(
                deviceName = "Living room TV",
                videoTitle = "Title",
                videoSubtitle = "Subtitle",
                videoImageUrl = "",
                playbackType = CastPlaybackType.VOD,
                videoPlaying = true,
                videoMuted = false,
                videoStartOverAvailable = false
            ),
            CastProgressState(),
            CastSubtitlesState.DISABLED,
            {}, {}, {}, {}, {}, {}, {}, {}, {}
        )
    }
}

@Preview
@Composable
private fun PreviewLiveCastControls() {
    PlayTheme {
        CastControls(
            CastPlaybackState(
                deviceName = "Living room TV",
                videoTitle = "Title",
                videoSubtitle = "Subtitle",
                videoImageUrl = "",
                playbackType = CastPlaybackType.LIVE,
                videoPlaying = true,
                videoMuted = false,
                videoStartOverAvailable = true
            ),
            CastProgressState(),
            CastSubtitlesState.DISABLED,
            {}, {}, {}, {}, {}, {}, {}, {}, {}
        )
    }
}

@Preview
@Composable
private fun PreviewAdCastControls() {
    PlayTheme {
        CastControls(
            CastPlaybackState(
                deviceName = "Living room TV",
                videoTitle = "Title",
                videoSubtitle = "Subtitle",
                videoImageUrl = "",
                playbackType = CastPlaybackType.ADS,
                videoPlaying = true,
                videoMuted = false,
                videoStartOverAvailable = false
            ),
            CastProgressState(),
            CastSubtitlesState.DISABLED,
            {}, {}, {}, {}, {}, {}, {}, {}, {}
        )
    }
}

/**
 * Returns the label for the action a tap performs, which is the opposite of the current mute
 * state.
 */
private fun getMuteButtonText(isMuted: Boolean): Int {
    return if (isMuted) R.string.chromecast_unmute_label else R.string.chromecast_mute_label
}

/**
 * Returns the icon for the current state: the mute icon while muted, the volume icon otherwise.
 */
private fun getVolumeIcon(isMuted: Boolean): Int {
    return if (isMuted) R.drawable.ic_mute else R.drawable.ic_volume
}
