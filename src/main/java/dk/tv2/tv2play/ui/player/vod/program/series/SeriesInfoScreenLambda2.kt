/*
 * Embeds a classic Android MediaRouteButton in Compose through AndroidView. The factory builds the
 * view once, gives it a custom route dialog factory, and registers it with the cast framework. It
 * is then drawn at reduced scale.
 */
package dk.tv2.tv2play.ui.player.vod.program.series

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.viewinterop.AndroidView
import androidx.mediarouter.app.MediaRouteButton

import com.google.android.gms.cast.framework.CastButtonFactory

import dk.tv2.tv2play.ui.cast.close.CastMediaRouteDialogFactory

internal object SeriesInfoScreenLambda2 {
    @Composable
    operator fun invoke() {
        AndroidView(
            factory = { ctx ->
                MediaRouteButton(ctx).apply {
                    dialogFactory = CastMediaRouteDialogFactory()
                    // The application context is passed here, not the view's own context.
                    CastButtonFactory.setUpMediaRouteButton(ctx.getApplicationContext(), this)
                }
            },
            modifier = Modifier.scale(0.6f)
        )
    }
}
