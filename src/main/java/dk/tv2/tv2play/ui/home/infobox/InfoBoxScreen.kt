/*
 * Draws a full-screen info box: a centered card holding an image, a title, a description, a red
 * action button, a close link and an optional footer link. InfoBoxScreen reads the view model's
 * initialized model. It passes the model's plain fields to InfoBoxContent and wraps the model's
 * three click handlers as lambdas. InfoBoxContent keeps no state of its own, so the preview can
 * drive it with fixed values. The private pieces are stacked in one Column with fixed spacers
 * between them. The two buttons share one height and one minimum width, so they line up.
 */
package dk.tv2.tv2play.ui.home.infobox

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.request.ImageRequest
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.compose.PlayRememberImagePainter
import dk.tv2.tv2play.utils.compose.ScreenConfiguration

@Composable
fun InfoBoxScreen(viewModel: InfoBoxViewModel) {
    // Until the view model holds a model, the early return draws nothing at all, not even the
    // background.
    val model = viewModel.initializedModel.value
        ?: return

    InfoBoxContent(
        imageUrl = model.imageUrl,
        title = model.title,
        description = model.description,
        actionButtonTitle = model.actionButtonTitle,
        shouldShowFooter = model.shouldShowFooter,
        onActionButtonClicked = { model.onActionButtonClicked() },
        onCloseButtonClicked = { model.onCloseClicked() },
        onFooterLinkClicked = { model.onFooterClicked() }
    )
}

@Preview
@Composable
fun InfoBoxContentPreview() {
    // The preview wraps the content in PlayTheme so that the PlayTheme colors and typography used
    // below can resolve.
    PlayTheme {
        InfoBoxContent(
            imageUrl = "",
            title = "Title",
            description = "Description",
            actionButtonTitle = "Action",
            shouldShowFooter = true,
            onActionButtonClicked = {},
            onCloseButtonClicked = {},
            onFooterLinkClicked = {}
        )
    }
}

@Composable
fun InfoBoxContent(
    imageUrl: String,
    title: String,
    description: String,
    actionButtonTitle: String,
    shouldShowFooter: Boolean,
    onActionButtonClicked: () -> Unit,
    onCloseButtonClicked: () -> Unit,
    onFooterLinkClicked: () -> Unit
) {
    // The outer Box fills the screen with the midnight background and centers the card both ways.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(PlayTheme.colors.neutralMidnight),
        contentAlignment = Alignment.Center
    ) {
        // The card takes a share of the available width from getFraction, for example 0.9 of it on
        // a phone.
        Card(
            modifier = Modifier.fillMaxWidth(getFraction()),
            colors = CardDefaults.cardColors(containerColor = PlayTheme.colors.neutral900),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
        ) {
            // Child order here sets the visual order. The spacers add 20 + 4 + 24 + 24 + 40 = 112
            // dp. A shown footer adds another 24 dp of spacing plus the divider.
            Column {
                InfoBoxImage(url = imageUrl)
                Spacer(Modifier.height(20.dp))
                InfoBoxTitle(title = title)
                Spacer(Modifier.height(4.dp))
                InfoBoxDescription(description)
                Spacer(Modifier.height(24.dp))
                InfoBoxActionButton(onClicked = onActionButtonClicked, text = actionButtonTitle)
                Spacer(Modifier.height(24.dp))
                InfoBoxCancelButton(onClicked = onCloseButtonClicked)
                Spacer(Modifier.height(40.dp))
                // With the footer hidden, the card ends at the 40 dp spacer below the close link.
                // With it shown, the 12 dp spacers set the footer apart from the divider and from
                // the card edge.
                if (shouldShowFooter) {
                    HorizontalDivider(color = PlayTheme.colors.neutralWhite800)
                    Spacer(Modifier.height(12.dp))
                    InfoBoxFooter(onFooterLinkClicked = onFooterLinkClicked)
                    Spacer(Modifier.height(12.dp))
                }
            }
        }
    }
}

// Share of the screen width taken by the card; narrower on tablets.
@Composable
private fun getFraction() =
    if (ScreenConfiguration.isTablet()) {
        0.5f
    } else {
        0.9f
    }

@Composable
private fun InfoBoxImage(url: String) {
    // The request builder's placeholder color is shown while the image is still loading.
    val painter = PlayRememberImagePainter.playRememberImagePainter(
        url,
        ImageRequest.Builder(LocalContext.current)
            .placeholder(R.color.neutral_midnight)
    )

    // No size modifier is set, so the image takes its size from the painter. The null
    // contentDescription marks it as decorative for accessibility services.
    Image(
        painter = painter,
        contentDescription = null
    )
}

@Composable
private fun InfoBoxTitle(title: String) {
    // Title and description each wrap their Text in another PlayTheme. Their 20 dp horizontal
    // padding matches the footer row.
    PlayTheme {
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 20.dp),
            color = PlayTheme.colors.neutralWhite,
            style = PlayTheme.typography.subHeadlineXS
        )
    }
}

@Composable
private fun InfoBoxDescription(text: String) {
    PlayTheme {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 20.dp),
            color = PlayTheme.colors.neutralWhite,
            style = PlayTheme.typography.bodyS
        )
    }
}

@Composable
private fun InfoBoxFooter(onFooterLinkClicked: () -> Unit) {
    // The Row centers the label and the link horizontally, with a 4 dp gap between them.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = stringResource(id = R.string.info_box_footer_title),
            color = PlayTheme.colors.neutralWhite,
            style = PlayTheme.typography.bodyS
        )

        Spacer(Modifier.width(4.dp))

        // Only this second text is clickable. Its blue underlined span carries the link look, and
        // the Text color is set to the same blue.
        Text(
            text = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = Color(0xFF147AC2),
                        textDecoration = TextDecoration.Underline
                    )
                ) {
                    append(stringResource(id = R.string.info_box_footer_value_text))
                }
            },
            modifier = Modifier
                .clickable(onClick = onFooterLinkClicked),
            style = PlayTheme.typography.bodyS,
            color = Color(0xFF147AC2)
        )
    }
}

@Composable
private fun InfoBoxActionButton(
    onClicked: () -> Unit,
    text: String
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // remember keeps the same interaction source across recompositions, and the Button is
        // given that instance.
        val source = remember { MutableInteractionSource() }

        // The 100 dp corner radius is more than half the 40 dp height, so the button ends are
        // fully rounded.
        Button(
            modifier = Modifier
                .height(ButtonAreaHeight)
                .widthIn(min = ButtonMinimumWidth),
            onClick = onClicked,
            shape = RoundedCornerShape(100.dp),
            colors = ButtonDefaults.buttonColors(containerColor = PlayTheme.colors.primaryTv2Red),
            interactionSource = source,
        ) {
            Text(
                text = text,
                color = PlayTheme.colors.neutralWhite,
                style = PlayTheme.typography.buttonLabelM
            )
        }
    }
}

@Composable
private fun InfoBoxCancelButton(
    onClicked: () -> Unit
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Close is a clickable Text rather than a Button. clickable comes before
        // wrapContentHeight, so the whole 40 dp area takes taps while the text itself is centered
        // vertically inside it.
        Text(
            text = stringResource(id = R.string.action_close),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = PlayTheme.typography.buttonLabelM,
            modifier = Modifier
                .height(ButtonAreaHeight)
                .widthIn(min = ButtonMinimumWidth)
                .clickable(onClick = onClicked)
                .wrapContentHeight(align = Alignment.CenterVertically)
        )
    }
}

/**
 * Both buttons use these two sizes, so their tap areas are equally tall and at least equally wide.
 */
private val ButtonAreaHeight = 40.dp
private val ButtonMinimumWidth = 100.dp
