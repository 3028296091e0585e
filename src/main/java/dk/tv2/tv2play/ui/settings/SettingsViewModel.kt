/*
 * Backs the settings screen: it restores the stored reminder and video-quality choices into a
 * Compose-observable model, exposes two flags that open and close option bottom sheets, and turns
 * clicks into analytics events, browser launches or navigation. The UI calls the inner model's
 * handlers; selecting an option updates its state, saves the enum ordinal to storage and hides the
 * sheet, while help and feedback first fetch the remote configuration for their targets.
 */
package dk.tv2.tv2play.ui.settings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import dk.tv2.play.adobe.AdobeService
import dk.tv2.tv2play.apollo.usecase.configuration.GetConfigurationUseCase
import dk.tv2.tv2play.navigation.AppNavigator
import dk.tv2.tv2play.ui.main.MainScreen
import dk.tv2.tv2play.ui.reminder.ReminderOption
import dk.tv2.tv2play.ui.videoquality.VideoQualityOption
import dk.tv2.tv2play.utils.error.ErrorProvider
import dk.tv2.tv2play.utils.storage.ReminderOptionStorage
import dk.tv2.tv2play.utils.storage.VideoQualityOptionStorage
import dk.tv2.tv2play.utils.viewmodel.BaseViewModel

import javax.inject.Inject

class SettingsViewModel @Inject constructor(
    errorProvider: ErrorProvider,
    private val configurationUseCase: GetConfigurationUseCase,
    private val adobeService: AdobeService,
    private val reminderOptionStorage: ReminderOptionStorage,
    private val videoQualityOptionStorage: VideoQualityOptionStorage,
    private val navigator: AppNavigator
) : BaseViewModel(errorProvider, adobeService) {

    companion object {
        private const val PRIVACY_POLICY_URL =
            "https://privacy.example/privacy-policy"
        private const val DIGITAL_USER_PANEL_LINK_URL = "https://panels.preely.com/r/YOUR_PANEL_ID"
    }

    /**
     * Inner so its handlers can set the outer bottom-sheet flags and reach the injected services
     * and option arrays.
     */
    inner class SettingsInitializedModel(
            reminderOption: ReminderOption,
            videoQualityOption: VideoQualityOption
    ) {
        /**
         * Held in MutableState so composables reading reminderOption recompose when a selection
         * replaces it; videoQualityOption below works the same way.
         */
        private val reminderOptionState: MutableState<ReminderOption> = mutableStateOf(
                reminderOption
        )
        var reminderOption: ReminderOption
            get() {
                return reminderOptionState.value
            }
            set(option) {
                reminderOptionState.value = option
            }

        private val videoQualityOptionState: MutableState<VideoQualityOption> = mutableStateOf(
                videoQualityOption
        )
        var videoQualityOption: VideoQualityOption
            get() {
                return videoQualityOptionState.value
            }
            set(option) {
                videoQualityOptionState.value = option
            }

        fun onReminderOptionsClicked() {
            shouldShowReminderOptionBottomSheet = true
        }

        fun onDigitalUserPanelLinkClicked() {
            adobeService.trackGoToDigitalUserPanel()
            navigator.launchBrowser(DIGITAL_USER_PANEL_LINK_URL)
        }

        fun onHelpClicked() {
            adobeService.trackGoToCustomerServiceEvent()
            // The Help route gets the support URL from configuration as a navigation argument;
            // nothing navigates until the configuration result is delivered through onResult.
            configurationUseCase.getConfiguration().onResult { configuration ->
                navigator.navigateTo(MainScreen.Help.route, MainScreen.KEY_SUPPORT_URL to configuration.links.supportUrl)
            }
        }

        fun onFeedbackClicked() {
            adobeService.trackSendFeedbackEvent()
            configurationUseCase.getConfiguration().onResult { configuration ->
                navigator.launchFeedback(configuration.links.supportMail)
            }
        }

        fun onVideoQualityClicked() {
            shouldShowVideoQualityOptionBottomSheet = true
        }

        fun onPrivacyClicked() {
            navigator.launchBrowser(PRIVACY_POLICY_URL)
        }

        /**
         * index is a position in videoQualityOptions, which equals the enum ordinal, so picking
         * index 1 stores ordinal 1; an index outside the array throws before anything is saved or
         * the sheet closes.
         */
        fun onVideoQualityOptionSelected(index: Int) {
            videoQualityOption = videoQualityOptions[index]
            videoQualityOptionStorage.setVideoQualityOption(videoQualityOption.ordinal)
            shouldShowVideoQualityOptionBottomSheet = false
        }

        fun onVideoQualityOptionsDismiss() {
            shouldShowVideoQualityOptionBottomSheet = false
        }

        fun onReminderOptionSelected(index: Int) {
            reminderOption = reminderOptions[index]
            reminderOptionStorage.saveReminder(reminderOption.ordinal)
            shouldShowReminderOptionBottomSheet = false
        }

        fun onReminderOptionsDismiss() {
            shouldShowReminderOptionBottomSheet = false
        }
    }

    /**
     * Built during construction from storage; this runs before videoQualityOptions,
     * reminderOptions and the sheet flags are initialised, which works only because the model's
     * constructor uses none of them.
     */
    val initializedModel: MutableState<SettingsInitializedModel> = mutableStateOf(
            SettingsInitializedModel(
                    reminderOption = getStoredReminderOption(),
                    videoQualityOption = getStoredVideoQualityOption()
            )
    )
    val videoQualityOptions = VideoQualityOption.values()
    val reminderOptions = ReminderOption.values()

    /**
     * Both sheet flags start hidden and are MutableState-backed so the screen shows or hides each
     * sheet as handlers flip them.
     */
    private val shouldShowVideoQualityOptionBottomSheetState = mutableStateOf(false)
    var shouldShowVideoQualityOptionBottomSheet: Boolean
        get() = shouldShowVideoQualityOptionBottomSheetState.value
        set(value) {
            shouldShowVideoQualityOptionBottomSheetState.value = value
        }

    private val shouldShowReminderOptionBottomSheetState = mutableStateOf(false)
    var shouldShowReminderOptionBottomSheet: Boolean
        get() = shouldShowReminderOptionBottomSheetState.value
        set(value) {
            shouldShowReminderOptionBottomSheetState.value = value
        }

    private fun getStoredVideoQualityOption(): VideoQualityOption {
        // Storage holds an Int that is matched against each constant's ordinal; an unknown value
        // such as -1 or one past the last constant falls back to AUTOMATIC. Reordering the enum
        // would change what saved values mean.
        return VideoQualityOption.values().firstOrNull { it.ordinal == videoQualityOptionStorage.getVideoQualityOption() }
            ?: VideoQualityOption.AUTOMATIC
    }

    private fun getStoredReminderOption(): ReminderOption {
        // Same lookup for reminders, defaulting to FIVE_MINUTES when no constant has the stored
        // ordinal.
        return ReminderOption.values().firstOrNull { it.ordinal == reminderOptionStorage.getReminderOption() }
            ?: ReminderOption.FIVE_MINUTES
    }

    /**
     * Reports a settings page view to analytics on resume.
     */
    override fun onViewResumed() {
        adobeService.trackSettingsPage()
    }
}
