package dk.tv2.tv2play.ui.main.infobox

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import coil.request.ImageRequest
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.main.MainActivityViewModel
import dk.tv2.tv2play.utils.compose.PlayRememberImagePainter
import dk.tv2.tv2play.utils.compose.ScreenConfiguration

/**
 * Reads the info box model from the injected view model and hands its fields and callbacks to
 * InfoBoxContent, so the dialog itself needs no view model.
 */
@Composable
fun InfoBoxScreen(model: MainActivityViewModel = hiltViewModel()) {
    // When the model is null the function returns before emitting anything, so no dialog is shown
    // at all.
    val infoBoxInitializedModel = model.infoBoxInitializedModel ?: return
    InfoBoxContent(imageUrl = infoBoxInitializedModel.imageUrl,
        title = infoBoxInitializedModel.title,
        description = infoBoxInitializedModel.description,
        actionButtonTitle = infoBoxInitializedModel.actionButtonTitle,
        shouldShowFooter = infoBoxInitializedModel.shouldShowFooter,
        onActionButtonClicked = { infoBoxInitializedModel.onActionButtonClicked() },
        onCloseButtonClicked = { infoBoxInitializedModel.onCloseClicked() },
        onFooterLinkClicked = { infoBoxInitializedModel.onFooterClicked() })
}

/**
 * Red pill-shaped primary button, centred horizontally even though the enclosing column aligns its
 * children to the start.
 */
@Composable
private fun InfoBoxActionButton(
    onClicked: () -> Unit,
    text: String,
) {
    // The full-width Box with centred content is what centres the button inside the start-aligned
    // column.
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // The 100.dp corner radius is at least half the 40.dp height, so the ends come out fully
        // rounded; widthIn keeps short labels at a 100.dp minimum width.
        Button(
            onClick = onClicked,
            modifier = Modifier
                .height(40.dp)
                .widthIn(min = 100.dp),
            shape = RoundedCornerShape(100.dp),
            colors = ButtonDefaults.buttonColors(containerColor = PlayTheme.colors.primaryTv2Red),
            interactionSource = remember { MutableInteractionSource() }
        ) {
            Text(
                text = text,
                color = PlayTheme.colors.neutralWhite,
                style = PlayTheme.typography.buttonLabelM
            )
        }
    }
}

/**
 * Close action drawn as plain clickable text rather than a Button; it calls the same callback as
 * the dialog's back-press dismissal.
 */
@Composable
private fun InfoBoxCancelButton(
    onClicked: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Modifier order matters: clickable comes after height and widthIn, so the whole 40.dp by
        // at least 100.dp area reacts to taps. wrapContentHeight then centres the single text line
        // vertically inside that area.
        Text(
            text = stringResource(R.string.action_close),
            modifier = Modifier
                .height(40.dp)
                .widthIn(min = 100.dp)
                .clickable(onClick = onClicked)
                .wrapContentHeight(align = Alignment.CenterVertically),
            style = PlayTheme.typography.buttonLabelM,
            color = Color.White,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Builds the full info box inside a Dialog. Back press calls onCloseButtonClicked through
 * onDismissRequest, while taps outside the box are ignored. Turning off usePlatformDefaultWidth
 * lets getFraction decide the width instead of the platform dialog width.
 */
@Composable
fun InfoBoxContent(
    imageUrl: String,
    title: String,
    description: String,
    actionButtonTitle: String,
    shouldShowFooter: Boolean,
    onActionButtonClicked: () -> Unit,
    onCloseButtonClicked: () -> Unit,
    onFooterLinkClicked: () -> Unit,
) = Dialog(onDismissRequest = onCloseButtonClicked,
    properties = DialogProperties(
        dismissOnBackPress = true,
        dismissOnClickOutside = false,
        usePlatformDefaultWidth = false
    )) {
    // Width is a fraction of the available width, for example 0.9 on a phone, so a 400.dp-wide
    // screen gives a 360.dp box.
    Box(
        Modifier
            .fillMaxWidth(getFraction())
            .background(PlayTheme.colors.neutral900),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The image spans the full box width with no side padding, while the title,
            // description and footer add their own 20.dp horizontal padding.
            InfoBoxImage(imageUrl)
            Spacer(modifier = Modifier.height(20.dp))
            InfoBoxTitle(title)
            Spacer(modifier = Modifier.height(4.dp))
            InfoBoxDescription(description)
            Spacer(modifier = Modifier.height(24.dp))
            InfoBoxActionButton(
                onActionButtonClicked, actionButtonTitle
            )
            Spacer(modifier = Modifier.height(24.dp))
            InfoBoxCancelButton(onCloseButtonClicked)
            // This 40.dp gap is always present, so when the footer is hidden the column simply
            // ends with this space below the close text.
            Spacer(modifier = Modifier.height(40.dp))
            // The divider, the footer and the 12.dp spacers around the footer all appear only when
            // shouldShowFooter is true.
            if (shouldShowFooter) {
                HorizontalDivider(color = PlayTheme.colors.neutralWhite800)
                Spacer(modifier = Modifier.height(12.dp))
                InfoBoxFooter(onFooterLinkClicked)
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
    }
}

@Composable
private fun InfoBoxImage(imageUrl: String) {
    // A builder with a colour placeholder is passed along with the URL, so the placeholder can
    // fill the area while the image loads.
    Image(PlayRememberImagePainter.playRememberImagePainter(
      imageUrl,
      ImageRequest.Builder(LocalContext.current).placeholder(R.color.neutral_midnight)
    ),
      contentDescription = null,
      modifier = Modifier.fillMaxWidth(),
      contentScale = ContentScale.FillWidth)
}

@Composable
private fun InfoBoxFooter(onFooterLinkClicked: () -> Unit) {
    // The link text gets its colour and underline from the span style, so it is styled apart from
    // the plain footer title.
    val annotatedString = buildAnnotatedString {
        val linkStyles = SpanStyle(
            color = Color(color = 0xFF147AC2),
            textDecoration = TextDecoration.Underline
        )
        withStyle(style = linkStyles) {
            append(stringResource(R.string.info_box_footer_value_text))
        }
    }
    // The title and the link sit side by side, centred as a pair across the row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(R.string.info_box_footer_title),
            color = PlayTheme.colors.neutralWhite,
            style = PlayTheme.typography.bodyS
        )
        Spacer(modifier = Modifier.width(4.dp))
        // Only this link Text is clickable, so tapping the footer title does nothing. The same
        // colour value is given both here and in the span.
        Text(
            text = annotatedString,
            modifier = Modifier.clickable(onClick = onFooterLinkClicked),
            color = Color(color = 0xFF147AC2),
            style = PlayTheme.typography.bodyS
        )
    }
}

/**
 * This composable chooses the dialog width fraction: 0.5 on tablets and 0.9 otherwise, based on
 * ScreenConfiguration.isTablet().
 */
@Composable
private fun getFraction(): Float {
    return if (ScreenConfiguration.isTablet()) 0.5f else 0.9f
}

/**
 * Wraps the title in PlayTheme before drawing it with the subHeadlineXS style, white colour and
 * 20.dp side padding.
 */
@Composable
private fun InfoBoxTitle(title: String) {
    PlayTheme {
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 20.dp),
            color = PlayTheme.colors.neutralWhite,
            style = PlayTheme.typography.subHeadlineXS
        )
    }
}

/**
 * Same layout as the title but uses the bodyS style, so the description looks lighter under the
 * heading.
 */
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

@Preview
@Composable
fun InfoBoxContentPreview() {
    PlayTheme {}
}
