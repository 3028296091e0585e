/*
 * Shows an optional service message as full-width tappable text on a gray background, and reports
 * taps with the message's link. ServiceMessageDisplay decides whether anything is drawn and passes
 * the description and link to ServiceMessageText, which turns a tap into a callback carrying that
 * link.
 */
package dk.tv2.tv2play.ui.main.servicemessage

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.R
import dk.tv2.tv2play.apollo.usecase.status.ServiceMessage
import dk.tv2.tv2play.theme.PlayTheme

@Composable
fun ServiceMessageDisplay(
    message: ServiceMessage?,
    onServiceMessageClicked: (String?) -> Unit
) {
    // A null message draws nothing, not even the gray background.
    if (message != null) {
        Column(
            modifier = Modifier.background(colorResource(id = R.color.gray_100)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Without a description the column stays empty, so there is no text to tap.
            message.description?.let {
                ServiceMessageText(
                    text = it,
                    link = message.link
                ) {
                    // The link may be null; the caller decides how to handle a tap without one.
                    onServiceMessageClicked(message.link)
                }
            }
        }
    }
}

@Composable
private fun ServiceMessageText(text: String, link: String?, onTextClicked: (String?) -> Unit) {
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                onTextClicked(
                    link
                )
            }
            .padding(horizontal = 16.dp)
            .padding(vertical = 8.dp),

        style = PlayTheme.typography.bodyS,
        textAlign = TextAlign.Start
    )
}

@Preview
@Composable
private fun ServiceMessageDisplayPreview() {
    // The theme wrapper is needed because ServiceMessageText reads PlayTheme.typography.
    PlayTheme {
        ServiceMessageDisplay(
            message = ServiceMessage(
                "",
                "TV 2 PLAY vedligeholder ikke længere versioner under Android 8 fra 01.10.2022. Forsøg at opdatere din enhed.",
                0,
                null,
                "",
                "",
                0L,
                0L
            ),
            onServiceMessageClicked = {}
        )
    }
}
