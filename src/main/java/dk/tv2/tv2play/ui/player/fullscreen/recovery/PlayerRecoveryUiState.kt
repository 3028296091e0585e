/*
 * Recovery-screen UI state that adds no members to PlayerUiState.
 */
package dk.tv2.tv2play.ui.player.fullscreen.recovery

import dk.tv2.tv2play.ui.player.overlay.PlayerUiState

class PlayerRecoveryUiState: PlayerUiState(
)
