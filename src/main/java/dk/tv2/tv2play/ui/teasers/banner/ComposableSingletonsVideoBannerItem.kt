/*
 * Holds two fixed video banner composables, one portrait and one landscape, with identical
 * arguments so only the layout differs. Colours are passed as strings: the background as a hex
 * literal and the label colour converted from the theme by ColorUtils. Each value is a composable
 * lambda that draws its banner when invoked.
 */
package dk.tv2.tv2play.ui.teasers.banner

import androidx.compose.runtime.Composable
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.color.ColorUtils

/**
 * Fixed sample video banners, paused with the play button shown. Their playback, play and click
 * handlers do nothing, so the shown state never changes.
 */
internal object ComposableSingletonsVideoBannerItemKt {
    /**
     * isPlaying and isPlayButtonHidden are constants here, not state. A report through
     * onPlaybackStateChange therefore cannot change what is drawn.
     */
    internal val lambda_1: @Composable () -> Unit = {
        PortraitVideoBanner(
            backgroundColor = "00FFF0",
            videoUrl =
            "https://commondatastorage.googleapis.com/gtv-videos-bucket/sample/BigBuckBunny.mp4",
            isPlaying = false,
            onPlaybackStateChange = {},
            isPlayButtonHidden = false,
            onPlayClicked = {},
            labelText = "snigpremiere",
            labelColor = ColorUtils.toHex(color = PlayTheme.colors.brightSand),
            headerText = "Banner header",
            bodyText = "Banner Body",
            buttonUrl = "CTA URL",
            buttonText = "CTA"
        ) {}
    }

    /**
     * Mirrors the portrait banner argument for argument, so an edit to one should be copied to the
     * other to keep them matching.
     */
    internal val lambda_2: @Composable () -> Unit = {
        LandscapeVideoBanner(
            backgroundColor = "00FFF0",
            videoUrl =
            "https://commondatastorage.googleapis.com/gtv-videos-bucket/sample/BigBuckBunny.mp4",
            isPlaying = false,
            onPlaybackStateChange = {},
            isPlayButtonHidden = false,
            onPlayClicked = {},
            labelText = "snigpremiere",
            labelColor = ColorUtils.toHex(color = PlayTheme.colors.brightSand),
            headerText = "Banner header",
            bodyText = "Banner Body",
            buttonUrl = "CTA URL",
            buttonText = "CTA"
        ) {}
    }
}
