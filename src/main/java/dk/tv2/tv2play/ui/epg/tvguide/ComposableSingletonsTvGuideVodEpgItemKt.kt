/*
 * Stores one composable lambda rendering VodEpgItem with fixed sample text, true, an empty string
 * and empty callbacks.
 */
package dk.tv2.tv2play.ui.epg.tvguide

import androidx.compose.runtime.Composable

object ComposableSingletonsTvGuideVodEpgItemKt {
    internal val lambda_1: @Composable () -> Unit = {
        VodEpgItem(
                "Active program title",
                "11.05 - 11.45",
                true,
                "",
                {},
                {})
    }
}
