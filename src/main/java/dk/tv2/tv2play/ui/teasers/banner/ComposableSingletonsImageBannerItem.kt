/*
 * Holds two fixed image banner composables, one portrait and one landscape. Both get identical
 * texts and colours, so only the layout differs between them.
 */
package dk.tv2.tv2play.ui.teasers.banner

import androidx.compose.runtime.Composable
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.color.ColorUtils

/**
 * Each value is a composable lambda that draws one banner when it is invoked.
 */
internal object ComposableSingletonsImageBannerItemKt {
    /**
     * ColorUtils turns the theme's brightSand colour into a hex string, since the banner takes its
     * colours as strings. The trailing empty lambda makes the button do nothing.
     */
    internal val lambda_1: @Composable () -> Unit = {
        PortraitImageBanner(
            backgroundColor = "",
            backgroundImageUrl = "",
            labelText = "Snigpremiere",
            labelColor = ColorUtils.toHex(color = PlayTheme.colors.brightSand),
            contentHeader = "Banner headline",
            contentBody = "Banner body text",
            buttonUrl = "URL",
            buttonText = "Click me!"
        ) {}
    }

    /**
     * Uses the same arguments as the portrait banner, so a change to one should be copied to the
     * other.
     */
    internal val lambda_2: @Composable () -> Unit = {
        LandscapeImageBanner(
            backgroundColor = "",
            backgroundImageUrl = "",
            labelText = "Snigpremiere",
            labelColor = ColorUtils.toHex(color = PlayTheme.colors.brightSand),
            contentHeader = "Banner headline",
            contentBody = "Banner body text",
            buttonUrl = "URL",
            buttonText = "Click me!"
        ) {}
    }
}
