/*
 * Renders a teaser title in the theme's neutralWhite colour. It is clipped to maxLines lines,
 * which is two unless the caller passes another count, and longer text ends in an ellipsis.
 */
package dk.tv2.tv2play.utils.compose.teaser

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import dk.tv2.tv2play.theme.PlayTheme

@Composable
fun TeaserTitle(
    title: String,
    maxLines: Int = 2
) {
    Text(
        text = title,
        color = PlayTheme.colors.neutralWhite,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        style = PlayTheme.typography.listTitleXXXS
    )
}
