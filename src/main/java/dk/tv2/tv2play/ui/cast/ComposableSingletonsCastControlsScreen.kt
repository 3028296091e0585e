/*
 * Holds fixed composable lambdas: an arrow-down icon, a cast route button, and four sample
 * CastControls renderings. The samples pass fixed playback, progress and subtitle states plus nine
 * do-nothing callbacks. Between them they cover VOD, LIVE with and without a content provider
 * logo, and ADS, paired with the AVAILABLE, ACTIVE and DISABLED subtitle states. The lambdas share
 * no state, so they can be invoked in any order.
 */
package dk.tv2.tv2play.ui.cast

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.viewinterop.AndroidView
import androidx.mediarouter.app.MediaRouteButton
import com.google.android.gms.cast.framework.CastButtonFactory
import dk.tv2.tv2play.R
import dk.tv2.tv2play.ui.cast.close.CastMediaRouteDialogFactory
import dk.tv2.tv2play.utils.compose.icons.ArrowDownIcon

/**
 * Each member is a read-only property initialized once with the object, so every caller gets the
 * same lambda instance instead of a new one.
 */
internal object `ComposableSingletons$CastControlsScreenKt` {

    internal val lambda_1: @Composable () -> Unit = {
        ArrowDownIcon()
    }

    /**
     * AndroidView runs the factory when it first needs the view. The factory builds a
     * MediaRouteButton and gives it CastMediaRouteDialogFactory as its dialog factory. It then
     * passes the application context and the button to CastButtonFactory.setUpMediaRouteButton so
     * the Cast framework can wire it up. Modifier.scale(0.6f) shrinks only the drawing to 60%, so
     * the button still takes its full measured size in layout.
     */
    internal val lambda_2: @Composable () -> Unit = {
        AndroidView(
            factory = { context ->
                val mediaRouteButton = MediaRouteButton(context)
                mediaRouteButton.dialogFactory = CastMediaRouteDialogFactory()
                CastButtonFactory.setUpMediaRouteButton(context.applicationContext, mediaRouteButton)
                mediaRouteButton
            },
            modifier = Modifier.scale(0.6f)
        )
    }

    /**
     * The progress arguments are, in order: fraction, duration, start label and end label.
     * The labels are plain text and are not computed from the fraction. All nine callbacks do
     * nothing.
     */
    internal val lambda_3: @Composable () -> Unit = {
        CastControls(
            CastPlaybackState(
                deviceName = "Device name",
                playbackType = CastPlaybackType.VOD,
                videoTitle = "video title",
                videoImageUrl = "image URL",
                videoSubtitle = "Series  *  Drama",
                videoParentalRating = R.drawable.ic_parental_11,
            ),
            CastProgressState(0.25f, 50, "2:54", "-7:06"),
            CastSubtitlesState.AVAILABLE,
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {}
        )
    }

    /**
     * LIVE without a content provider logo.
     */
    internal val lambda_4: @Composable () -> Unit = {
        CastControls(
            CastPlaybackState(
                deviceName = "Device name",
                playbackType = CastPlaybackType.LIVE,
                videoTitle = "video title",
                videoImageUrl = "image URL",
                videoSubtitle = "Series  *  Drama",
                videoParentalRating = R.drawable.ic_parental_11,
            ),
            CastProgressState(0.25f, 50, "2:54", "-7:06"),
            CastSubtitlesState.AVAILABLE,
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {}
        )
    }

    /**
     * LIVE with a content provider logo and subtitles active. The subtitle line holds a time range instead
     * of genre text.
     */
    internal val lambda_5: @Composable () -> Unit = {
        CastControls(
            CastPlaybackState(
                deviceName = "Device name",
                playbackType = CastPlaybackType.LIVE,
                videoTitle = "video title",
                videoImageUrl = "image URL",
                videoSubtitle = "12:00 - 13:00",
                videoContentProviderImageUrl = "https://static.example/channel/svg/regular.svg",
            ),
            CastProgressState(0.25f, 50, "2:54", "-7:06"),
            CastSubtitlesState.ACTIVE,
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {}
        )
    }

    /**
     * The ADS sample sets only the device name, playback type and title, so the other
     * CastPlaybackState fields keep their defaults. It keeps the same progress values as the other
     * samples but pairs them with DISABLED subtitles.
     */
    internal val lambda_6: @Composable () -> Unit = {
        CastControls(
            CastPlaybackState(
                deviceName = "Device name",
                playbackType = CastPlaybackType.ADS,
                videoTitle = "video title",
            ),
            CastProgressState(0.25f, 50, "2:54", "-7:06"),
            CastSubtitlesState.DISABLED,
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {}
        )
    }
}
