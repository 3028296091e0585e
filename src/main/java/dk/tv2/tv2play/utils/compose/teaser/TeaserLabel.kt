/*
 * Draws a teaser's label as a small colored box with text, picking the text and background colors
 * from the label's kind. Default and live labels take both colors from PlayTheme. A custom label
 * keeps the midnight text color and turns its own backgroundColor string into a Color through
 * ColorUtils.parse. Every branch goes through one private composable, so padding and typography
 * stay the same.
 */
package dk.tv2.tv2play.utils.compose.teaser

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.teasers.label.TeaserLabelItem
import dk.tv2.tv2play.utils.color.ColorUtils

@Composable
fun TeaserLabel(teaserLabelItem: TeaserLabelItem) {
    when (teaserLabelItem) {
        is TeaserLabelItem.DefaultLabel -> TeaserLabelContent(teaserLabelItem.title, PlayTheme.colors.neutralMidnight, PlayTheme.colors.brightSand)
        is TeaserLabelItem.LiveLabel -> TeaserLabelContent(teaserLabelItem.title, PlayTheme.colors.neutralWhite, PlayTheme.colors.primaryTv2Red)
        is TeaserLabelItem.CustomLabel -> TeaserLabelContent(
            teaserLabelItem.title,
            PlayTheme.colors.neutralMidnight,
            Color(ColorUtils.parse(teaserLabelItem.backgroundColor))
        )
    }
}

@Composable
private fun TeaserLabelContent(title: String, textColor: Color, backgroundColor: Color) {
    // The background is applied before the padding, so the color also fills the 4dp by 2dp inset
    // around the text.
    Box(
        modifier = Modifier
            .background(color = backgroundColor)
            .padding(horizontal = 4.dp, vertical = 2.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Text(text = title, color = textColor, style = PlayTheme.typography.labelXS)
    }
}

@Composable
@Preview
private fun PreviewTeaserLabel() {
    PlayTheme {}
}
