/*
 * Hosts the live section: it wires three Hilt view models into the tab layout, notifies the live
 * model on each resume, and shows each model's play error as its own dialog.
 */
package dk.tv2.tv2play.ui.live

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import dk.tv2.tv2play.ui.epg.EpgViewModel
import dk.tv2.tv2play.ui.live.overview.LiveOverviewViewModel
import dk.tv2.tv2play.utils.compose.error.ErrorDialog

@Composable
fun LiveScreen(
    epgViewModel: EpgViewModel = hiltViewModel(),
    liveOverviewViewModel: LiveOverviewViewModel = hiltViewModel(),
    liveViewModel: LiveViewModel = hiltViewModel(),
) {
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        liveViewModel.onViewResumed()
    }

    // Until the onboarding flag has a value this is null, and it is passed on as false, so no
    // onboarding shows.
    val showOnboarding by liveViewModel.onboardingLive.observeAsState()

    LivePageTabs(
        epgViewModel = epgViewModel,
        liveOverviewViewModel = liveOverviewViewModel,
        showOnboarding = showOnboarding ?: false,
        onOnboardingDismissRequest = { liveViewModel.onOnboardingLiveDismissed() },
    )

    // Each model's error is checked separately, so more than one dialog can appear at once.
    liveViewModel.playError?.let { ErrorDialog(tvPlayError = it) }
    epgViewModel.playError?.let { ErrorDialog(tvPlayError = it) }
    liveOverviewViewModel.playError?.let { ErrorDialog(tvPlayError = it) }
}
