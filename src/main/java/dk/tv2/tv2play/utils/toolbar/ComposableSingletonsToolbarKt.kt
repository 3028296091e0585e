/*
 * Holds reusable composable lambdas for toolbar slots: three identical Chromecast buttons, two
 * back arrows, a radio icon and an edit icon. The icons are white Material 3 Icons with 8dp
 * padding and empty content descriptions. Each cast button wraps a MediaRouteButton in AndroidView
 * and is shrunk to 60 percent. Its factory block runs when the view is created, so the setup below
 * happens once per view instance.
 */
package dk.tv2.tv2play.utils.toolbar

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.mediarouter.app.MediaRouteButton
import com.google.android.gms.cast.framework.CastButtonFactory
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.cast.close.CastMediaRouteDialogFactory

/**
 * Shared toolbar icon lambdas.
 */
internal object `ComposableSingletons$ToolbarKt` {

    // Chromecast button, scaled down
    internal val lambda_1: @Composable () -> Unit = {
        AndroidView(
            factory = { ctx ->
                MediaRouteButton(ctx).apply {
                    // Setting this before the Cast setup makes the chooser and controller dialogs
                    // opened by this button come from CastMediaRouteDialogFactory instead of the
                    // default ones.
                    dialogFactory = CastMediaRouteDialogFactory()
                    // Attaches the button to the Cast framework's route selector, using the
                    // application context rather than the view's, so the button's state follows
                    // the available Cast devices.
                    CastButtonFactory.setUpMediaRouteButton(ctx.applicationContext, this)
                }
            },
            modifier = Modifier.scale(0.6f)
        )
    }

    // Back arrow icon
    internal val lambda_2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_left),
            contentDescription = "",
            modifier = Modifier.padding(8.dp),
            tint = PlayTheme.colors.neutralWhite
        )
    }

    // Radio icon
    internal val lambda_3: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_radio),
            contentDescription = "",
            modifier = Modifier.padding(8.dp),
            tint = PlayTheme.colors.neutralWhite
        )
    }

    // Chromecast button, scaled down
    internal val lambda_4: @Composable () -> Unit = {
        AndroidView(
            factory = { ctx ->
                MediaRouteButton(ctx).apply {
                    // As with the first cast button, this button's dialogs come from the custom
                    // factory.
                    dialogFactory = CastMediaRouteDialogFactory()
                    // This instance is registered with the Cast framework on its own and needs its
                    // own setup call.
                    CastButtonFactory.setUpMediaRouteButton(ctx.applicationContext, this)
                }
            },
            modifier = Modifier.scale(0.6f)
        )
    }

    // Back arrow icon
    internal val lambda_5: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_left),
            contentDescription = "",
            modifier = Modifier.padding(8.dp),
            tint = PlayTheme.colors.neutralWhite
        )
    }

    // Edit icon
    internal val lambda_6: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_edit),
            contentDescription = "",
            modifier = Modifier.padding(8.dp),
            tint = PlayTheme.colors.neutralWhite
        )
    }

    // Chromecast button, scaled down
    internal val lambda_7: @Composable () -> Unit = {
        AndroidView(
            factory = { ctx ->
                MediaRouteButton(ctx).apply {
                    // Same custom dialog factory, so this third variant opens the same dialogs as
                    // the other two.
                    dialogFactory = CastMediaRouteDialogFactory()
                    // Same Cast registration as the other variants, done for this button instance
                    // only.
                    CastButtonFactory.setUpMediaRouteButton(ctx.applicationContext, this)
                }
            },
            modifier = Modifier.scale(0.6f)
        )
    }
}
