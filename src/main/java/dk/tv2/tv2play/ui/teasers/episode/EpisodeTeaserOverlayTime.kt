/*
 * Holds day, hour and minute text for a teaser overlay, with EMPTY as the all-blank value.
 */
package dk.tv2.tv2play.ui.teasers.episode

data class EpisodeTeaserOverlayTime(
    val days: String,
    val hours: String,
    val minutes: String,
) {
    companion object {
        val EMPTY = EpisodeTeaserOverlayTime("", "", "")
    }
}
