/*
 * Renders one recovery broadcast as a clickable card, with an optional image strip on top and the
 * broadcast title centred below it. Taps on the card are forwarded to the caller's onClick, so the
 * caller decides what choosing a broadcast does. The preview builds a sample broadcast from the
 * empty instance, so both parts show on a black background.
 */
package dk.tv2.tv2play.ui.recovery

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.R
import dk.tv2.tv2play.apollo.usecase.recovery.RecoveryBroadcast
import dk.tv2.tv2play.utils.compose.PlayRememberImagePainter
import dk.tv2.tv2play.utils.compose.teaser.TeaserTitle

@Composable
fun RecoveryBroadcastCard(
    recoveryBroadcast: RecoveryBroadcast,
    onClick: () -> Unit,
) {
    val cardElevation = CardDefaults.cardElevation(
        defaultElevation = 4.dp,
    )

    val cardColor = CardDefaults.cardColors(
        containerColor = colorResource(id = R.color.teaser_background),
    )

    // The clickable modifier is on the Card itself, so a tap anywhere inside it, on the image or
    // the title, calls onClick.
    Card(
        modifier = Modifier.clickable(onClick = onClick),
        colors = cardColor,
        elevation = cardElevation,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The image block is skipped when the art, its url, or the url text is null, empty or
            // only whitespace. For example, a url of "  " gives no image and no top padding, so
            // the card shows just the title.
            recoveryBroadcast.presentationArt?.url?.takeIf { it.isNotBlank() }
                ?.let { imageUrl ->
                    Box(
                        modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 0.dp)
                    ) {
                        // The image fills the width at a fixed 64dp height, and Center alignment
                        // keeps it in the middle of that strip.
                        Image(
                            painter = PlayRememberImagePainter.playRememberImagePainter(imageUrl),
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(64.dp),
                            alignment = Alignment.Center,
                        )
                    }
                }

            // This alignment overrides the Column's Start alignment for the title only.
            Box(
                modifier = Modifier
                    .padding(8.dp)
                    .align(Alignment.CenterHorizontally),
            ) {
                TeaserTitle(title = recoveryBroadcast.title)
            }
        }
    }
}


@Preview(showBackground = true, backgroundColor = 0xFF000000)
@Composable
fun PreviewRecoveryBroadcastCard() {
    // Only the title and art are overridden on EMPTY, so the preview shows both sections.
    RecoveryBroadcastCard(
        recoveryBroadcast = RecoveryBroadcast.EMPTY.copy(
            title = "Recovery broadcast",
            presentationArt = RecoveryBroadcast.RecoveryArt(
                url = "https://images.example/4ed70205-a2e8-4cc6-91b2-33143fb8a086.svg"
            )
        ),
        onClick = {},
    )
}
