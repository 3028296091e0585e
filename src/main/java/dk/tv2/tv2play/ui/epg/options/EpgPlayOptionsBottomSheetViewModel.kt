/*
 * Backs a bottom sheet of play and reminder options for a single programme guide entry, with its
 * data read from the saved state handle. On creation it builds a Compose model holding formatted
 * display values. The model's click handlers turn user actions into one-shot LiveData events, each
 * paired with tracking data, or into reminder changes through the reminder provider. Adding a
 * reminder starts a timer that dismisses the sheet, and removing the reminder or clearing the
 * ViewModel cancels it.
 */
package dk.tv2.tv2play.ui.epg.options

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dk.tv2.play.adobe.AdobeService
import dk.tv2.tv2play.app.UI
import dk.tv2.tv2play.ui.epg.options.compose.EpgPlayOptionsBottomSheetState
import dk.tv2.tv2play.ui.epg.tvguide.EpgViewData
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory
import dk.tv2.tv2play.utils.livedata.SingleLiveData
import dk.tv2.tv2play.utils.time.TimeProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.joda.time.format.DateTimeFormat

class EpgPlayOptionsBottomSheetViewModel @Inject constructor(
    private val epgReminderProvider: EpgReminderProvider,
    private val savedStateHandle: SavedStateHandle,
    @UI private val uiScheduler: Scheduler,
    private val adobeService: AdobeService,
    private val timeProvider: TimeProvider,
) : ViewModel() {

    /**
     * Holds the pending auto-close timer so that removing the reminder, or onCleared, can cancel
     * it before it fires.
     */
    private var autoCloseTrigger: Disposable? = null

    /**
     * Seeded from the provider at construction, and afterwards changed only by addReminder and
     * removeReminder. onReminderClicked reads it to decide which way to toggle.
     */
    private val _hasReminder = MutableLiveData<Boolean>(
        epgReminderProvider.hasReminder(epgPlayOptionsBottomSheetData.epgReminderData.programId)
    )

    /**
     * SingleLiveData is used here and for the four play events below, so that each click is
     * handled once as an event.
     */
    private val _dismissEpgPlayOptionsBottomSheet = SingleLiveData<Unit>()

    private val _playLiveBroadcast = SingleLiveData<Pair<EpgViewData, IcIdData>>()

    private val _playNow = SingleLiveData<Pair<EpgViewData, IcIdData>>()

    private val _fromBeginning = SingleLiveData<Pair<EpgViewData, IcIdData>>()

    private val _moreInfo = SingleLiveData<Pair<EpgViewData, IcIdData>>()

    val playLiveBroadcast: LiveData<Pair<EpgViewData, IcIdData>> = _playLiveBroadcast
    val playNow: LiveData<Pair<EpgViewData, IcIdData>> = _playNow
    val fromBeginning: LiveData<Pair<EpgViewData, IcIdData>> = _fromBeginning
    val moreInfo: LiveData<Pair<EpgViewData, IcIdData>> = _moreInfo
    val hasReminder: LiveData<Boolean> = _hasReminder
    val dismissEpgPlayOptionsBottomSheet: LiveData<Unit> = _dismissEpgPlayOptionsBottomSheet

    /**
     * Has no backing field, so every access reads the saved state handle again. When nothing is
     * stored under the key, it falls back to EMPTY instead of failing. This is also why the
     * _hasReminder initializer above can use it even though it is declared later.
     */
    private val epgPlayOptionsBottomSheetData: EpgPlayOptionsBottomSheetData
        get() {
            val epgPlayOptionsBottomSheetData: EpgPlayOptionsBottomSheetData? =
                savedStateHandle.get(EpgPlayOptionsBottomSheetDialog.LIVE_PLAY_OPTIONS_BOTTOM_SHEET_DATA_KEY)
            return epgPlayOptionsBottomSheetData ?: EpgPlayOptionsBottomSheetData.EMPTY
        }

    /**
     * Starts as null and is filled by the init block below, which must stay after this declaration
     * because Kotlin runs property initializers and init blocks in source order.
     */
    val initializedModel: MutableState<EpgPlayOptionsBottomSheetInitializedModel?> = mutableStateOf(null)

    init {
        val showTime: String = getShowTime()
        val progressBarVisibility: Boolean = getProgressBarVisibility()
        // Scales a percentage to the 0..1 range, so a progress of 45 becomes 0.45.
        val progress: Float = epgPlayOptionsBottomSheetData.epgViewData.progress.toFloat() / 100f
        val descriptionHeaderText: String = getDescriptionHeaderText()
        // A header or body section is shown only when its text, after the fallbacks in the getters
        // below, is not empty.
        val descriptionHeaderVisible: Boolean = descriptionHeaderText.isNotEmpty()
        val descriptionBodyText: String = getDescriptionBodyText()
        val descriptionBodyVisible: Boolean = descriptionBodyText.isNotEmpty()

        val programId = epgPlayOptionsBottomSheetData.epgReminderData.programId
        initializedModel.value = EpgPlayOptionsBottomSheetInitializedModel(
            epgPlayOptionsBottomSheetState = EpgPlayOptionsBottomSheetState(
                titleText = epgPlayOptionsBottomSheetData.epgViewData.title,
                channelLogo = epgPlayOptionsBottomSheetData.epgReminderData.contentProviderLogo,
                showTime = showTime,
                progress = progress,
                progressBarVisible = progressBarVisibility,
                descriptionHeaderVisible = descriptionHeaderVisible,
                descriptionBodyVisible = descriptionBodyVisible,
                descriptionHeaderText = descriptionHeaderText,
                descriptionBodyText = descriptionBodyText,
                programType = epgPlayOptionsBottomSheetData.type,
                reminderState = epgReminderProvider.hasReminder(programId),
                reminderTimeState = epgReminderProvider.getEpgReminderTime(programId),
            ),
        )
    }

    /**
     * Called by the view once it is shown. It reports the card display together with the programme
     * start time, formatted as in getFormattedTrackingDateTime.
     */
    fun onViewReady() {
        adobeService.trackActionCardShown(
            programTitle = epgPlayOptionsBottomSheetData.epgViewData.epg.title,
            actionTime = getFormattedTrackingDateTime(epgPlayOptionsBottomSheetData.epgReminderData.programStartTime)
        )
    }

    private fun trackingContentProviderSeparator(contentProvider: String): String {
        return IcIdInfoFactory.getContentProviderTitle(contentProvider)
    }

    /**
     * programStartTime is in seconds and is converted to milliseconds, so 1,000 becomes 1,000,000.
     * withMillis keeps the zone of the DateTime from the time provider and replaces only the
     * instant.
     */
    private fun getFormattedTrackingDateTime(programStartTime: Long): String {
        return DateTimeFormat.forPattern(TRACKING_DATE_TIME_PATTERN)
            .print(timeProvider.getDateTime().withMillis(TimeUnit.SECONDS.toMillis(programStartTime)))
    }

    // Dismisses the sheet automatically a short while after a reminder was added.
    private fun setAutoCloseDelay() {
        // Emits nothing but completion, delayed by AUTO_CLOSE_DELAY seconds on the UI scheduler.
        // The subscriber then posts the dismiss event.
        autoCloseTrigger = Completable.complete()
            .delay(AUTO_CLOSE_DELAY, TimeUnit.SECONDS, uiScheduler)
            .subscribeOn(uiScheduler)
            .subscribe {
                _dismissEpgPlayOptionsBottomSheet.postValue(Unit)
            }
    }

    /**
     * Produces the display time, a bullet, then the start date in DATE_PATTERN, which is the day
     * of the month, a period and the short month name. The start time uses the same
     * seconds-to-milliseconds conversion as the tracking date.
     */
    private fun getShowTime(): String {
        val timeDisplay = epgPlayOptionsBottomSheetData.epgReminderData.programDisplayTime
        val time =
            DateTimeFormat.forPattern(DATE_PATTERN)
                .print(timeProvider.getDateTime().withMillis(TimeUnit.SECONDS.toMillis(epgPlayOptionsBottomSheetData.epgReminderData.programStartTime)))
        return "$timeDisplay • $time"
    }

    /**
     * Only the two ACTIVE types show the progress bar. Every other type hides it.
     */
    private fun getProgressBarVisibility(): Boolean {
        return epgPlayOptionsBottomSheetData.type == EpgPlayOptionsBottomSheetType.ACTIVE_VOD ||
            epgPlayOptionsBottomSheetData.type == EpgPlayOptionsBottomSheetType.ACTIVE_NON_VOD
    }

    /**
     * Uses the presentation subtitle, or the synopsis when the subtitle is empty. If both are
     * empty, the header is hidden.
     */
    private fun getDescriptionHeaderText(): String {
        return epgPlayOptionsBottomSheetData.epgViewData.epg.presentationSubtitle
            .ifEmpty { epgPlayOptionsBottomSheetData.epgViewData.epg.synopsis }
    }

    /**
     * Same fallback pattern as the header: the presentation description first, then the plain
     * description.
     */
    private fun getDescriptionBodyText(): String {
        return epgPlayOptionsBottomSheetData.epgViewData.epg.presentationDescription
            .ifEmpty { epgPlayOptionsBottomSheetData.epgViewData.epg.description }
    }

    override fun onCleared() {
        // Cancels a pending auto-close so that no dismiss event is posted after the ViewModel is
        // cleared.
        autoCloseTrigger?.dispose()

        super.onCleared()
    }

    /**
     * Declared inner so that its handlers can reach the outer ViewModel's private LiveData, its
     * sheet data and the auto-close timer.
     */
    inner class EpgPlayOptionsBottomSheetInitializedModel(
        val epgPlayOptionsBottomSheetState: EpgPlayOptionsBottomSheetState,
    ) {

        /**
         * Backed by Compose state so that changing the line limit recomposes the description text.
         */
        private val descriptionBodyMaxLinesState = mutableStateOf(DESCRIPTION_BODY_MAX_LINES)
        var descriptionBodyMaxLines: Int
            get() = descriptionBodyMaxLinesState.value
            set(value) {
                descriptionBodyMaxLinesState.value = value
            }

        /**
         * The branch is chosen by the hasReminder LiveData, not by reminderState. The Compose
         * state is updated by hand in both branches to match. In the remove branch, -1 is the
         * reminder time used when no reminder exists.
         */
        fun onReminderClicked() {
            if (hasReminder.value == true) {
                removeReminder()
                epgPlayOptionsBottomSheetState.reminderState = false
                epgPlayOptionsBottomSheetState.reminderTimeState = -1

                autoCloseTrigger?.dispose()
            } else {
                addReminder()
                epgPlayOptionsBottomSheetState.reminderState = true
                // Read after addReminder has run, so the provider returns the time of the reminder
                // just stored.
                epgPlayOptionsBottomSheetState.reminderTimeState =
                    epgReminderProvider.getEpgReminderTime(epgPlayOptionsBottomSheetData.epgReminderData.programId)

                setAutoCloseDelay()
            }
        }

        /**
         * Toggles between the collapsed limit of 3 and unlimited lines. Any value other than 3
         * collapses back to 3.
         */
        fun onDescriptionClicked() {
            descriptionBodyMaxLines =
                if (descriptionBodyMaxLines == DESCRIPTION_BODY_MAX_LINES) {
                    Int.MAX_VALUE
                } else {
                    DESCRIPTION_BODY_MAX_LINES
                }
        }

        fun onDismissClicked() {
            _dismissEpgPlayOptionsBottomSheet.postValue(Unit)
        }

        /**
         * Each play handler builds tracking data with contentName set to the provider title from
         * IcIdInfoFactory, then ">", then the programme title. They differ only in contentId and
         * in which event they post.
         */
        fun onPlayLiveBroadcastClicked() {
            val icid=
                IcIdData(
                    pageName = "/live",
                    pagePath = STRUCTURE_TYPE,
                    pageType = epgPlayOptionsBottomSheetData.epgViewData.epg.type.rawValue,
                    contentId= WATCH_LIVE,
                contentName = "${trackingContentProviderSeparator(epgPlayOptionsBottomSheetData.epgViewData.contentProvider)}>${epgPlayOptionsBottomSheetData.epgViewData.epg.title}"
            )
            _playLiveBroadcast.postValue(Pair(epgPlayOptionsBottomSheetData.epgViewData, icid))
        }

        fun onPlayNowClicked() {
            val icid=
                IcIdData(
                    pageName = "/live",
                    pagePath = STRUCTURE_TYPE,
                    pageType = epgPlayOptionsBottomSheetData.epgViewData.epg.type.rawValue,
                    contentId= PLAY_NOW,
                    contentName = "${trackingContentProviderSeparator(epgPlayOptionsBottomSheetData.epgViewData.contentProvider)}>${epgPlayOptionsBottomSheetData.epgViewData.epg.title}"
                )
            _playNow.postValue(Pair(epgPlayOptionsBottomSheetData.epgViewData, icid))
        }

        fun onFromBeginningClicked() {
            val icid=
                IcIdData(
                    pageName = "/live",
                    pagePath = STRUCTURE_TYPE,
                    pageType = epgPlayOptionsBottomSheetData.epgViewData.epg.type.rawValue,
                    contentId= FROM_THE_BEGINNING,
                    contentName = "${trackingContentProviderSeparator(epgPlayOptionsBottomSheetData.epgViewData.contentProvider)}>${epgPlayOptionsBottomSheetData.epgViewData.epg.title}"
                )
            _fromBeginning.postValue(Pair(epgPlayOptionsBottomSheetData.epgViewData, icid))
        }

        fun onMoreInfoClicked() {
            val icid=
                IcIdData(
                    pageName = "/live",
                    pagePath = STRUCTURE_TYPE,
                    pageType = epgPlayOptionsBottomSheetData.epgViewData.epg.type.rawValue,
                    contentId= MORE_INFO,
                    contentName = "${trackingContentProviderSeparator(epgPlayOptionsBottomSheetData.epgViewData.contentProvider)}>${epgPlayOptionsBottomSheetData.epgViewData.epg.title}"
                )
            _moreInfo.postValue(Pair(epgPlayOptionsBottomSheetData.epgViewData, icid))
        }

        /**
         * Stores the reminder with the provider, then posts the new flag and tracks the action.
         * Because postValue is used, observers see the change asynchronously.
         */
        private fun addReminder() {
            epgReminderProvider.addReminder(
                programId = epgPlayOptionsBottomSheetData.epgReminderData.programId,
                programTitle = epgPlayOptionsBottomSheetData.epgReminderData.programTitle,
                contentProvider = epgPlayOptionsBottomSheetData.epgReminderData.contentProvider,
                programStartTime = epgPlayOptionsBottomSheetData.epgReminderData.programStartTime,
            )

            _hasReminder.postValue(true)
            adobeService.trackAddReminder(epgPlayOptionsBottomSheetData.epgReminderData.programTitle)
        }

        /**
         * Mirrors addReminder: it removes the reminder by programme id, clears the flag and tracks
         * the removal under the programme title.
         */
        private fun removeReminder() {
            epgReminderProvider.removeReminder(epgPlayOptionsBottomSheetData.epgReminderData.programId)
            _hasReminder.postValue(false)
            adobeService.trackRemoveReminder(epgPlayOptionsBottomSheetData.epgReminderData.programTitle)
        }
    }

    companion object {

        private const val DESCRIPTION_BODY_MAX_LINES = 3
        /**
         * Measured in seconds, matching the TimeUnit passed to delay in setAutoCloseDelay.
         */
        private const val AUTO_CLOSE_DELAY = 2L
        private const val DATE_PATTERN = "d. MMM"

        /**
         * These four strings become the tracking contentId, one per play option.
         */
        private const val WATCH_LIVE = "se live"
        private const val MORE_INFO = "mere info"
        private const val FROM_THE_BEGINNING = "se forfra"
        private const val PLAY_NOW = "afspil nu"

        /**
         * A Joda-Time pattern, so "YYYY" is the year of era.
         */
        private const val TRACKING_DATE_TIME_PATTERN = "dd-MM-YYYY HH:mm"

        /**
         * Used as the pagePath of every tracking record built in this sheet.
         */
        private const val STRUCTURE_TYPE = "epgmodal"
    }
}
