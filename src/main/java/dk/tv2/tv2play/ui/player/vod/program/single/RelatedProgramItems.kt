/*
 * Turns the RelatedProgram composable into a lazy-grid item that is called with a cell index. The
 * list, span count and click callback are fixed at construction and passed on unchanged for every
 * index.
 */
package dk.tv2.tv2play.ui.player.vod.program.single

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import dk.tv2.play.data.entity.Entity

internal class RelatedProgramItems(
    private val relatedPrograms: List<Entity.Vod.Series>,
    private val spanCount: Int,
    private val onRelatedProgramClick: (index: Int) -> Unit,
) {
    @Composable
    operator fun LazyGridItemScope.invoke(index: Int) {
        RelatedProgram(
            relatedPrograms = relatedPrograms,
            index = index,
            spanCount = spanCount,
            onRelatedProgramClick = onRelatedProgramClick
        )
    }
}
