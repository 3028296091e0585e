package dk.tv2.tv2play.ui.teasers.banner

import androidx.compose.runtime.Composable
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.color.ColorUtils

/**
 * Fixed sample video banners, paused and unmuted. Their play, audio and click handlers do nothing,
 * so the shown state never changes.
 */
internal object ComposableSingletonsVideoBannerItemKt {
    internal val lambda_1: @Composable () -> Unit = {
        PortraitVideoBanner(
            accountId = "00FFF0",
            videoUrl =
            "https://commondatastorage.googleapis.com/gtv-videos-bucket/sample/BigBuckBunny.mp4",
            isPlaying = false,
            onPlayChanged = {},
            isAudioMuted = false,
            onAudioStateChanged = {},
            backgroundImgUrl = "snigpremiere",
            textColor = ColorUtils.toHex(color = PlayTheme.colors.brightSand),
            header = "Banner header",
            bodyText = "Banner Body",
            ctaUrl = "CTA URL",
            ctaText = "CTA"
        ) {}
    }

    /**
     * Same values as lambda_1 in the landscape layout. Keep the two in step when changing the
     * sample data.
     */
    internal val lambda_2: @Composable () -> Unit = {
        LandscapeVideoBanner(
            accountId = "00FFF0",
            videoUrl =
            "https://commondatastorage.googleapis.com/gtv-videos-bucket/sample/BigBuckBunny.mp4",
            isPlaying = false,
            onPlayChanged = {},
            isAudioMuted = false,
            onAudioStateChanged = {},
            backgroundImgUrl = "snigpremiere",
            textColor = ColorUtils.toHex(color = PlayTheme.colors.brightSand),
            header = "Banner header",
            bodyText = "Banner Body",
            ctaUrl = "CTA URL",
            ctaText = "CTA"
        ) {}
    }
}
