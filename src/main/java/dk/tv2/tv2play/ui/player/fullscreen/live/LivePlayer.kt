package dk.tv2.tv2play.ui.player.fullscreen.live

import androidx.compose.runtime.Composable
import dk.tv2.tv2play.ui.player.overlay.components.CastButton
import dk.tv2.tv2play.ui.player.overlay.components.ControlButtonEmpty

/**
 * Top-level, so every caller shares this one lambda instance.
 */
private val castButtonLambda = @Composable {
    CastButton()
}

private val controlButtonEmptyLambda = @Composable {
    ControlButtonEmpty()
}
