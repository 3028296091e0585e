package dk.tv2.tv2play.ui.player.vod.movie.info

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue

// Switches the description between its collapsed line count and unlimited lines.
internal class MaxLineCountToggle(
    private val defaultLineCount: Int,
    private val maxLineCountState: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        val currentMaxLines by maxLineCountState
        // Any value other than defaultLineCount, not just Int.MAX_VALUE, collapses back to it.
        // With a default of 3 the value goes 3 → Int.MAX_VALUE → 3.
        maxLineCountState.value = if (currentMaxLines == defaultLineCount) Int.MAX_VALUE else defaultLineCount
    }
}
