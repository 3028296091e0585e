/*
 * Wraps the MediaRouter library's route button so a composable layout can show it at 60% scale.
 * The private builder attaches a custom dialog factory and registers the button with the Cast
 * framework.
 */
package dk.tv2.tv2play.ui.player.vod.program.single

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.viewinterop.AndroidView
import androidx.mediarouter.app.MediaRouteButton
import com.google.android.gms.cast.framework.CastButtonFactory
import dk.tv2.tv2play.ui.cast.close.CastMediaRouteDialogFactory

@Composable
fun CastButton() {
    AndroidView(
        modifier = Modifier.scale(0.6f),
        factory = { context ->
            castButton(context)
        }
    )
}

private fun castButton(context: Context): MediaRouteButton {
    return MediaRouteButton(context).apply {
        dialogFactory = CastMediaRouteDialogFactory()
        // This runs inside apply after the dialog factory is set, so the button handed to
        // AndroidView is already wired up.
        CastButtonFactory.setUpMediaRouteButton(context.applicationContext, this)
    }
}
