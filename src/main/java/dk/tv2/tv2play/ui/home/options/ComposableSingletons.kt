/*
 * Provides one shared composable lambda that lays out ItemSelectionContent in a column with top
 * arrangement and start alignment. It passes a fixed title string, an empty second string and
 * callbacks that discard any arguments they receive.
 */
package dk.tv2.tv2play.ui.home.options

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal object ComposableSingletons : Any() {

    internal object ContinueWatchingOptionsSheetKt : Any() {
        // Sheet content with a placeholder title and no-op callbacks.
        internal val lambda1: @Composable () -> Unit = {
            Column(Modifier, Arrangement.Top, Alignment.Start) {
                ItemSelectionContent("Series or movie presentationTitle", "", {}, { _, _ -> }, { _, _ -> }, {})
            }
        }
    }
}
