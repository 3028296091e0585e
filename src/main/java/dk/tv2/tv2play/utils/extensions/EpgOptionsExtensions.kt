/*
 * Display values for the EPG play-options bottom sheet, derived from its reminder data and EPG
 * view data; programme start times are epoch seconds.
 */
package dk.tv2.tv2play.utils.extensions

import dk.tv2.tv2play.ui.epg.options.EpgPlayOptionsBottomSheetData
import dk.tv2.tv2play.ui.epg.options.EpgPlayOptionsBottomSheetType
import dk.tv2.tv2play.utils.time.EpochTimeProvider
import dk.tv2.tv2play.utils.time.TimeProvider

import java.util.concurrent.TimeUnit

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import org.joda.time.format.DateTimeFormat

private const val START_IN_A_MOMENT_THRESHOLD = 15L

fun EpgPlayOptionsBottomSheetData.getProgressBarVisibility() =
    type == EpgPlayOptionsBottomSheetType.ACTIVE_VOD || type == EpgPlayOptionsBottomSheetType.ACTIVE_NON_VOD

/**
 * Example: display time "20:00" with a start second that falls on 12 October renders "20:00 • 12.
 * Oct", with the date in the provider's date-time zone.
 */
fun EpgPlayOptionsBottomSheetData.getShowTime(timeProvider: TimeProvider) =
    "${epgReminderData.programDisplayTime} • ${
        DateTimeFormat.forPattern(
            DATE_PATTERN
        ).print(timeProvider.dateTime.withMillis(TimeUnit.SECONDS.toMillis(epgReminderData.programStartTime)))
    }"

fun EpgPlayOptionsBottomSheetData.isLiveStartingSoon(timeProvider: EpochTimeProvider = EpochTimeProvider) =
    TimeUnit.MINUTES.toSeconds(START_IN_A_MOMENT_THRESHOLD).let {
        // Seconds until the programme starts. For example, start 10,000 s and now 9,400,000 ms
        // give 600, which lies inside the 900-second window, so the result is true; a programme
        // that has already started gives a negative value and false.
        epgReminderData.programStartTime - timeProvider.currentTime.toDuration(DurationUnit.MILLISECONDS).inWholeSeconds
    }.let {
        0 <= it && it <= TimeUnit.MINUTES.toSeconds(START_IN_A_MOMENT_THRESHOLD)
    }

fun EpgPlayOptionsBottomSheetData.getDescriptionHeaderText() =
    epgViewData.epg.presentationSubtitle.ifEmpty { epgViewData.epg.synopsis }

fun EpgPlayOptionsBottomSheetData.getDescriptionBodyText() =
    epgViewData.epg.presentationDescription.ifEmpty { epgViewData.epg.description }

private const val DATE_PATTERN = "d. MMM" // Example : 12. Oct
