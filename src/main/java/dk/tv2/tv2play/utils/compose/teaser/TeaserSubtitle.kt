/*
 * Renders a teaser subtitle as one line of small label text in the theme's neutral400 colour,
 * ending in an ellipsis when it does not fit.
 */
package dk.tv2.tv2play.utils.compose.teaser

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import dk.tv2.tv2play.theme.PlayTheme

@Composable
fun TeaserSubtitle(subtitle: String) {
    Text(
        text = subtitle,
        color = PlayTheme.colors.neutral400,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = PlayTheme.typography.labelXS
    )
}
