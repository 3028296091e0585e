/*
 * Stores one composable lambda that renders ActiveEpgItem with fixed sample text, 0.5f, an empty
 * string and empty callbacks.
 */
package dk.tv2.tv2play.ui.epg.tvguide

import androidx.compose.runtime.Composable

object ComposableSingletonsTvGuideActiveEpgItemKt {
    internal val lambda_1: @Composable () -> Unit = {
        ActiveEpgItem(
                "Active program title",
                "11.05 - 11.45",
                0.5f,
                "",
                {},
                {})
    }
}
