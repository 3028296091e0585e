/*
 * Builds a fixed tv guide screen from sample data (two day tabs, the second marked active, and two
 * channel rows with empty names) and renders it through TvGuideContent with four callbacks that
 * ignore both of their arguments.
 */
package dk.tv2.tv2play.ui.epg

import androidx.compose.runtime.Composable
import dk.tv2.play.data.entity.EpgDate
import dk.tv2.tv2play.ui.epg.contentproviderepg.BroadcastEpgViewData
import dk.tv2.tv2play.ui.epg.days.DayViewData
import dk.tv2.tv2play.ui.epg.tvguide.EpgViewData

internal object ComposableSingletonsTvGuideScreenKt {
    /**
     * The first row's three programs cover the flag cases: the first is both past and first
     * available, the second is only past, and the third keeps the createEpgViewData defaults; the
     * second row holds a single default program.
     */
    internal val lambda_1: @Composable () -> Unit = {
        val days = listOf(
            DayViewData(
                date = EpgDate.now().copy(dayString = "Mon")
            ),
            DayViewData(
                date = EpgDate.now().copy(dayString = "Today"),
                isActive = true
            )
        )

        val entries = listOf(
            BroadcastEpgViewData(
                channelName = "",
                channelLogoName = "",
                epgList = listOf<EpgViewData>(
                    createEpgViewData().copy(
                        isFirstAvailable = true,
                        isPastProgram = true
                    ),
                    createEpgViewData().copy(isPastProgram = true),
                    createEpgViewData()
                )
            ),
            BroadcastEpgViewData(
                channelName = "",
                channelLogoName = "",
                epgList = listOf<EpgViewData>(
                    createEpgViewData()
                )
            )
        )
        TvGuideContent(
            days,
            entries,
            { _, _ -> },
            { _, _ -> },
            { _, _ -> },
            { _, _ -> }
        )
    }
}
