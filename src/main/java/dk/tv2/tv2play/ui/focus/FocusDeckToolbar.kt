/*
 * Draws a full-width top bar with a back button in the top-left corner and a Cast button in the
 * top-right, each on a circle of the same neutral color. The back button only forwards clicks to
 * the caller's callback. The Cast button is a platform MediaRouteButton embedded through
 * AndroidView.
 */
package dk.tv2.tv2play.ui.focus

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.mediarouter.app.MediaRouteButton
import com.google.android.gms.cast.framework.CastButtonFactory
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.cast.close.CastMediaRouteDialogFactory
import dk.tv2.tv2play.utils.compose.CircleBox
import dk.tv2.tv2play.utils.compose.buttons.MotorCircleButton

@Composable
internal fun FocusDeckToolbar(
    onBackClicked: () -> Unit,
) {
    // The outer box only supplies the full width and padding. Each child picks its corner with its
    // own align modifier, so the two buttons are placed independently.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Box(
            modifier = Modifier.align(Alignment.TopStart),
            contentAlignment = Alignment.TopStart,
        ) {
            MotorCircleButton(
                backgroundColor = PlayTheme.colors.neutralWhite400,
                onClick = onBackClicked,
            ) {
                // The arrow is fixed at 16dp and centered inside the circle button, tinted white
                // whatever the drawable's own color is.
                Icon(
                    modifier = Modifier
                        .size(16.dp)
                        .align(Alignment.Center),
                    painter = painterResource(R.drawable.ic_arrow_left),
                    contentDescription = null,
                    tint = Color.White,
                )
            }
        }

        Box(
            modifier = Modifier.align(Alignment.TopEnd),
            contentAlignment = Alignment.TopStart,
        ) {
            CircleBox(
                color = PlayTheme.colors.neutralWhite400,
            ) {
                // The factory runs once, when the view is first created, so the dialog factory and
                // Cast setup are not repeated on recomposition. scale(0.6f) only shrinks how the
                // button is drawn to 60%; its measured layout size inside the circle stays the
                // same.
                AndroidView(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .scale(0.6f),
                    factory = { context ->
                        MediaRouteButton(context).apply {
                            // Makes the button open dialogs built by the app's own factory instead
                            // of the library defaults.
                            dialogFactory = CastMediaRouteDialogFactory()
                            // Binds this button to the Cast framework's route selector, using the
                            // application context rather than the view's context.
                            CastButtonFactory.setUpMediaRouteButton(
                                context.applicationContext,
                                this,
                            )
                        }
                    },
                )
            }
        }
    }
}

@Composable
@Preview
private fun FocusDeckToolbarPreview() {
    // The preview passes a no-op callback, so clicking back does nothing.
    FocusDeckToolbar(onBackClicked = {})
}
