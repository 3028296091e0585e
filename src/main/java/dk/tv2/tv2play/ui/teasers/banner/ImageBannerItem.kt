/*
 * Renders a promotional banner from a banner Content entity and picks its layout from the device
 * class and orientation. ImageBanner unpacks Content into plain strings and hands them to one of
 * two layouts: side by side for landscape tablets, stacked for everything else. Both layouts get
 * their background from getBackgroundColor, crop the image to the same aspect ratio, show a
 * TeaserLabel, header and body, and show BannerButton only when buttonUrl is non-empty. A click is
 * forwarded to the caller's callback, and the URL itself is never passed to it.
 */
package dk.tv2.tv2play.ui.teasers.banner

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.request.ImageRequest

import dk.tv2.play.data.entity.banners.Content
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.teasers.label.TeaserLabelItem
import dk.tv2.tv2play.utils.color.ColorUtils
import dk.tv2.tv2play.utils.compose.PlayRememberImagePainter
import dk.tv2.tv2play.utils.compose.ScreenConfiguration
import dk.tv2.tv2play.utils.compose.teaser.TeaserLabel

/**
 * Public entry point that passes its arguments straight to ImageBanner, so callers never choose a
 * layout themselves.
 */
@Composable
fun ImageBannerItem(
    bannerContent: Content,
    onBannerButtonClick: () -> Unit
) {
    ImageBanner(
        bannerContent,
        onBannerButtonClick
    )
}

/**
 * Only a tablet in landscape gets LandscapeImageBanner. Phones get the portrait layout in either
 * orientation, and so do tablets held upright.
 */
@Composable
private fun ImageBanner(content: Content, onBannerButtonClick: () -> Unit) {
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        if (ScreenConfiguration.isTablet()) {
            if (ScreenConfiguration.isPortrait()) {
                PortraitImageBanner(
                    backgroundColor = content.background.color,
                    backgroundImageUrl = content.background.image.url,
                    labelText = content.label.text,
                    labelColor = content.label.color,
                    contentHeader = content.header,
                    contentBody = content.body,
                    buttonUrl = content.button.url,
                    buttonText = content.button.text,
                    onBannerButtonClick = onBannerButtonClick
                )
            } else {
                // The callback parameter is named onBannerClick here rather than
                // onBannerButtonClick, so a named argument has to match the landscape signature.
                LandscapeImageBanner(
                    backgroundColor = content.background.color,
                    backgroundImageUrl = content.background.image.url,
                    labelText = content.label.text,
                    labelColor= content.label.color,
                    contentHeader = content.header,
                    contentBody = content.body,
                    buttonUrl = content.button.url,
                    buttonText = content.button.text,
                    onBannerClick = onBannerButtonClick
                )
            }
        } else {
            PortraitImageBanner(
                backgroundColor = content.background.color,
                backgroundImageUrl = content.background.image.url,
                labelText = content.label.text,
                labelColor = content.label.color,
                contentHeader = content.header,
                contentBody = content.body,
                buttonUrl = content.button.url,
                buttonText = content.button.text,
                onBannerButtonClick = onBannerButtonClick
            )
        }
    }

}

/**
 * Two-column layout in which the text and the image each take half of the row width through
 * weight(0.5f).
 */
@Composable
fun LandscapeImageBanner(
    backgroundColor: String,
    backgroundImageUrl: String,
    labelText: String,
    labelColor: String,
    contentHeader: String,
    contentBody: String,
    buttonUrl: String,
    buttonText: String,
    onBannerClick: () -> Unit
) {
    // The background colour covers the whole row, so it shows behind the text column and around
    // the image box.
    Row(
        modifier = Modifier.background(color = getBackgroundColor(backgroundColor)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The text column is centred vertically against the image box, which sets the row height
        // through its aspect ratio.
        Column(
            modifier = Modifier
                .weight(0.5f)
                .padding(horizontal = 28.dp, vertical = 8.dp)
                .align(alignment = Alignment.CenterVertically),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Keyed on labelText and labelColor, so the label is rebuilt whenever either of them
            // changes between recompositions.
            val label =
                remember(labelText, labelColor) { TeaserLabelItem.CustomLabel(labelText, labelColor) }
            TeaserLabel(label)
            Text(
                text = contentHeader,
                modifier = Modifier.padding(start = 0.dp, top = 12.dp, end = 0.dp, bottom = 0.dp),
                color = PlayTheme.colors.neutralWhite,
                maxLines = 2,
                style = PlayTheme.typography.headlineXXS
            )
            Text(
                text = contentBody,
                modifier = Modifier,
                color = PlayTheme.colors.neutralWhite,
                maxLines = 2,
                style = PlayTheme.typography.bodyXS
            )
            // buttonUrl is only tested for emptiness here. An empty string hides the button and
            // its top padding entirely.
            if (buttonUrl.isNotEmpty()) {
                Box(
                    modifier = Modifier.padding(
                        start = 0.dp,
                        top = 16.dp,
                        end = 0.dp,
                        bottom = 0.dp
                    ),
                    contentAlignment = Alignment.TopStart
                ) {
                    BannerButton(
                        buttonText,
                        onBannerClick
                    )
                }
            }
        }
        // An aspectRatio of 2.3333333 sets the height to width divided by about 2.33. For example,
        // a 350dp-wide half gives about 150dp of height.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(0.5f)
                .aspectRatio(2.3333333f),
            contentAlignment = Alignment.TopStart
        ) {
            val context = LocalContext.current
            // If loading fails, the landscape image shows R.color.primaryColor. The portrait
            // layout falls back to R.color.neutral_midnight instead. The decode width is the
            // screen's maximum width, not the width of this half.
            Image(
                painter = PlayRememberImagePainter.playRememberImagePainter(
                    url = backgroundImageUrl,
                    builder = ImageRequest.Builder(context).error(R.color.primaryColor),
                    width = ScreenConfiguration.screenMaxWidth()
                ),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
        }

    }
}

/**
 * Text and button block for the stacked layout. It has 8dp horizontal inset, and the image above
 * it has none.
 */
@Composable
private fun PortraitBannerContent(
    contentHeader: String,
    contentBody: String,
    buttonUrl: String,
    buttonText: String,
    onBannerButtonClick: () -> Unit
) {
    Column(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header has no maxLines, so in portrait it wraps freely. The landscape header is
        // capped at two lines.
        Text(
            text = contentHeader,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 0.dp, top = 12.dp, end = 0.dp, bottom = 0.dp),
            color = PlayTheme.colors.neutralWhite,
            style = PlayTheme.typography.headlineXXS
        )
        // The body is capped at three lines here, against two in landscape, because the stacked
        // layout spans the full width.
        Text(
            text = contentBody,
            modifier = Modifier.padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 0.dp),
            color = PlayTheme.colors.neutralWhite,
            maxLines = 3,
            style = PlayTheme.typography.bodyXS
        )
        // When the button is shown, its 32dp bottom padding is the only bottom spacing in the
        // banner. Without a button, the body text ends flush with the background.
        if (buttonUrl.isNotEmpty()) {
            Box(
                modifier = Modifier.padding(
                    start = 0.dp,
                    top = 24.dp,
                    end = 0.dp,
                    bottom = 32.dp
                ),
                contentAlignment = Alignment.TopStart
            ) {
                BannerButton(
                    buttonText,
                    onBannerButtonClick
                )
            }
        }
    }

}

/**
 * Stacked layout: a full-width image, then the label, then the PortraitBannerContent text block,
 * all on one background colour.
 */
@Composable
fun PortraitImageBanner(
    backgroundColor: String,
    backgroundImageUrl: String,
    labelText: String,
    labelColor: String,
    contentHeader: String,
    contentBody: String,
    buttonUrl: String,
    buttonText: String,
    onBannerButtonClick: () -> Unit
) {
    Column(
        modifier = Modifier.background(color = getBackgroundColor(backgroundColor)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The image box spans the full width and uses the same 2.3333333 ratio as landscape. For
        // example, a 420dp-wide screen gives an image about 180dp tall.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(2.3333333f),
            contentAlignment = Alignment.TopStart
        ) {
            val context = LocalContext.current
            // Crop scaling fills the box and trims the overflow, so the box keeps its height
            // whatever the source image's proportions are.
            Image(
                painter = PlayRememberImagePainter.playRememberImagePainter(
                    url = backgroundImageUrl,
                    builder = ImageRequest.Builder(context).error(R.color.neutral_midnight),
                    width = ScreenConfiguration.screenMaxWidth(),
                ),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Crop
            )
        }
        // Keyed on labelText and labelColor, so the label is rebuilt whenever either of them
        // changes between recompositions.
        val label = remember(labelText, labelColor) { TeaserLabelItem.CustomLabel(labelText, labelColor) }
        // The label sits directly under the image with no padding of its own, unlike the padded
        // text in PortraitBannerContent.
        TeaserLabel(label)
        PortraitBannerContent(
            contentHeader,
            contentBody,
            buttonUrl,
            buttonText,
            onBannerButtonClick
        )
    }
}

/**
 * Shared pill-shaped button used by both layouts. It takes only the text and the click callback.
 */
@Composable
private fun BannerButton(buttonText: String, onBannerClick: () -> Unit) {
    // The interaction source is remembered, so press and focus state survive recomposition instead
    // of being recreated on every pass.
    val interactionSource = remember { MutableInteractionSource() }
    val buttonColors = ButtonDefaults.buttonColors(
        containerColor = PlayTheme.colors.primaryTv2Red
    )
    val shape = RoundedCornerShape(20.dp)
    // The wrapping lambda is keyed on onBannerClick. It stays the same instance until the caller
    // passes a different callback, and then it is rebuilt so it never calls a stale one.
    val onButtonClick = remember(onBannerClick) { { onBannerClick() } }
    Button(
        modifier = Modifier
            .height(40.dp),
        onClick = onButtonClick,
        shape = shape,
        colors = buttonColors,
        interactionSource = interactionSource
    ) {
        Text(
            text = buttonText,
            color = PlayTheme.colors.neutralWhite,
            style = PlayTheme.typography.buttonLabelM
        )
    }
}

/**
 * Composable because the fallback reads PlayTheme.colors, which needs a composition.
 */
@Composable
private fun getBackgroundColor(backgroundColor: String): Color {
    // When ColorUtils reports the string as a valid colour, it is parsed and the result is wrapped
    // in a Compose Color. Any other string falls back to the theme's neutralMidnight, so the
    // banner always gets a background colour.
    return if (with(ColorUtils) { backgroundColor.isColorValid() }) ColorUtils.parse(backgroundColor)
        .let { Color(it) } else PlayTheme.colors.neutralMidnight
}


/**
 * The preview wraps an empty PlayTheme block, so it renders the theme with no banner content. The
 * landscape preview below targets a pixel_c device.
 */
@Preview
@Composable
private fun PreviewPortraitImageBanner() {
    PlayTheme {

    }
}

@Preview(device = "id:pixel_c")
@Composable
private fun PreviewLandscapeImageBanner() {
    PlayTheme {

    }
}
