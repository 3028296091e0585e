/*
 * Shows the now-and-next broadcast grid and starts and stops the model's work with the screen's
 * resume and pause. Each click goes back to the model with the tracking data that came with the
 * grid items.
 */
package dk.tv2.tv2play.ui.live

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import dk.tv2.tv2play.ui.live.shortepg.ShortEpgViewModel
import dk.tv2.tv2play.ui.live.shortepg.compose.ShortEpgGrid

@Composable
fun NowAndNextScreen(
    model: ShortEpgViewModel = hiltViewModel(),
) {
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        model.onViewResumed()
    }
    // The live timer runs only while the screen is resumed.
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) {
        model.onViewPaused()
    }

    // Nothing is drawn until the model has data.
    model.shortEpgData?.let { (shortEpgItems, icIdData) ->
        ShortEpgGrid(
            columns = adaptiveTabletSpanCount(),
            shortEpgDataList = shortEpgItems,
        ) { broadcast, verticalIndex ->
            model.onBroadcastClicked(broadcast, icIdData, verticalIndex)
        }
    }
}

@Composable
private fun adaptiveTabletSpanCount(): Int {
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    // A width of 600dp gives two columns; a width of 720dp or more gives three.
    return if (screenWidthDp < 720) {
        2
    } else {
        3
    }
}
