/*
 * Renders one lazy-grid cell with a program's watch progress, an optional poster, an expiration
 * label and a description that can be expanded or collapsed. The description's line limit is kept
 * in a MutableIntState that the caller supplies. This cell reads that state while composing and
 * writes it back when the description is clicked.
 */
package dk.tv2.tv2play.ui.player.vod.program.single

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.ui.player.vod.VodDetailsProgress
import dk.tv2.tv2play.ui.player.vod.VodInfoItem

/**
 * The line-count state comes from the caller rather than being created here, so the expanded or
 * collapsed choice belongs to whoever builds this item.
 */
internal class DescriptionItem(
    private val programItem: VodInfoItem.ProgramInfoItem,
    private val defaultLineCount: Int,
    private val maxLineCount: MutableIntState,
) {
    @Composable
    operator fun LazyGridItemScope.invoke() {
        Column(
            modifier = Modifier
                .padding(start = 12.dp, top = 24.dp, end = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            VodDetailsProgress(
                progress = programItem.progressState,
                remainingTimeText = programItem.remainingTimeText
            )

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Poster Image
                if (programItem.posterImageUrl.isNotEmpty()) {
                    // The poster is skipped only when the URL is empty.
                    PosterImage(posterImageUrl = programItem.posterImageUrl)
                }
                Column(
                    modifier = Modifier
                        .padding(start = 10.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Expiration Label
                    ExpirationLabel(expirationLabelText = programItem.expirationLabelText)
                    // Description Text
                    val description = programItem.description
                    ExpandableDescription(
                        description = description,
                        maxLineCount = maxLineCount.intValue,
                        onExpandClick = remember(defaultLineCount) {
                            {
                                // With defaultLineCount 3, a click on 3 sets Int.MAX_VALUE,
                                // meaning no limit, and the next click restores 3. Any value other
                                // than the default also resets to it.
                                maxLineCount.intValue = if (maxLineCount.intValue == defaultLineCount) Int.MAX_VALUE
                                else defaultLineCount
                            }
                        }
                    )
                }
            }
        }
    }
}
