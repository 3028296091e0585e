/*
 * Composable with no parameters that draws one localized label in the theme's neutral white at the
 * labelL text style. It has no inputs, so a single shared lambda can hold it.
 */
package dk.tv2.tv2play.ui.player.vod.program.series

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme

internal object SeriesInfoScreenLambda1 {
    @Composable
    operator fun invoke() {
        // Padding is uneven: 12dp on each side, 36dp above and 16dp below, so the label sits
        // closer to what follows it.
        Text(
            text = stringResource(id = R.string.details_label_others_saw),
            modifier = Modifier.padding(start = 12.dp, top = 36.dp, end = 12.dp, bottom = 16.dp),
            color = PlayTheme.colors.neutralWhite,
            style = PlayTheme.typography.labelL
        )
    }
}
