/*
 * Builds the on-demand header: the shared PlayerTitle on top, then an optional row with a white
 * subtitle label followed by an icon. showSubTitleRow defaults to true. When it is false, neither
 * the subtitle nor the icon is drawn, whatever is passed. iconRes uses -1 to mean no icon. Any
 * other value goes to painterResource and must be a valid drawable id.
 */
package dk.tv2.tv2play.ui.player.overlay.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme

@Composable
fun PlayerVodHeader(
    title: String,
    subTitle: String,
    @DrawableRes iconRes: Int,
    showSubTitleRow: Boolean = true
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PlayerTitle(title = title)
        if (showSubTitleRow) {
            // The 8dp spacing separates the label from the icon, and the icon is centered
            // vertically against the text.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text(
                    text = subTitle,
                    color = Color.White,
                    style = PlayTheme.typography.labelXS
                )
                // -1 means no icon
                if (iconRes != -1) {
                    Image(
                        painter = painterResource(id = iconRes),
                        contentDescription = null
                    )
                }
            }
        }
    }
}

@Composable
@Preview
fun PlayerVodHeaderPreview() {
    PlayTheme {
        // showSubTitleRow is left at its default, so the preview shows the subtitle row with a
        // real icon resource.
        PlayerVodHeader(
            title = "ANNOKA 6",
            subTitle = "16.04.21 - Afsnit 6 af 8",
            iconRes = R.drawable.ic_player_ages_6
        )
    }
}
