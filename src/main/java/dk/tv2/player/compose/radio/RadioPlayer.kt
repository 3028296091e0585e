/*
 * Draws a full-screen radio view: an image loaded from a URL with Coil fills a box, and when
 * showControls is true a dimmed overlay is drawn over it. The overlay has a close row with an
 * optional header, a large centered stop button and a tip text along the bottom. RadioPlayer
 * handles the layering and passes the callbacks and header unchanged to RadioControls, which keeps
 * no state of its own.
 */
package dk.tv2.player.compose.radio

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import dk.tv2.player.compose.R
import dk.tv2.player.compose.theme.alrightSansLtRegular
import dk.tv2.player.compose.theme.BlackAlpha70

@Composable
fun RadioPlayer(
    imageUrl: String,
    onStopClicked: () -> Unit,
    onCloseClicked: () -> Unit,
    header: String,
    showControls: Boolean
) {
    // Box draws its children in order, so the image is painted first and the controls sit on top
    // of it.
    Box(modifier = Modifier.fillMaxSize()) {
        // The request is built with the current Context; the painter loads the URL asynchronously
        // and draws once the image arrives.
        Image(
            painter = rememberAsyncImagePainter(ImageRequest.Builder(LocalContext.current).data(data = imageUrl).build()),
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )
        // When this is false only the image is shown, and the view has no tap targets.
        if (showControls) {
            RadioControls(onStopClicked, onCloseClicked, header)
        }
    }
}

@Composable
fun RadioControls(
    onStopClicked: () -> Unit,
    onCloseClicked: () -> Unit,
    header: String
) {
    // The BlackAlpha70 background covers the whole box and dims the image beneath it.
    Box(modifier = Modifier
        .fillMaxSize()
        .background(BlackAlpha70)) {
        Row(
            modifier = Modifier
                .padding(20.dp)
                .align(Alignment.TopStart)
                .clickable {
                    onCloseClicked()
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.player_ic_close),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .clickable {
                        onCloseClicked()
                    },
                tint = Color.White
            )
            // With an empty header the padded box is skipped entirely, leaving only the close icon
            // in the row.
            if (header.isNotEmpty()) {
                Box(
                    modifier = Modifier.padding(start = 8.dp, end = 20.dp)
                ) {
                    SpannableHeader(stringResource(id = R.string.live_tv_indicator_text), header)
                }
            }
        }
        // The stop button is aligned to the centre of the outer box, independent of the row above
        // it.
        Image(
            painter = painterResource(id = R.drawable.player_ic_stop_large),
            contentDescription = null,
            modifier = Modifier
                .size(64.dp)
                .align(Alignment.Center)
                .clickable {
                    onStopClicked()
                },
        )
        Text(
            text = stringResource(id = R.string.player_radio_tip),
            modifier = Modifier
                .padding(10.dp)
                .fillMaxWidth()
                .align(Alignment.BottomStart),
            color = Color.White,
            fontSize = 13.sp,
            fontFamily = alrightSansLtRegular
        )
    }
}

@Composable
@Preview
fun PreviewRadioPlayerView() {
    // The preview calls RadioControls directly, so it shows the overlay without the URL image
    // behind it.
    RadioControls(
        onStopClicked = {},
        onCloseClicked = {},
        header = "Title"
    )
}
