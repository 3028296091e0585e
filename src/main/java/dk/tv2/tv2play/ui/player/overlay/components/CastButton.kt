/*
 * Embeds the Android MediaRouteButton in a clipped 24 dp box so Compose screens can show the Cast
 * button. The view gets the app's own route dialog factory and is then registered with the Cast
 * framework through the application context.
 */
package dk.tv2.tv2play.ui.player.overlay.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.mediarouter.app.MediaRouteButton

import com.google.android.gms.cast.framework.CastButtonFactory

import dk.tv2.tv2play.ui.cast.close.CastMediaRouteDialogFactory

/**
 * A Compose wrapper for the Cast button.
 */
@Composable
fun CastButton() {
    Box(
        modifier = Modifier
            .size(24.dp)
            .clip(RectangleShape),
        contentAlignment = Alignment.TopStart
    ) {
        // The factory runs only when the view is first created, so this setup is not repeated on
        // recomposition.
        AndroidView(factory = { context ->
            MediaRouteButton(context)
                .apply {
                    // Replaces the button's default route chooser and controller dialogs with the
                    // app's own.
                    dialogFactory = CastMediaRouteDialogFactory()

                    // Connect the MediaRouteButton to the Cast framework
                    CastButtonFactory.setUpMediaRouteButton(context.applicationContext, this)
                }
        })
    }
}
