/*
 * Hosts the offline player view inside Compose. It creates the view for one download, attaches the
 * supplied controls and listeners, and removes the subtitles listener when the view is released.
 */
package dk.tv2.tv2play.ui.player.offline

import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import dk.tv2.player.core.controls.PlayerControls
import dk.tv2.player.core.promoter.PlayerListener
import dk.tv2.player.core.promoter.SubtitlesListener
import dk.tv2.player.downloader.model.Tv2Download
import dk.tv2.player.downloader.player.OfflineTv2PlayerView

@Composable
fun OfflineTv2PlayerCompose(
    tv2Download: Tv2Download,
    controls: PlayerControls,
    playerListener: PlayerListener,
    subtitlesListener: SubtitlesListener
) {
    // This is read here because composition locals can only be read in composable code, and the
    // factory lambda is not composable.
    val lifecycleOwner = LocalLifecycleOwner.current

    // factory builds the view once per download, with no XML attributes, and performs the setup
    // calls below only at that time.
    key(tv2Download) {
        AndroidView(
            factory = {
                OfflineTv2PlayerView(it, null).apply {
                    bindLifecycle(lifecycleOwner.lifecycle)
                    setControls(controls)
                    addPlayerListener(playerListener)
                    addSubtitlesListener(subtitlesListener)
                    // Opening comes last, so the lifecycle, controls and both listeners are
                    // already attached when the download is opened.
                    open(tv2Download)
                }
            },
            onRelease = { tv2PlayerView ->
                tv2PlayerView.removeSubtitlesListener(subtitlesListener)
            }
        )
    }
}
