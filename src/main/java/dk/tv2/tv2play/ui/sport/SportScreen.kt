/*
 * Hosts the sport page: resume and pause events go to the view model, its panels are drawn through
 * BasePanelsContainer, and an error dialog is laid over them while the model holds a play error.
 */
package dk.tv2.tv2play.ui.sport

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import dk.tv2.tv2play.ui.teasers.BasePanelsContainer
import dk.tv2.tv2play.utils.compose.error.ErrorDialog

@Composable
fun SportScreen(
    model: SportViewModel = hiltViewModel(),
) {
    LifecycleEventEffect(event = Lifecycle.Event.ON_RESUME) {
        model.onViewResumed()
    }
    // The live timer runs only while the screen is resumed.
    LifecycleEventEffect(event = Lifecycle.Event.ON_PAUSE) {
        model.onViewPaused()
    }
    BasePanelsContainer(model)

    // The dialog is composed only while playError is non-null.
    model.playError?.run { ErrorDialog(tvPlayError = this) }
}
