/*
 * Enumerates three tab choices, INFO, EPISODES and RELATED, as selection state.
 */
package dk.tv2.tv2play.ui.player.vod.program.series

enum class SelectedTab {
    INFO, EPISODES, RELATED
}
