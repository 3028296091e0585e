/*
 * Renders a single white line that joins a bold title with a regular-weight channel indicator and
 * subtitle, built as one annotated string with two styled spans. The string builder is itself
 * composable because it reads a string resource, so it can only be called during composition.
 */
package dk.tv2.player.compose.radio

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import dk.tv2.player.compose.R
import dk.tv2.player.compose.theme.alrightSansLtBold
import dk.tv2.player.compose.theme.alrightSansLtRegular

@Composable
fun SpannableHeader(title: String, subtitle: String) {
    Text(
        text = createAnnotatedChannelString(title, subtitle),
        color = Color.White,
        fontSize = 15.sp,
        overflow = TextOverflow.Clip,
    )
}

@Composable
private fun createAnnotatedChannelString(title: String, subtitle: String) = buildAnnotatedString {
    withStyle(style = SpanStyle(fontFamily = alrightSansLtBold)) {
        append(title)
    }
    withStyle(style = SpanStyle(fontFamily = alrightSansLtRegular)) {
        val channelIndicatorText = stringResource(R.string.channel_indicator_text)
        // The three spaces before the indicator and two after it separate it from the bold title
        // and the subtitle inside the same text run.
        append("   $channelIndicatorText  $subtitle")
    }
}

@Composable
@Preview
fun PreviewSpannableHeader() {
    SpannableHeader(title = "Title", subtitle = "Subtitle")
}
