package dk.tv2.tv2play.utils.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Compose effect that runs the block with the value of the state if it is not null.
 * If the block is run, the state is modified to a null value after the block completes.
 * */
@Composable
fun <T> StateTriggeredEffect(state: MutableState<T?>, block: suspend CoroutineScope.(value: T) -> Unit) {
    // Keyed on the value, so assigning a new value restarts the effect.
    LaunchedEffect(state.value) {
        val value = state.value ?: return@LaunchedEffect
        try {
            block(this, value)
        } finally {
            // This is in finally, so a block that throws still resets the trigger.
            if (state.value == value) state.value = null
        }
    }
}
