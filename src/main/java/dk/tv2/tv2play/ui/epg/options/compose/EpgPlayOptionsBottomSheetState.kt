/*
 * Wraps the bottom sheet's display values in Compose snapshot state, so composables that read a
 * property recompose when it changes. Every property can be read publicly but set only privately.
 * After construction, the only writes go through setReminderState and setReminderTimeState. All
 * other values keep what the constructor was given for the life of the instance.
 */
package dk.tv2.tv2play.ui.epg.options.compose

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import dk.tv2.tv2play.ui.epg.options.EpgPlayOptionsBottomSheetType

/**
 * Constructor parameters only seed the state holders below; isStartingSoon defaults to false when
 * omitted.
 */
class EpgPlayOptionsBottomSheetState(
    title: String,
    contentProviderLogoUrl: String,
    showTime: String,
    programProgress: Float,
    isProgressBarVisible: Boolean,
    isDescriptionHeaderVisible: Boolean,
    isDescriptionBodyVisible: Boolean,
    descriptionHeaderText: String,
    descriptionBodyText: String,
    epgPlayOptionsBottomSheetType: EpgPlayOptionsBottomSheetType,
    hasReminder: Boolean,
    reminderTime: Int,
    isStartingSoon: Boolean = false,
) {
    var title: String by mutableStateOf(title)
        private set

    var contentProviderLogoUrl: String by mutableStateOf(contentProviderLogoUrl)
        private set

    var showTime: String by mutableStateOf(showTime)
        private set

    /**
     * Float and Int values use the primitive state holders, which avoid boxing on each read and
     * write.
     */
    var programProgress: Float by mutableFloatStateOf(programProgress)
        private set

    var isProgressBarVisible: Boolean by mutableStateOf(isProgressBarVisible)
        private set

    var isDescriptionHeaderVisible: Boolean by mutableStateOf(isDescriptionHeaderVisible)
        private set

    var isDescriptionBodyVisible: Boolean by mutableStateOf(isDescriptionBodyVisible)
        private set

    var descriptionHeaderText: String by mutableStateOf(descriptionHeaderText)
        private set

    var descriptionBodyText: String by mutableStateOf(descriptionBodyText)
        private set

    var epgPlayOptionsBottomSheetType: EpgPlayOptionsBottomSheetType by mutableStateOf(
        epgPlayOptionsBottomSheetType
    )
        private set

    var isStartingSoon: Boolean by mutableStateOf(isStartingSoon)
        private set

    var hasReminder: Boolean by mutableStateOf(hasReminder)
        private set

    var reminderTime: Int by mutableIntStateOf(reminderTime)
        private set

    /**
     * Each setter writes a single field, so changing hasReminder leaves reminderTime as it was,
     * and vice versa.
     */
    fun setReminderState(hasReminder: Boolean) {
        this.hasReminder = hasReminder
    }

    fun setReminderTimeState(reminderTime: Int) {
        this.reminderTime = reminderTime
    }
}
