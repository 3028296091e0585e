/*
 * Renders a focus deck teaser: an optional top slot on a dark background, then a panel-coloured
 * box where a background image is drawn first and the header, caller content and an optional
 * see-more button are stacked over it. FocusDeckItem sets the layout, HeaderAndContent and Header
 * read colours, title, overlay image, description and link from the panel, and the private
 * modifiers and getAdaptiveArtUrl pick sizes and art from ScreenConfiguration's tablet and
 * portrait checks. Phone, tablet-portrait and tablet-landscape each get their own ratios. Colour
 * strings fall back to defaults when empty.
 */
package dk.tv2.tv2play.ui.teasers.focusdeck

import androidx.compose.ui.platform.LocalContext
import coil.request.ImageRequest
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import dk.tv2.play.data.entity.Art
import dk.tv2.play.data.entity.ArtRatioType
import dk.tv2.play.data.panel.Link
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.teasers.mapper.PanelListItem
import dk.tv2.tv2play.utils.color.ColorUtils
import dk.tv2.tv2play.utils.compose.PlayRememberImagePainter
import dk.tv2.tv2play.utils.compose.ScreenConfiguration
import dk.tv2.tv2play.utils.compose.buttons.ButtonTextL
import dk.tv2.tv2play.utils.compose.buttons.MotorButtonL

@Composable
fun FocusDeckItem(
    boxContent: @Composable () -> Unit = {},
    panel: PanelListItem.FocusDeckPanel,
    onFocusDeckSeeMoreClicked: (panel: PanelListItem.FocusDeckPanel) -> Unit,
    content: @Composable () -> Unit,
) {
    Column {
        Box(modifier = Modifier.background(PlayTheme.colors.neutralMidnight)) {
            boxContent()
        }
        // Padding comes before background, so the 8dp bottom gap is outside the coloured area and
        // stays uncoloured.
        Box(
            modifier = Modifier
                .padding(bottom = 8.dp)
                .background(
                    color = panel.backgroundColor.convertColorStringToColor(),
                ),
        ) {
            // Box stacks children in call order, so the image must come first to sit behind the
            // header and content.
            BackgroundImage(panel = panel)
            HeaderAndContent(panel = panel, content = content, onFocusDeckSeeMoreClicked = onFocusDeckSeeMoreClicked)
        }
    }
}

@Composable
private fun HeaderAndContent(
    panel: PanelListItem.FocusDeckPanel,
    content: @Composable () -> Unit,
    onFocusDeckSeeMoreClicked: (panel: PanelListItem.FocusDeckPanel) -> Unit,
) {
    Column(horizontalAlignment = Alignment.Start) {
        // Text defaults to white when the panel gives no colour, while the panel background
        // defaults to transparent.
        val textColor = panel.textColor.convertColorStringToColor(defaultColor = PlayTheme.colors.neutralWhite)
        Header(panel = panel, textColor = textColor)
        Box(
            contentAlignment = Alignment.TopStart,
        ) {
            content()
        }
        // The button appears only when the panel has a real link. A click hands the whole panel
        // back, not just the link.
        if (panel.link != Link.EMPTY) {
            Box(modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 32.dp, bottom = 48.dp)) {
                MotorButtonL(
                    onButtonClicked = { onFocusDeckSeeMoreClicked(panel) }
                ) {
                    ButtonTextL(panel.link.title, textColor)
                }
            }
        }
    }
}

@Composable
private fun Header(panel: PanelListItem.FocusDeckPanel, textColor: Color) {
    Box(
        modifier = Modifier
            .adaptiveTextBoxAspectRatio()
            .padding(horizontal = 32.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(modifier = Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
            // A non-empty overlay image URL replaces the title text with the logo image. The
            // description below is shown in both cases.
            if (panel.overlayImageUrl.isEmpty()) {
                Text(
                    text = panel.title,
                    color = textColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = PlayTheme.typography.headlineXS,
                )
            } else {
                Image(
                    painter = PlayRememberImagePainter.playRememberImagePainter(
                        url = panel.overlayImageUrl,
                        builder = ImageRequest.Builder(LocalContext.current).crossfade(true),
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .adaptiveHeaderLogoHeight(),
                )
            }
            Text(
                text = panel.description,
                modifier = Modifier.padding(top = 4.dp),
                color = textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = PlayTheme.typography.labelS,
            )
        }
    }
}

@Composable
private fun BackgroundImage(panel: PanelListItem.FocusDeckPanel) {
    Image(
        painter = PlayRememberImagePainter.playRememberImagePainter(url = panel.backgroundImages.getAdaptiveArtUrl()),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .adaptiveColorImageAspectRatio(),
    )
}

/**
 * Maps the screen to an art ratio: tablet portrait uses 21x9, tablet landscape 42x9, and anything
 * else 16x9. The first art with that ratio wins. With no match the URL falls back to an empty
 * string.
 */
@Composable
private fun List<Art>.getAdaptiveArtUrl(): String {
    val ratioType = when {
        ScreenConfiguration.isTablet() -> {
            if (ScreenConfiguration.isPortrait()) {
                ArtRatioType.R21X9
            } else {
                ArtRatioType.R42X9
            }
        }
        else -> {
            ArtRatioType.R16X9
        }
    }
    return this.find { it.ratio == ratioType }
        ?.url ?: ""
}

@Composable
private fun String.convertColorStringToColor(defaultColor: Color = Color.Transparent): Color {
    // An empty string skips parsing and returns defaultColor. Any other string goes to
    // ColorUtils.parse.
    return if (isNotEmpty()) {
        Color(ColorUtils.parse(this))
    } else {
        defaultColor
    }
}

/**
 * composed lets the ScreenConfiguration checks run inside composition for each element using the
 * modifier. On a phone 16:6 makes a 360dp-wide header 135dp tall.
 */
private fun Modifier.adaptiveTextBoxAspectRatio() = composed {
    when {
        ScreenConfiguration.isTablet() -> {
            if (ScreenConfiguration.isPortrait()) {
                aspectRatio(3.5f)
            } else {
                aspectRatio(7f)
            }
        }
        else -> {
            aspectRatio(16f / 6f)
        }
    }
}

/**
 * Fixed logo heights: 126dp on tablet portrait, 100dp on tablet landscape and 80dp elsewhere.
 */
private fun Modifier.adaptiveHeaderLogoHeight() = composed {
    when {
        ScreenConfiguration.isTablet() -> {
            if (ScreenConfiguration.isPortrait()) {
                height(126.dp)
            } else {
                height(100.dp)
            }
        }
        else -> {
            height(80.dp)
        }
    }
}

/**
 * Each ratio is the matching header ratio divided by 1.5, so the background image is always 1.5
 * times the header box's height. For example, on a 360dp phone 16:9 gives 202.5dp against the
 * header's 135dp.
 */
private fun Modifier.adaptiveColorImageAspectRatio() = composed {
    when {
        ScreenConfiguration.isTablet() -> {
            if (ScreenConfiguration.isPortrait()) {
                aspectRatio(3.5f / 1.5f)
            } else {
                aspectRatio(7f / 1.5f)
            }
        }
        else -> {
            aspectRatio(16f / 9f)
        }
    }
}

@Preview
@Composable
private fun FocusDeckItemPreview() {
    PlayTheme {
    }
}
