/*
 * Draws a compact cast playback bar: a row of title info and control buttons with a thin progress
 * line along its bottom edge. CastMiniControlsScreen reads playback and progress state from a
 * Hilt-provided view model and passes it, with the model's handlers, to CastMiniControlsContent,
 * which holds no state of its own. The whole bar is clickable, and each button inside has its own
 * handler. ScreenConfiguration.isTablet() sets the bar's padding and decides whether the forward
 * button appears.
 */
package dk.tv2.tv2play.ui.cast.mini

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Alignment.Companion.TopStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.cast.CastPlaybackState
import dk.tv2.tv2play.ui.cast.CastPlaybackType.LIVE
import dk.tv2.tv2play.ui.cast.CastPlaybackType.VOD
import dk.tv2.tv2play.ui.cast.CastProgressState
import dk.tv2.tv2play.ui.cast.composables.ForwardButton
import dk.tv2.tv2play.ui.cast.composables.LogoLiveSubtitle
import dk.tv2.tv2play.ui.cast.composables.ParentalRatingSubtitle
import dk.tv2.tv2play.ui.cast.composables.PlayPauseButton
import dk.tv2.tv2play.ui.cast.composables.RewindButton
import dk.tv2.tv2play.utils.compose.PlayLinearProgressIndicator
import dk.tv2.tv2play.utils.compose.ScreenConfiguration

@Composable
fun CastMiniControlsScreen(
    model: CastMiniControlsViewModel = hiltViewModel()
) {
    // Playback and progress state are read on each composition of this function, and the model's
    // handlers are passed on as function references.
    CastMiniControlsContent(
        model.getPlaybackState(),
        model.getProgressState(),
        model::onControlsClicked,
        model::onPlayPauseClicked,
        model::onRewindClicked,
        model::onForwardClicked,
        model::onPlayVodClicked
    )
}

/**
 * Takes only plain state and callbacks, so it can be composed without a view model.
 */
@Composable
fun CastMiniControlsContent(
    state: CastPlaybackState,
    progressState: CastProgressState,
    onCastMiniControlsClicked: () -> Unit,
    onPlayPauseClicked: () -> Unit,
    onRewindClicked: () -> Unit,
    onForwardClicked: () -> Unit,
    onPlayVodClicked: () -> Unit,
) = Box(
    modifier = Modifier
        .background(colorResource(R.color.tab_bar_background))
        .clickable(onClick = onCastMiniControlsClicked),
    contentAlignment = TopStart
) {
    // The Box aligns to TopStart, so this row sits at the top, and the progress indicator aligned
    // to BottomStart below overlays the row's bottom edge rather than adding height.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 68.dp)
            .getAdaptivePaddings(ScreenConfiguration.isTablet()),
        verticalAlignment = CenterVertically
    ) {
        // The info column takes weight 1f, so the buttons keep their natural width and the text
        // gets whatever width is left.
        CastMiniControlsInfo(state)
        CastMiniControlsButtons(
            state,
            onPlayPauseClicked,
            onRewindClicked,
            onForwardClicked,
            onPlayVodClicked
        )
    }
    PlayLinearProgressIndicator(
        progressState.progress,
        modifier = Modifier.align(Alignment.BottomStart)
    )
}

@Composable
private fun CastMiniControlsButtons(
    state: CastPlaybackState,
    onPlayPauseClicked: () -> Unit,
    onRewindClicked: () -> Unit,
    onForwardClicked: () -> Unit,
    onPlayVodClicked: () -> Unit,
) = Row(verticalAlignment = CenterVertically) {
    Spacer(Modifier.width(8.dp))
    // hasVod is checked before type, so a VOD state with hasVod shows the start-from-beginning
    // button instead of rewind. A LIVE state without hasVod shows neither button.
    if (state.hasVod) {
        PlayVodButton(onPlayVodClicked)
    } else if (state.type == VOD) {
        RewindButton(PaddingValues(end = 12.dp), onRewindClicked = onRewindClicked)
    }
    // PlayPauseButton is given no click handler here, so this wrapping Box supplies the click
    // target for play/pause.
    Box(modifier = Modifier.clickable(onClick = onPlayPauseClicked), contentAlignment = TopStart) {
        PlayPauseButton(state.isPlaying, state.type)
    }
    // Forward appears only on tablets and only for VOD. A phone showing VOD gets rewind and
    // play/pause only.
    if (ScreenConfiguration.isTablet()) {
        if (state.type == VOD) {
            ForwardButton(PaddingValues(start = 12.dp), onForwardClicked = onForwardClicked)
        }
    }
}

@Composable
private fun RowScope.CastMiniControlsInfo(state: CastPlaybackState) =
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A LIVE state with an empty title shows the no-EPG string alone and skips the logo line.
        // Otherwise the logo subtitle is placed above the title. Any non-LIVE type shows the title
        // first, then the parental-rating subtitle.
        if (state.type == LIVE) {
            if (state.title.isEmpty()) {
                CastPlaybackTitle(title = stringResource(R.string.live_teaser_no_epg))
            } else {
                LogoLiveSubtitle(
                    contentProviderImageUrl = state.contentProviderImageUrl,
                    programTime = state.subtitle
                )

                CastPlaybackTitle(title = state.title)
            }
        } else {
            CastPlaybackTitle(title = state.title)
            ParentalRatingSubtitle(state.subtitle, state.parentalImageRes)
        }
    }

/**
 * Kept to one unwrapped line that ends in an ellipsis, so long titles never push the bar taller.
 */
@Composable
private fun CastPlaybackTitle(title: String) = Text(
    text = title,
    color = PlayTheme.colors.neutralWhite,
    overflow = TextOverflow.Ellipsis,
    softWrap = false,
    maxLines = 1,
    style = PlayTheme.typography.listTitleXXXS
)


@Composable
private fun PlayVodButton(onPlayVodClicked: () -> Unit) {
    // padding comes before size and clickable, so the tappable area is only the 24dp icon. The
    // 12dp end gap sits outside it, making the icon 36dp wide in the row.
    Icon(
        modifier = Modifier
            .padding(end = 12.dp)
            .size(24.dp)
            .clickable(onClick = onPlayVodClicked),
        painter = painterResource(R.drawable.ic_play_vod),
        tint = Color.White,
        contentDescription = "Start from beginning icon"
    )
}

/**
 * Tablets get 16dp on all sides, and phones get 8dp horizontal and 12dp vertical. Both apply on
 * top of the row's 68dp minimum height.
 */
private fun Modifier.getAdaptivePaddings(isTablet: Boolean) =
    if (isTablet) this.then(padding(horizontal = 16.dp, vertical = 16.dp))
    else this.then(padding(horizontal = 8.dp, vertical = 12.dp))


@Preview
@Composable
private fun CastMiniControlsContentPreview() {
    PlayTheme {
    }
}

@Preview(device = "id:pixel_c")
@Composable
private fun CastMiniControlsContentTabletPreview() {
    PlayTheme {
    }
}
