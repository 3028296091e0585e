/*
 * Places VodPlayButton as a lazy-grid cell inside a padded column. The label comes from the
 * program item's playbackButtonText, and clicks go straight to the caller's onPlayClick.
 */
package dk.tv2.tv2play.ui.player.vod.program.single

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.ui.player.vod.VodInfoItem
import dk.tv2.tv2play.ui.player.vod.VodPlayButton

internal class PlayButtonItem(
    private val isTablet: Boolean,
    private val programItem: VodInfoItem.ProgramInfoItem,
    private val onPlayClick: () -> Unit
) {
    @Composable
    operator fun LazyGridItemScope.invoke() {
        // Unlike the description cell, this column fills the full width, but it uses the same
        // 12/24/12 dp padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, top = 24.dp, end = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            VodPlayButton(
                isTablet = isTablet,
                buttonText = programItem.playbackButtonText,
                onPlayClicked = onPlayClick
            )
        }
    }
}
