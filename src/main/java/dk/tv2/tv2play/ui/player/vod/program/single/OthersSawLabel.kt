/*
 * Draws a fixed label inside a lazy grid item, using a string resource, the theme's white colour
 * and the labelL style. As an extension on LazyGridItemScope, it can only be called from within a
 * lazy grid item's content.
 */
package dk.tv2.tv2play.ui.player.vod.program.single

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme

@Composable
fun LazyGridItemScope.OthersSawLabel() {
    Text(
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 16.dp),
        text = stringResource(id = R.string.details_label_others_saw),
        color = PlayTheme.colors.neutralWhite,
        style = PlayTheme.typography.labelL
    )
}
