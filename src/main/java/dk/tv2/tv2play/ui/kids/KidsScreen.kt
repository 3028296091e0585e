/*
 * Composes the kids home screen by forwarding resume and pause events to the model and drawing the
 * shared home panels. While model.options holds a video and its row, a continue-watching options
 * sheet overlays the panels, and each of its actions goes back to the model. An error dialog shows
 * while model.playError is set.
 */
package dk.tv2.tv2play.ui.kids

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import dk.tv2.tv2play.ui.home.HomePanelsContainer
import dk.tv2.tv2play.ui.home.options.ContinueWatchingOptionsSheet
import dk.tv2.tv2play.utils.compose.error.ErrorDialog

@Composable
fun KidsScreen(
    model: KidsViewModel = hiltViewModel()
) {
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        model.onResume()
    }
    // The live timer runs only while the screen is resumed.
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) {
        model.onPause()
    }

    HomePanelsContainer(model)
    // The details callback captures both the video and the row, while the other actions use model
    // methods directly.
    model.options?.let { (vod, row) ->
        ContinueWatchingOptionsSheet(
            vod = vod,
            onDetailsClicked = { model.onContinueWatchingTeaserDetailsClicked(vod, row) },
            onMarkAsWatchedClicked = model::onMarkAsWatchedClicked,
            onRemoveOptionClicked = model::onRemoveFromContinueWatchingClicked,
            onCancelClicked = model::onOptionsCancelClicked
        )
    }

    model.playError?.let {
        ErrorDialog(tvPlayError = it)
    }
}
