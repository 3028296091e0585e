/*
 * Picks SUBTTILES_ACTIVE only when the state is ACTIVE and SUBTTILES_AVAILABLE for every other
 * state, then renders it through FooterButton with the given click handler.
 */
package dk.tv2.tv2play.ui.player.overlay.components

import androidx.compose.runtime.Composable

import dk.tv2.tv2play.ui.player.overlay.PlayerSubtitlesState

@Composable
fun SubtitlesButton(subtitlesState: PlayerSubtitlesState, onClick: () -> Unit) {
    val subtitleType = if (subtitlesState == PlayerSubtitlesState.ACTIVE) {
        FooterButtonType.SUBTTILES_ACTIVE
    } else {
        FooterButtonType.SUBTTILES_AVAILABLE
    }
    FooterButton(subtitleType, onClick)
}
