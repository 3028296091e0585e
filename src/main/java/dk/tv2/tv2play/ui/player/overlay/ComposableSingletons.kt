/*
 * Holds fixed sample content for the player overlay and three complete overlay setups built from
 * it: on-demand playback, live playback, and on-demand playback during an ad. Each slot lambda
 * draws one piece of hard-coded UI, such as a header, a control button, a progress bar or a footer
 * row. The three setup lambdas call PlayerOverlay with no-op callbacks and hand it the matching
 * slot lambdas from this same object. Every value is literal, so each lambda renders the same UI
 * every time it is invoked.
 */
package dk.tv2.tv2play.ui.player.overlay

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.imageResource
import dk.tv2.tv2play.R
import dk.tv2.tv2play.ui.player.overlay.components.CastButton
import dk.tv2.tv2play.ui.player.overlay.components.ControlButton
import dk.tv2.tv2play.ui.player.overlay.components.ControlButtonEmpty
import dk.tv2.tv2play.ui.player.overlay.components.ControlButtonType
import dk.tv2.tv2play.ui.player.overlay.components.FooterButton
import dk.tv2.tv2play.ui.player.overlay.components.FooterButtonType
import dk.tv2.tv2play.ui.player.overlay.components.PlayerLiveHeader
import dk.tv2.tv2play.ui.player.overlay.components.PlayerVodHeader
import dk.tv2.tv2play.ui.player.overlay.components.progress.live.PlayerLiveProgress
import dk.tv2.tv2play.ui.player.overlay.components.progress.vod.PlayerVodProgress

/**
 * Every member is a parameterless composable stored in a val, so each lambda instance is created
 * once and reused.
 */
internal object `ComposableSingletons$PlayerOverlayKt` {
    /**
     * Draws nothing when invoked.
     */
    internal val lambda_1: @Composable () -> Unit = @Composable {
    }

    internal val lambda_2: @Composable () -> Unit = @Composable {
    }

    internal val lambda_3: @Composable () -> Unit = @Composable {
    }

    internal val lambda_4: @Composable () -> Unit = @Composable {
    }

    internal val lambda_5: @Composable () -> Unit = @Composable {
    }

    internal val lambda_6: @Composable () -> Unit = @Composable {
    }

    internal val lambda_7: @Composable () -> Unit = @Composable {
        // Top toolbar slot for the on-demand setup.
        CastButton()
    }

    internal val lambda_8: @Composable () -> Unit = @Composable {
        // Header slot for the on-demand setup, with a fixed title, genre line and age-rating icon.
        PlayerVodHeader(
            text = "Demo title",
            descriptionText = "Series \u00b7 Drama \u00b7 ",
            ageRatingRes = R.drawable.ic_parental_11
        )
    }

    internal val lambda_9: @Composable () -> Unit = @Composable {
        // Start button slot for the on-demand setup. The click handler does nothing.
        ControlButton(
            type = ControlButtonType.BACK,
            onButtonClicked = {},
        )
    }

    internal val lambda_10: @Composable () -> Unit = @Composable {
        // End button slot for the on-demand setup, mirroring the back button.
        ControlButton(
            type = ControlButtonType.FORWARD,
            onButtonClicked = {},
        )
    }

    internal val lambda_11: @Composable () -> Unit = @Composable {
        // The sample times match the fraction: 3:20 elapsed plus 5:00 remaining is 8:20, and 200 s
        // / 500 s = 0.4.
        PlayerVodProgress(
            progressPercentage = 0.4f,
            elapsedTime = "3:20",
            remainingTime = "-5:00",
            thumbnail = ImageBitmap.imageResource(R.drawable.ads_image),
            onSeek = {},
            onThumbnailUpdated = {},
            getDuration = {},
            thumbnailState = PlayerThumbnailState.AVAILABLE,
        )
    }

    internal val lambda_12: @Composable () -> Unit = @Composable {
        // Both buttons are emitted into one footer slot in this order, and the container
        // PlayerOverlay places the slot in decides their layout.
        FooterButton(
            type = FooterButtonType.EPISODES,
            location = { },
        )
        FooterButton(
            type = FooterButtonType.SUBTTILES_AVAILABLE,
            location = { },
        )
    }

    internal val lambda_13: @Composable () -> Unit = @Composable {
        // PLAYING with VOD selects the on-demand variant of the overlay.
        val state = PlayerPlaybackState.PLAYING
        val type = PlayerPlaybackType.VOD
        val function = {}
        val function1 = {}
        // The explicit type is needed because a bare {} would be inferred as () -> Unit, while
        // onSeek takes a Float.
        val function2: (Float) -> Unit = {}
        val function3 = {}
        val function4 = {}
        val function5 = {}
        val function6 = {}
        // The slot properties are read when this lambda runs, after the object is initialised, so
        // declaration order does not matter. The progressBar slot shows its own hard-coded 0.4f,
        // so the 0.7f given here reaches only PlayerOverlay itself.
        PlayerOverlay(
            progressPercentage = 0.7f,
            subtitlesEnabled = true,
            playbackState = state,
            playbackType = type,
            onNextClicked = function,
            onPreviousClicked = function1,
            onSeek = function2,
            onThumbnailUpdated = function3,
            openChannels = function4,
            openEpisodes = function5,
            openSubtitles = function6,
            topToolbar = lambda_7,
            playerHeaderInformation = lambda_8,
            startButton = lambda_9,
            endButton = lambda_10,
            progressBar = lambda_11,
            footerBar = lambda_12
        )
    }

    internal val lambda_14: @Composable () -> Unit = @Composable {
        CastButton()
    }

    internal val lambda_15: @Composable () -> Unit = @Composable {
        // Live header with an empty title, so only the time range and description carry text.
        PlayerLiveHeader(
            text = "",
            timeRange = "21.30-22.00",
            descriptionText = "Nyhederne"
        )
    }

    internal val lambda_16: @Composable () -> Unit = @Composable {
        // In the live setup the start slot offers play-from-beginning instead of a back button.
        ControlButton(
            type = ControlButtonType.PLAY_FROM_BEGINNING,
            onButtonClicked = {},
        )
    }

    internal val lambda_17: @Composable () -> Unit = @Composable {
        // The live setup fills the end slot with an empty placeholder instead of a forward button.
        ControlButtonEmpty()
    }

    internal val lambda_18: @Composable () -> Unit = @Composable {
        // Unlike the on-demand bar, this one receives no seek, thumbnail or duration callbacks.
        PlayerLiveProgress(
            progressPercentage = 0.4f,
            elapsedTime = "10:20",
            remainingTime = "10:45",
        )
    }

    internal val lambda_19: @Composable () -> Unit = @Composable {
        // The live footer offers channels where the on-demand footer offers episodes.
        FooterButton(
            type = FooterButtonType.CHANNELS,
            location = { },
        )
        FooterButton(
            type = FooterButtonType.SUBTTILES_AVAILABLE,
            location = { },
        )
    }

    internal val lambda_20: @Composable () -> Unit = @Composable {
        val state = PlayerPlaybackState.PLAYING
        // LIVE with PLAYING selects the live variant. The callbacks below are the same no-ops as
        // in the on-demand setup.
        val type = PlayerPlaybackType.LIVE
        val function = {}
        val function1 = {}
        val function2: (Float) -> Unit = {}
        val function3 = {}
        val function4 = {}
        val function5 = {}
        val function6 = {}
        PlayerOverlay(
            progressPercentage = 0.7f,
            subtitlesEnabled = true,
            playbackState = state,
            playbackType = type,
            onNextClicked = function,
            onPreviousClicked = function1,
            onSeek = function2,
            onThumbnailUpdated = function3,
            openChannels = function4,
            openEpisodes = function5,
            openSubtitles = function6,
            topToolbar = lambda_14,
            playerHeaderInformation = lambda_15,
            startButton = lambda_16,
            endButton = lambda_17,
            progressBar = lambda_18,
            footerBar = lambda_19
        )
    }

    /**
     * Empty top toolbar for the ad setup, so no cast button is drawn while an ad plays.
     */
    internal val lambda_21: @Composable () -> Unit = @Composable {
    }

    internal val lambda_22: @Composable () -> Unit = @Composable {
        // Same header as the on-demand setup, but with isLoading set explicitly to false.
        PlayerVodHeader(
            text = "Demo title",
            descriptionText = "Series \u00b7 Drama \u00b7 ",
            ageRatingRes = R.drawable.ic_parental_11,
            isLoading = false
        )
    }

    internal val lambda_23: @Composable () -> Unit = @Composable {
        ControlButton(
            type = ControlButtonType.BACK,
            onButtonClicked = {},
        )
    }

    internal val lambda_24: @Composable () -> Unit = @Composable {
        ControlButton(
            type = ControlButtonType.FORWARD,
            onButtonClicked = {},
        )
    }

    internal val lambda_25: @Composable () -> Unit = @Composable {
        PlayerVodProgress(
            progressPercentage = 0.4f,
            elapsedTime = "3:20",
            remainingTime = "-5:00",
            thumbnail = ImageBitmap.imageResource(R.drawable.ads_image),
            onSeek = {},
            onThumbnailUpdated = {},
            getDuration = {},
            thumbnailState = PlayerThumbnailState.AVAILABLE,
        )
    }

    internal val lambda_26: @Composable () -> Unit = @Composable {
        FooterButton(
            type = FooterButtonType.EPISODES,
            location = { },
        )
        FooterButton(
            type = FooterButtonType.SUBTTILES_AVAILABLE,
            location = { },
        )
    }

    internal val lambda_27: @Composable () -> Unit = @Composable {
        // PLAYING_AD with VOD selects the ad-playback variant of the on-demand overlay.
        val state = PlayerPlaybackState.PLAYING_AD
        val type = PlayerPlaybackType.VOD
        val function = {}
        val function1 = {}
        val function2: (Float) -> Unit = {}
        val function3 = {}
        val function4 = {}
        val function5 = {}
        val function6 = {}
        // Only this setup passes showSubtitles = false. Its other arguments and slot contents
        // match the on-demand setup, apart from the empty toolbar.
        PlayerOverlay(
            progressPercentage = 0.7f,
            subtitlesEnabled = true,
            playbackState = state,
            playbackType = type,
            onNextClicked = function,
            onPreviousClicked = function1,
            onSeek = function2,
            onThumbnailUpdated = function3,
            openChannels = function4,
            openEpisodes = function5,
            openSubtitles = function6,
            showSubtitles = false,
            topToolbar = lambda_21,
            playerHeaderInformation = lambda_22,
            startButton = lambda_23,
            endButton = lambda_24,
            progressBar = lambda_25,
            footerBar = lambda_26
        )
    }
}
