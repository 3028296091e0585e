/*
 * Renders PlayerVodProgress from a remembered PlayerVodProgressUiState, so each drag passes
 * through onProgressChange into the state and the slider and both labels recompose together; the
 * labels are derived from progress and durationMs on read rather than fixed.
 */
package dk.tv2.tv2play.ui.player.overlay.components.progress.vod

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.unit.dp

import dk.tv2.tv2play.R
import dk.tv2.tv2play.ui.player.overlay.PlayerThumbnailState

@Composable
fun PlayerVodProgressLambda2() {
    val bitmap = ImageBitmap.imageResource(R.drawable.ads_image)
    // Remembered so that the onProgressChange updates survive recomposition instead of being reset to
    // 0.4.
    val state = remember {
        PlayerVodProgressUiState().apply {
            // Without a duration every label formats 0 ms; with 500,000 ms and progress 0.4,
            // progressMs is 200,000 and the remaining label formats -300,000.
            updateDurationMs(500 * 1000L)
            updateProgress(0.4f)
            updateThumbnail(bitmap)
            updateThumbnailState(PlayerThumbnailState.AVAILABLE)
            updateProgressSeekingState(PlayerVodProgressSeekingState.SEEKING)
        }
    }
    Column(modifier = Modifier.padding(top = 120.dp)) {
        PlayerVodProgress(
            progress = state.progress,
            progressLabel = state.progressLabel,
            remainingLabel = state.remainingLabel,
            thumbnail = state.thumbnail,
            thumbnailState = state.thumbnailState,
            onProgressChange = { state.updateProgress(it) },
        )
    }
}
