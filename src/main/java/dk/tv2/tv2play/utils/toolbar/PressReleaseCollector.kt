/*
 * Flow collector that turns interaction events into search action clicks, reacting only to press
 * releases.
 */
package dk.tv2.tv2play.utils.toolbar

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction

import kotlinx.coroutines.flow.FlowCollector

class PressReleaseCollector(
    private val onSearchActionClick: () -> Unit
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        // Press and Cancel events are dropped, so an aborted press never fires the callback.
        if (value is PressInteraction.Release) onSearchActionClick()
    }
}
