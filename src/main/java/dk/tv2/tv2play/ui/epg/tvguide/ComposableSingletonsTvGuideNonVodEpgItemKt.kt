/*
 * Stores one composable lambda rendering NonVodItem with fixed sample arguments and an empty
 * callback.
 */
package dk.tv2.tv2play.ui.epg.tvguide

import androidx.compose.runtime.Composable

object ComposableSingletonsTvGuideNonVodEpgItemKt {
    internal val lambda_1: @Composable () -> Unit = {
        NonVodItem("10:00 - 12:00", true, "EPG title", true, {})
    }
}
