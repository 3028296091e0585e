/*
 * Picks overlay padding, tint and the control layout from the current screen orientation. Any
 * orientation other than portrait, including square or undefined, gets the landscape values. No
 * controls show while buffering.
 */
package dk.tv2.tv2play.ui.player.overlay

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.theme.PlayTheme

object PlayerOverlayValues {
    @Composable
    fun horizontalPadding(): Dp = if (isPortrait()) 16.dp else 72.dp

    @Composable
    fun topPadding(): Dp = if (isPortrait()) 32.dp else 20.dp

    @Composable
    fun bottomPadding(): Dp = if (isPortrait()) 42.dp else 28.dp

    @Composable
    fun overlayColor(): Color = if (isPortrait()) Color.Unspecified else PlayTheme.colors.blackAlpha70

    @Composable
    fun shouldShowPortraitControls(
        playbackState: PlayerPlaybackState
    ) = isPortrait() && playbackState != PlayerPlaybackState.BUFFERING

    /**
     * Example: landscape while PAUSED gives true here and false for the portrait variant.
     * BUFFERING_AD is not BUFFERING, so controls can still show during it.
     */
    @Composable
    fun shouldShowLandscapeControls(
        playbackState: PlayerPlaybackState
    ) = !isPortrait() && playbackState != PlayerPlaybackState.BUFFERING

    @Composable
    private fun isPortrait(): Boolean {
        return LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT
    }
}
