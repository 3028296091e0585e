/*
 * Calls onResume on each ON_RESUME event of the owner's lifecycle while in composition.
 */
package dk.tv2.tv2play.utils.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

@Composable
fun LifecycleOnResumeEvent(
    lifecycleOwner: LifecycleOwner,
    onResume: () -> Unit
) {
    // Keyed on lifecycleOwner, so a new owner removes the old observer and registers a new one.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _: LifecycleOwner, event: Lifecycle.Event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                onResume()
            }
        }
        // If the owner is already resumed, adding the observer replays ON_RESUME, so onResume runs
        // at once.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
