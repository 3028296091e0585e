/*
 * Draws a one-line caption row with the subtitle text, and after it, when a rating icon is given,
 * a bullet separator and the parental rating icon. Callers pass -1 as the icon resource to show
 * the text alone. The subtitle and the separator use the same white colour and XS label style so
 * they match.
 */
package dk.tv2.tv2play.ui.cast.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme

@Composable
fun ParentalRatingSubtitle(
    subtitle: String,
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier
) {
    // Centring vertically lines the 16dp icon up with the middle of the text.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = subtitle,
            color = PlayTheme.colors.neutralWhite,
            style = PlayTheme.typography.labelXS
        )

        // -1 means there is no parental rating icon to show
        if (iconRes != -1) {
            Text(
                text = "  •  ",
                color = PlayTheme.colors.neutralWhite,
                style = PlayTheme.typography.labelXS
            )
            // requiredHeight keeps the icon at 16dp even when the row's constraints would allow a
            // different size.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = "Parental guidance icon",
                modifier = Modifier.requiredHeight(16.dp),
                tint = Color.White
            )
        }
    }
}

@Preview
@Composable
private fun ParentalRatingSubtitlePreview() {
    // The preview uses a real rating drawable so that the separator and icon branch is rendered.
    ParentalRatingSubtitle("Subtitle", R.drawable.ic_parental_7)
}
