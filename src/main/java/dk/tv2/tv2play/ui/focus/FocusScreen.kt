/*
 * Hosts the focus screen by sending resume and pause lifecycle events to the view model and
 * drawing the panel container from it. Whenever the model exposes a play error, it also shows an
 * error dialog on top.
 */
package dk.tv2.tv2play.ui.focus

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import dk.tv2.tv2play.utils.compose.error.ErrorDialog

@Composable
internal fun FocusScreen(
    model: FocusViewModel = hiltViewModel(),
) {
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        model.onViewResumed()
    }
    // The live timer runs only while the screen is resumed.
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) {
        model.onViewPaused()
    }

    FocusDeckPanelsContainer(viewModel = model)

    model.playError?.let {
        ErrorDialog(tvPlayError = it)
    }
}
