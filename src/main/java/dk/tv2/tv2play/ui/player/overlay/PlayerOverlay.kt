/*
 * Draws the controls layer that sits over the video player, built from the state and callbacks its
 * caller passes in. `PlayerOverlay` is a full-size tappable box. It shows a retry button, a
 * buffering spinner and an error dialog whenever their conditions hold, even while the controls
 * are hidden. It fades in a scrim holding a header and an optional footer only while `isVisible`
 * is true. `OverlayHeader` and `OverlayFooter` are private layout pieces placed at the top and
 * bottom. Play-button and mute taps are wrapped so `onControlInteraction` runs before the specific
 * callback. Three previews render the VOD, live and ad layouts.
 */
package dk.tv2.tv2play.ui.player.overlay

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.player.overlay.components.AudioControls
import dk.tv2.tv2play.ui.player.overlay.components.PlayButtonContainer
import dk.tv2.tv2play.ui.player.overlay.components.PlayerLiveHeader
import dk.tv2.tv2play.ui.player.overlay.components.PlayerTitle
import dk.tv2.tv2play.ui.player.overlay.components.PlayerVodHeader
import dk.tv2.tv2play.ui.player.overlay.components.RetryButton
import dk.tv2.tv2play.ui.player.overlay.components.progress.live.PlayerLiveProgress
import dk.tv2.tv2play.utils.compose.buttons.CloseButton
import dk.tv2.tv2play.utils.compose.error.ErrorDialog
import dk.tv2.tv2play.utils.error.entity.TvPlayError

/**
 * Holds no state of its own: every value and callback comes from the caller. The composable slot
 * parameters default to empty lambdas, so any area the caller leaves out simply renders nothing.
 */
@Suppress("LongParameterList")
@Composable
internal fun PlayerOverlay(
    volume: Float,
    isVisible: Boolean,
    playbackState: PlayerPlaybackState,
    playbackType: PlayerPlaybackType,
    onOverlayClick: () -> Unit,
    onToggleMute: () -> Unit,
    onVolumeChange: (Float) -> Unit,
    onCloseClick: () -> Unit,
    onPlayButtonClick: () -> Unit,
    onRetryClick: () -> Unit,
    onControlInteraction: () -> Unit,
    modifier: Modifier = Modifier,
    isFooterVisible: Boolean = true,
    error: TvPlayError? = null,
    onVolumeChangeStarted: () -> Unit = {},
    onVolumeChangeFinished: () -> Unit = {},
    onErrorAction: (String) -> Unit = {},
    castAction: @Composable () -> Unit = {},
    headerTextContent: @Composable () -> Unit = {},
    playButtonStartContent: @Composable () -> Unit = {},
    playButtonEndContent: @Composable () -> Unit = {},
    progressContent: @Composable () -> Unit = {},
    footerButtonsContent: @Composable () -> Unit = {},
) {
    // The source is remembered so the same instance survives recomposition. It is paired below
    // with `indication = null`, so tapping the overlay shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // Children are stacked in declaration order, so later ones draw on top. The error dialog is
    // last and therefore topmost. The retry button and spinner are centred by `contentAlignment`.
    Box(
        modifier = modifier
            .fillMaxSize()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onOverlayClick,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Only in inspection mode, a 16:9 accent-coloured box gives the preview a sized backdrop
        // behind the controls.
        if (LocalInspectionMode.current) {
            Box(
                Modifier
                    .aspectRatio(16 / 9f)
                    .background(colorResource(id = R.color.accentColor)),
            )
        }

        // This sits outside `AnimatedVisibility`, so the retry button appears in the ERROR state
        // even when the controls are hidden.
        if (playbackState == PlayerPlaybackState.ERROR) {
            RetryButton(onRetryClick)
        }

        // The spinner covers buffering of both content and ads, and it also ignores `isVisible`.
        if (playbackState == PlayerPlaybackState.BUFFERING ||
            playbackState == PlayerPlaybackState.BUFFERING_AD
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(dimensionResource(R.dimen.progress_bar_size)),
                color = Color.White,
                strokeWidth = 2.dp,
            )
        }

        // The scrim, header, footer and centre play button all fade together. Their content stays
        // composed while it animates out.
        AnimatedVisibility(
            visible = isVisible,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // `SpaceBetween` pins the header to the top and the footer to the bottom. When the
            // footer is hidden, the header alone stays at the top.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(PlayerOverlayValues.overlayColor())
                    .padding(
                        top = PlayerOverlayValues.topPadding(),
                        bottom = PlayerOverlayValues.bottomPadding(),
                    ),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start,
            ) {
                // One padding value is shared by header and footer, so their edges line up.
                val horizontalPadding = PlayerOverlayValues.horizontalPadding()

                // The mute wrapper is remembered with both lambdas as keys. It is rebuilt only
                // when either changes, which keeps a stable instance for `OverlayHeader` to
                // receive.
                OverlayHeader(
                    volume = volume,
                    horizontalPadding = horizontalPadding,
                    onToggleMute = remember(onControlInteraction, onToggleMute) {
                        {
                            onControlInteraction()
                            onToggleMute()
                        }
                    },
                    onVolumeChange = onVolumeChange,
                    onVolumeChangeStarted = onVolumeChangeStarted,
                    onVolumeChangeFinished = onVolumeChangeFinished,
                    onCloseClick = onCloseClick,
                    castAction = castAction,
                    textContent = headerTextContent,
                )

                // When the footer is off (as in the ad preview), both the footer and the centre
                // play button below are suppressed.
                if (isFooterVisible) {
                    OverlayFooter(
                        state = playbackState,
                        type = playbackType,
                        padding = horizontalPadding,
                        onPlayButtonClick = remember(onControlInteraction, onPlayButtonClick) {
                            {
                                onControlInteraction()
                                onPlayButtonClick()
                            }
                        },
                        playButtonStartContent = playButtonStartContent,
                        playButtonEndContent = playButtonEndContent,
                        progressContent = progressContent,
                        footerButtonsContent = footerButtonsContent,
                    )
                }
            }
            // Drawn after the column inside the same visibility scope, so it overlays the scrim.
            // Its 80.dp top padding shifts it below the exact centre.
            if (PlayerOverlayValues.shouldShowLandscapeControls(playbackState) && isFooterVisible) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    // This wrapper is remembered separately from the footer's, but it keeps the
                    // same order: interaction first, then the click.
                    PlayButtonContainer(
                        playbackState = playbackState,
                        playbackType = playbackType,
                        onPlayButtonClick = remember(onControlInteraction, onPlayButtonClick) {
                            {
                                onControlInteraction()
                                onPlayButtonClick()
                            }
                        },
                        modifier = Modifier.padding(top = 80.dp),
                        leadingContent = playButtonStartContent,
                        trailingContent = playButtonEndContent,
                    )
                }
            }
        }

        // The dialog shows whenever `error` is non-null, independent of `isVisible`. Its footer
        // info is built from the error using the current `Context`.
        error?.let {
            ErrorDialog(
                it,
                it.toErrorFooterInfo(LocalContext.current),
                onErrorAction,
            )
        }
    }
}

/**
 * Lays out centred, top to bottom: the play controls when the portrait check passes, then the
 * progress slot, then the footer buttons slot in a row. The padding argument is applied only
 * horizontally.
 */
@Suppress("LongParameterList")
@Composable
private fun OverlayFooter(
    state: PlayerPlaybackState,
    type: PlayerPlaybackType,
    padding: Dp,
    onPlayButtonClick: () -> Unit,
    playButtonStartContent: @Composable () -> Unit,
    playButtonEndContent: @Composable () -> Unit,
    progressContent: @Composable () -> Unit,
    footerButtonsContent: @Composable () -> Unit,
) {
    Column(
        modifier = Modifier.padding(horizontal = padding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // When the check fails, the footer starts directly with the progress slot, with no
        // play-button gap.
        if (PlayerOverlayValues.shouldShowPortraitControls(state)) {
            PlayButtonContainer(
                Modifier.padding(bottom = 16.dp),
                playbackState = state,
                playbackType = type,
                onPlayButtonClick = onPlayButtonClick,
                leadingContent = playButtonStartContent,
                trailingContent = playButtonEndContent,
            )
        }

        // Whatever the caller supplies is placed here unchanged. The default slot is empty, so
        // nothing appears.
        progressContent()

        // Each child emitted by the slot is separated by 48.dp, and the row is centred by the
        // parent column.
        Row(
            horizontalArrangement = Arrangement.spacedBy(48.dp),
            verticalAlignment = Alignment.Top,
        ) {
            footerButtonsContent()
        }
    }
}

/**
 * Places the close button at the far left and the audio controls at the far right, with the
 * caller's text slot underneath. `castAction` is not placed directly; it is handed to
 * `AudioControls` as its content.
 */
@Suppress("LongParameterList")
@Composable
private fun OverlayHeader(
    volume: Float,
    horizontalPadding: Dp,
    onToggleMute: () -> Unit,
    onVolumeChange: (Float) -> Unit,
    onVolumeChangeStarted: () -> Unit,
    onVolumeChangeFinished: () -> Unit,
    onCloseClick: () -> Unit,
    castAction: @Composable () -> Unit,
    textContent: @Composable () -> Unit,
) {
    Column(
        modifier = Modifier.padding(horizontal = horizontalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // The button size comes from a dimension resource, so it scales with the resource
            // qualifiers.
            CloseButton(
                modifier = Modifier.size(dimensionResource(R.dimen.small_button_size)),
                onClick = onCloseClick,
            )
            // Volume changes are forwarded unwrapped. Only the mute toggle passed in has already
            // been combined with `onControlInteraction` by the caller.
            AudioControls(
                volume = volume,
                onToggleMute = onToggleMute,
                onVolumeChange = onVolumeChange,
                onVolumeChangeStarted = onVolumeChangeStarted,
                onVolumeChangeFinished = onVolumeChangeFinished,
                content = castAction,
            )
        }

        // Rendered below the row's 8.dp bottom padding, so the title text clears the buttons.
        textContent()
    }
}

/**
 * Previews a playing VOD item at volume 50f with a VOD header. With no progress or footer slots
 * supplied, the footer shows only the play controls its check allows.
 */
@Composable
@Preview(showBackground = true, showSystemUi = true, backgroundColor = 0xFF000000)
private fun PlayerOverlayFullscreenVodPreview() {
    PlayTheme {
        PlayerOverlay(
            volume = 50f,
            isVisible = true,
            playbackState = PlayerPlaybackState.PLAYING,
            playbackType = PlayerPlaybackType.VOD,
            onOverlayClick = {},
            onToggleMute = {},
            onVolumeChange = {},
            onCloseClick = {},
            onPlayButtonClick = {},
            onRetryClick = {},
            onControlInteraction = {},
            headerTextContent = {
                PlayerVodHeader(
                    title = "Show Name",
                    subTitle = "Season info",
                    iconRes = R.drawable.ic_parental_11,
                )
            },
        )
    }
}

/**
 * Previews live playback with a live header and a progress bar at 0.4 between the two time labels.
 * The empty provider URL is passed as-is.
 */
@Suppress("TestFunctionName")
@Composable
@Preview(showBackground = true, showSystemUi = true, backgroundColor = 0xFF000000)
private fun PlayerOverlayFullscreenLivePreview() {
    PlayTheme {
        PlayerOverlay(
            volume = 50f,
            isVisible = true,
            playbackState = PlayerPlaybackState.PLAYING,
            playbackType = PlayerPlaybackType.LIVE,
            onOverlayClick = {},
            onToggleMute = {},
            onVolumeChange = {},
            onCloseClick = {},
            onPlayButtonClick = {},
            onRetryClick = {},
            onControlInteraction = {},
            headerTextContent = {
                PlayerLiveHeader(
                    contentProviderUrl = "",
                    timeLabel = "Season info",
                    title = "Show Name",
                )
            },
            progressContent = {
                PlayerLiveProgress(
                    progress = 0.4f,
                    currentTimeLabel = "10:20",
                    endTimeLabel = "10:45",
                )
            },
        )
    }
}

/**
 * Previews ad playback with `isFooterVisible` false. Only the header, holding a plain title,
 * appears in the faded layer, and the centre play button is also suppressed.
 */
@Suppress("TestFunctionName")
@Composable
@Preview(showBackground = true, showSystemUi = true, backgroundColor = 0xFF000000)
private fun PlayerOverlayAdsPreview() {
    PlayTheme {
        PlayerOverlay(
            volume = 50f,
            isVisible = true,
            playbackState = PlayerPlaybackState.PLAYING_AD,
            playbackType = PlayerPlaybackType.LIVE,
            onOverlayClick = {},
            onToggleMute = {},
            onVolumeChange = {},
            onCloseClick = {},
            onPlayButtonClick = {},
            onRetryClick = {},
            onControlInteraction = {},
            isFooterVisible = false,
            headerTextContent = {
                PlayerTitle(title = "1/2 · 30")
            },
        )
    }
}
