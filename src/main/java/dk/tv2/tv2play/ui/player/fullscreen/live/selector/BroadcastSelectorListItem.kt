/*
 * Holds the ready-to-show strings, logo URL and progress value for one broadcast row in the live
 * channel selector.
 */
package dk.tv2.tv2play.ui.player.fullscreen.live.selector

data class BroadcastSelectorListItem(
    val guid: String,
    val broadcastImageUrl: String,
    val activeProgramTime: String,
    val activeProgramTitle: String,
    val activeProgramProgress: Float,
    val nextProgramTime: String,
    val nextProgramTitle: String,
) {
    companion object {
        /**
         * Returned by the mapper when a broadcast has neither a running nor an upcoming programme.
         */
        val EMPTY = BroadcastSelectorListItem(
            guid = "",
            broadcastImageUrl = "",
            activeProgramTime = "",
            activeProgramTitle = "",
            activeProgramProgress = 0f,
            nextProgramTime = "",
            nextProgramTitle = ""
        )
    }
}
