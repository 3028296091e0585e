/*
 * Hosts a Tv2PlayerView inside Compose. The view is created once in factory, configured and opened
 * in update, and torn down in onRelease when it leaves composition.
 */
package dk.tv2.tv2play.ui.player.overlay.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner

import dk.tv2.player.core.Request
import dk.tv2.player.core.controls.PlayerControls
import dk.tv2.player.core.promoter.PlayerListener
import dk.tv2.player.core.promoter.SubtitlesListener
import dk.tv2.player.core.view.Tv2PlayerView

@Composable
fun Tv2PlayerCompose(
    request: Request,
    controls: PlayerControls,
    playerListener: PlayerListener,
    subtitlesListener: SubtitlesListener,
) {
    val lifecycle = LocalLifecycleOwner.current

    AndroidView(factory = { context ->
        Tv2PlayerView(context, null)
    }, onRelease = { tv2PlayerView ->
        tv2PlayerView.removeListener(playerListener)
        tv2PlayerView.removeSubtitlesListener(subtitlesListener)
        tv2PlayerView.close()
    }, update = { tv2PlayerView ->
        tv2PlayerView.bindLifecycle(lifecycle.lifecycle)
        tv2PlayerView.setControls(controls)
        tv2PlayerView.addPlayerListener(playerListener)
        tv2PlayerView.addSubtitlesListener(subtitlesListener)
        tv2PlayerView.open(request)
    })
}
