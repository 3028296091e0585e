/*
 * Two-valued visibility that PlayerUiState uses for the overlay controls.
 */
package dk.tv2.tv2play.ui.player.overlay

enum class PlayerVisibility {
    VISIBLE,
    GONE
}
