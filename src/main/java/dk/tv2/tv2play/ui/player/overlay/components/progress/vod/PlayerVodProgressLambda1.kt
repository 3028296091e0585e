/*
 * Shows PlayerVodProgress with hard-coded progress and labels and an unavailable thumbnail,
 * holding no state object, unlike the interactive variant that derives its labels from
 * PlayerVodProgressUiState.
 */
package dk.tv2.tv2play.ui.player.overlay.components.progress.vod

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.imageResource

import dk.tv2.tv2play.R
import dk.tv2.tv2play.ui.player.overlay.PlayerThumbnailState

@Composable
fun PlayerVodProgressLambda1() {
    // Fixed preview values. The no-op onProgressChange means dragging never moves the slider.
    PlayerVodProgress(
        progress = 0.4f,
        progressLabel = "3:20",
        remainingLabel = "-5:00",
        thumbnail = ImageBitmap.imageResource(R.drawable.ads_image),
        thumbnailState = PlayerThumbnailState.UNAVAILABLE,
        onProgressChange = {},
    )
}
