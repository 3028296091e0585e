/*
 * Shows the localized see-more-episodes string as centered, small button-label text.
 */
package dk.tv2.tv2play.ui.download

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme

/**
 * As a RowScope extension, this can be called only with a RowScope receiver, such as inside a Row.
 */
@Composable
fun RowScope.SeeMoreEpisodesLabel() {
    Text(
        text = stringResource(R.string.profile_text_see_more_episodes),
        style = PlayTheme.typography.buttonLabelS,
        textAlign = TextAlign.Center
    )
}
