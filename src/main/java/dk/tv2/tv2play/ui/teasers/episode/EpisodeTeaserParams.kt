/*
 * Supplies the episode teaser's fixed width and height from dimension resources, plus a modifier
 * that chooses between that fixed size and full width.
 */
package dk.tv2.tv2play.ui.teasers.episode

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import dk.tv2.tv2play.R

@Immutable
object EpisodeTeaserParams {
    val height: Dp
        @Composable
        get() = dimensionResource(id = R.dimen.episode_teaser_height)

    val width: Dp
        @Composable
        get() = dimensionResource(id = R.dimen.episode_teaser_width)

    fun Modifier.adaptiveSize(isGrid: Boolean) = composed {
        if (isGrid) fillMaxWidth() else size(width, height)
    }
}
