/*
 * Shows the news page panels from the view model, overlays an onboarding tooltip when the model
 * asks for it, and shows an error dialog while the model holds a play error. Resume and pause
 * lifecycle events are forwarded to the model, which starts and stops its live timer, tracks the
 * page and checks onboarding on resume. The box records its own Y position in the window so the
 * tooltip can place its highlight.
 */
package dk.tv2.tv2play.ui.news

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import dk.tv2.tv2play.ui.teasers.BasePanelsContainer
import dk.tv2.tv2play.utils.compose.error.ErrorDialog

@ExperimentalMaterialApi
@Composable
fun // Tracks the Y offset of the news feed container, which is then used to place the onboarding tooltip in the right spot
            NewsScreen(
    modifier: Modifier = Modifier,
    model: NewsViewModel = hiltViewModel()
) {
    // Starts at 0 until the first layout pass reports the real position, so the tooltip may
    // briefly use the top of the window.
    var containerOffsetYInWindow by remember { mutableFloatStateOf(0f) }
    // Runs on every resume, not only the first, so the model's resume handler must cope with
    // repeated calls.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        model.onViewResumed()
    }
    // The live timer runs only while the screen is resumed.
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) {
        model.onViewPaused()
    }
    Box(
        modifier = modifier.onGloballyPositioned { layoutCoordinates ->
            containerOffsetYInWindow = layoutCoordinates.positionInWindow().y
        },
        contentAlignment = Alignment.TopStart
    ) {
        BasePanelsContainer(model)
        // isLarge follows the cast button state, which the model updates from network
        // availability.
        AnimatedVisibility(visible = model.showOnboarding) {
            NewsOnboardingTooltip(
                highlightedAreaY = containerOffsetYInWindow,
                isLarge = model.isCastButtonVisible,
                onDismissRequest = model::onOnboardingNewsDismissed
            )
        }
    }
    // Drawn outside the box, so the dialog is shown independently of the panel layout and tooltip.
    model.playError?.let { error ->
        ErrorDialog(
            tvPlayError = error,
        )
    }
}
