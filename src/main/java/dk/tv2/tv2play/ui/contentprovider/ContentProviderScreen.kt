/*
 * Shows the content-provider screen by tying the view model's resume and pause hooks to lifecycle
 * events, rendering its panels through BasePanelsContainer, and showing an error dialog while
 * playError is non-null.
 */
package dk.tv2.tv2play.ui.contentprovider

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect

import dk.tv2.tv2play.ui.teasers.BasePanelsContainer
import dk.tv2.tv2play.utils.compose.error.ErrorDialog

@Composable
fun ContentProviderScreen(
    model: ContentProviderViewModel = hiltViewModel(),
) {
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { model.onViewResumed() }
    // The reload timer runs only while the screen is resumed.
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) { model.onViewPaused() }
    BasePanelsContainer(viewModel = model)
    model.playError?.let { ErrorDialog(tvPlayError = it) }
}
