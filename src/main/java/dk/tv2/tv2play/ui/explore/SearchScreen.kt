/*
 * Renders the search page from its view model. It asks the model to refresh on every resume and
 * shows a dialog whenever the model holds a play error.
 */
package dk.tv2.tv2play.ui.explore

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import dk.tv2.tv2play.ui.teasers.BasePanelsContainer
import dk.tv2.tv2play.utils.compose.error.ErrorDialog

@Composable
@ExperimentalMaterialApi
fun SearchScreen(model: SearchViewModel = hiltViewModel()) {
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        model.onViewResumed()
    }

    // A restricted profile gets no panels at all. The flag is re-read on each resume.
    if (!model.isProfileRestricted) {
        BasePanelsContainer(viewModel = model)
    }

    model.playError?.let { error ->
        ErrorDialog(error)
    }
}
