/*
 * Draws a promotional video banner with Jetpack Compose. The public entry takes a banner Content,
 * flattens its nested fields and passes them to a private dispatcher, which picks a portrait or
 * landscape layout from the screen configuration. Both layouts put an embedded player with an
 * optional play button above or beside a label, header, body and a call-to-action button. No
 * playback state is kept here: the caller owns isPlaying and isPlayButtonHidden and learns of
 * changes through onPlaybackStateChange and onPlayClicked, so the banner only mirrors what it is
 * given. Background colours come from the content's colour string, with a theme colour as the
 * fallback.
 */
package dk.tv2.tv2play.ui.teasers.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import dk.tv2.play.data.entity.banners.Content
import dk.tv2.player.compose.ComposablePlayerView
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.teasers.label.TeaserLabelItem
import dk.tv2.tv2play.utils.color.ColorUtils
import dk.tv2.tv2play.utils.compose.PlayButtonBlackWithStroke
import dk.tv2.tv2play.utils.compose.ScreenConfiguration
import dk.tv2.tv2play.utils.compose.teaser.TeaserLabel

/**
 * Public entry point for a banner Content. It reads label, button and background from nested
 * objects and passes them on unchanged, so this layer adds no defaults.
 */
@Composable
fun VideoBannerItem(
    bannerContent: Content,
    isPlaying: Boolean,
    isPlayButtonHidden: Boolean,
    onPlaybackStateChange: (Boolean) -> Unit,
    onPlayClicked: (Boolean) -> Unit,
    onBannerClick: () -> Unit
) {
    // The arguments are positional and must follow VideoBanner's order, where buttonText comes
    // before buttonUrl. Both are Strings, so swapping them would still compile but would show the
    // URL as the caption and test the caption for emptiness.
    VideoBanner(
        bannerContent.background.color,
        bannerContent.videoUrl,
        bannerContent.label.text,
        bannerContent.label.color,
        bannerContent.header,
        bannerContent.body,
        bannerContent.button.text,
        bannerContent.button.url,
        isPlaying,
        isPlayButtonHidden,
        onPlaybackStateChange,
        onPlayClicked,
        onBannerClick
    )
}

/**
 * VideoBanner uses this layout for tablets in landscape: the player sits on the left and the text
 * column fills the remaining width.
 */
@Composable
internal fun LandscapeVideoBanner(
    backgroundColor: String,
    videoUrl: String,
    isPlaying: Boolean,
    onPlaybackStateChange: (Boolean) -> Unit,
    isPlayButtonHidden: Boolean,
    onPlayClicked: (Boolean) -> Unit,
    labelText: String,
    labelColor: String,
    headerText: String,
    bodyText: String,
    buttonUrl: String,
    buttonText: String,
    onBannerClick: () -> Unit
) {
    // The 14:3 row fixes the banner height from its width, and the 16:9 player box then takes that
    // height. For example, a row 1400 px wide is 300 px tall, so the player is about 533 px wide
    // and leaves roughly 867 px for the text.
    Row(
        modifier = Modifier
            .background(backgroundColor.getBackgroundColor())
            .aspectRatio(14.0f / 3.0f),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(modifier = Modifier.aspectRatio(16.0f / 9.0f), contentAlignment = Alignment.Center) {
            // Playback follows isPlaying through playWhenReady. Each state change the player
            // reports is passed straight to the caller by the method reference, so the caller's
            // state is the only place where play or pause is tracked.
            ComposablePlayerView(
                videoUrl = videoUrl,
                playWhenReady = isPlaying,
                onPlaybackStateChanged = onPlaybackStateChange::invoke
            )

            // The button is drawn over the centre of the player. A click only sends true to the
            // caller; whether playback starts depends on the caller changing isPlaying.
            if (!isPlayButtonHidden) {
                PlayButtonBlackWithStroke(size = 80.dp) { onPlayClicked(true) }
            }
        }

        Column(
            modifier = Modifier
                .padding(horizontal = 28.dp, vertical = 8.dp)
                .align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This remember is keyed on labelText and labelColor, so the label is rebuilt whenever
            // either of them changes.
            val label =
                remember(labelText, labelColor) { TeaserLabelItem.CustomLabel(title = labelText, backgroundColor = labelColor) }
            TeaserLabel(label)

            Text(
                text = headerText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 14.dp),
                color = PlayTheme.colors.neutralWhite,
                style = PlayTheme.typography.headlineXXS,
                maxLines = 2
            )

            Text(
                text = bodyText,
                color = PlayTheme.colors.neutralWhite,
                style = PlayTheme.typography.bodyXS,
                maxLines = 2
            )

            // The button depends on the URL, not the text, so a caption with an empty URL shows
            // nothing. onBannerClick gets no URL, so the caller must already know where to go.
            if (buttonUrl.isNotEmpty()) {
                Box(modifier = Modifier.padding(top = 16.dp), contentAlignment = Alignment.TopStart) {
                    BannerButton(text = buttonText, onBannerClick)
                }
            }
        }
    }
}

/**
 * VideoBanner uses this layout on phones in any orientation and on tablets in portrait. The label
 * sits outside the padded text column, so it lines up with the player's edge, while the header and
 * body are indented by 8 dp.
 */
@Composable
internal fun PortraitVideoBanner(
    backgroundColor: String,
    videoUrl: String,
    isPlaying: Boolean,
    onPlaybackStateChange: (Boolean) -> Unit,
    isPlayButtonHidden: Boolean,
    onPlayClicked: (Boolean) -> Unit,
    labelText: String,
    labelColor: String,
    headerText: String,
    bodyText: String,
    buttonUrl: String,
    buttonText: String,
    onBannerClick: () -> Unit
) {
    Column(
        modifier = Modifier.background(backgroundColor.getBackgroundColor()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16.0f / 9.0f),
            contentAlignment = Alignment.Center
        ) {
            ComposablePlayerView(
                videoUrl = videoUrl,
                playWhenReady = isPlaying,
                onPlaybackStateChanged = onPlaybackStateChange::invoke
            )

            if (!isPlayButtonHidden) {
                // Unlike the fixed 80 dp in landscape, the size here depends on the device: 80 dp
                // on tablets and 40 dp elsewhere.
                val playButtonSize = getDynamicButtonSize()
                PlayButtonBlackWithStroke(size = playButtonSize) { onPlayClicked(true) }
            }
        }

        // This remember is keyed on labelText and labelColor, so the label is rebuilt whenever
        // either of them changes.
        val label =
            remember(labelText, labelColor) { TeaserLabelItem.CustomLabel(title = labelText, backgroundColor = labelColor) }
        TeaserLabel(label)

        Column(
            modifier = Modifier.padding(horizontal = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = headerText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                color = PlayTheme.colors.neutralWhite,
                style = PlayTheme.typography.headlineXXS,
                maxLines = 2
            )

            // Portrait allows three body lines where landscape allows two, because the text has
            // the full width but no side space.
            Text(
                text = bodyText,
                modifier = Modifier.padding(top = 8.dp),
                color = PlayTheme.colors.neutralWhite,
                style = PlayTheme.typography.bodyXS,
                maxLines = 3
            )

            if (buttonUrl.isNotEmpty()) {
                // Only the portrait layout adds bottom padding under the button, since nothing
                // else closes the column.
                Box(modifier = Modifier.padding(top = 24.dp, bottom = 32.dp), contentAlignment = Alignment.TopStart) {
                    BannerButton(text = buttonText, onBannerClick)
                }
            }
        }
    }
}

/**
 * Chooses the layout from ScreenConfiguration and applies the 20 dp top gap to every branch. The
 * tablet-portrait branch and the non-tablet branch make the same call, so a change to portrait
 * arguments must be made in both places.
 */
@Composable
private fun VideoBanner(
    backgroundColor: String,
    videoUrl: String,
    labelText: String,
    labelColor: String,
    headerText: String,
    bodyText: String,
    buttonText: String,
    buttonUrl: String,
    isPlaying: Boolean,
    isPlayButtonHidden: Boolean,
    onPlaybackStateChange: (Boolean) -> Unit,
    onPlayClicked: (Boolean) -> Unit,
    onBannerClick: () -> Unit
) {
    Box(modifier = Modifier.padding(top = 20.dp), contentAlignment = Alignment.TopStart) {
        if (ScreenConfiguration.isTablet()) {
            if (ScreenConfiguration.isPortrait()) {
                PortraitVideoBanner(
                    backgroundColor = backgroundColor,
                    videoUrl = videoUrl,
                    isPlaying = isPlaying,
                    onPlaybackStateChange = onPlaybackStateChange,
                    isPlayButtonHidden = isPlayButtonHidden,
                    onPlayClicked = onPlayClicked,
                    labelText = labelText,
                    labelColor = labelColor,
                    headerText = headerText,
                    bodyText = bodyText,
                    buttonUrl = buttonUrl,
                    buttonText = buttonText,
                    onBannerClick = onBannerClick
                )
            } else {
                LandscapeVideoBanner(
                    backgroundColor = backgroundColor,
                    videoUrl = videoUrl,
                    isPlaying = isPlaying,
                    onPlaybackStateChange = onPlaybackStateChange,
                    isPlayButtonHidden = isPlayButtonHidden,
                    onPlayClicked = onPlayClicked,
                    labelText = labelText,
                    labelColor = labelColor,
                    headerText = headerText,
                    bodyText = bodyText,
                    buttonUrl = buttonUrl,
                    buttonText = buttonText,
                    onBannerClick = onBannerClick
                )
            }
        } else {
            PortraitVideoBanner(
                backgroundColor = backgroundColor,
                videoUrl = videoUrl,
                isPlaying = isPlaying,
                onPlaybackStateChange = onPlaybackStateChange,
                isPlayButtonHidden = isPlayButtonHidden,
                onPlayClicked = onPlayClicked,
                labelText = labelText,
                labelColor = labelColor,
                headerText = headerText,
                bodyText = bodyText,
                buttonUrl = buttonUrl,
                buttonText = buttonText,
                onBannerClick = onBannerClick
            )
        }
    }
}

/**
 * Draws a red circular play icon followed by the caption. The clickable modifier is on the whole
 * 40 dp row, so tapping the text triggers the click as well as tapping the icon.
 */
@Composable
private fun BannerButton(text: String, onBannerClick: () -> Unit) {
    Row(
        modifier = Modifier
            .height(40.dp)
            .clickable(onClick = onBannerClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(RoundedCornerShape(20.dp))
                .background(PlayTheme.colors.primaryTv2Red),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_play_mobile),
                contentDescription = "Banner play icon",
                modifier = Modifier.size(16.dp),
                tint = PlayTheme.colors.neutralWhite
            )
        }

        Text(
            text = text,
            modifier = Modifier
                .padding(start = 12.dp)
                .align(Alignment.CenterVertically),
            color = PlayTheme.colors.neutralWhite,
            style = PlayTheme.typography.buttonLabelM
        )
    }
}

/**
 * Public and composable because it reads ScreenConfiguration while composing; the portrait layout
 * uses it to size the play button.
 */
@Composable
fun getDynamicButtonSize(): Dp {
    val isTablet = ScreenConfiguration.isTablet()
    return if (isTablet) 80.dp else 40.dp
}

/**
 * The string is checked with isColorValid before ColorUtils.parse runs, so parse only receives
 * strings that pass that check. Any other value falls back to the theme's neutralMidnight rather
 * than failing.
 */
@Composable
private fun String.getBackgroundColor(): Color {
    val colorUtils = ColorUtils
    return if (with(colorUtils) { this@getBackgroundColor.isColorValid() }) {
        Color(ColorUtils.parse(this))
    } else {
        PlayTheme.colors.neutralMidnight
    }
}

@Preview
@Composable
fun PreviewPortraitVideoBanner() {
    PlayTheme {
    }
}

@Preview(device = "id:pixel_c")
@Composable
fun PreviewLandscapeVideoBanner() {
    PlayTheme {
    }
}
