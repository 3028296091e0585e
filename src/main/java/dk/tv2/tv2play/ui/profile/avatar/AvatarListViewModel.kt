/*
 * Drives the avatar picker shown when a profile is created or edited. Two saved-state flags, read
 * once at construction, decide which avatar segment loads, whether an info dialog or a child
 * consent dialog appears first, and where a chosen avatar goes. Loading starts in init and
 * publishes its results through Compose state fields that the screen reads. Page tracking runs
 * once the list arrives and again when a dialog is accepted. Each dialog handler clears its flag,
 * then either reveals the list or clears the back stack to the profile list.
 */
package dk.tv2.tv2play.ui.profile.avatar

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle

import dk.tv2.play.adobe.AdobeService
import dk.tv2.play.data.profile.Avatar
import dk.tv2.play.data.profile.AvatarSegment
import dk.tv2.tv2play.apollo.usecase.profile.AvatarUseCase
import dk.tv2.tv2play.navigation.AppNavigator
import dk.tv2.tv2play.ui.profile.ProfileScreen
import dk.tv2.tv2play.utils.datastore.profile.ProfileManager
import dk.tv2.tv2play.utils.error.ErrorProvider
import dk.tv2.tv2play.utils.time.TimeProvider
import dk.tv2.tv2play.utils.viewmodel.BaseViewModel

import timber.log.Timber

import javax.inject.Inject

class AvatarListViewModel @Inject constructor(
    errorProvider: ErrorProvider,
    private val adobeService: AdobeService,
    private val avatarUseCase: AvatarUseCase,
    private val timeProvider: TimeProvider,
    private val profileManager: ProfileManager,
    private val navigator: AppNavigator,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(errorProvider, adobeService) {

    /**
     * Missing keys default to false, so a screen opened without arguments loads the DEFAULT
     * segment, shows no dialog and returns the chosen avatar to the previous screen.
     */
    private val isRestricted = savedStateHandle.get<Boolean>("isRestricted") ?: false
    private val isProfileNew = savedStateHandle.get<Boolean>("isNewProfile") ?: false

    var avatarList by mutableStateOf(listOf<Avatar>())
    /**
     * At most one dialog starts visible: a new unrestricted profile gets the info dialog, a new
     * restricted one gets child consent, and an existing profile gets neither.
     */
    var showProfileInfo by mutableStateOf(isProfileNew && !isRestricted)
    var showChildConsent by mutableStateOf(isProfileNew && isRestricted)
    var loadingState by mutableStateOf(false)
    var showErrorDialog by mutableStateOf(false)

    init {
        loadAvatarList(isRestricted)
    }

    private fun loadAvatarList(isRestricted: Boolean) {
        // The loading flag is set on subscribe and cleared in doFinally, so it resets whether the
        // request succeeds or fails.
        avatarUseCase.getAvatars(if (isRestricted) AvatarSegment.CHILD else AvatarSegment.DEFAULT)
            .doOnSubscribe { loadingState = true }
            .doFinally { loadingState = false }
            .onResult(
                { avatarResponse ->
                    avatarList = avatarResponse
                    // Tracking waits for the list, so the page it reports depends on which dialog
                    // is still open at that moment.
                    trackProfileAvatarList()
                },
                {
                    Timber.e(it)
                    showErrorDialog = true
                },
            )
    }

    private fun trackProfileAvatarList() {
        // If a dialog was dismissed before the avatars arrived, its flag is already false and the
        // avatar list page is tracked instead.
        when {
            showProfileInfo -> trackProfileInfoDialog()
            showChildConsent -> trackChildConsentDialog()
            else -> trackAvatarListPage(!isProfileNew, isRestricted)
        }
    }

    fun onAvatarClicked(avatar: Avatar) = openCreateProfileScreen(avatar, isRestricted)

    private fun openCreateProfileScreen(avatar: Avatar, isRestricted: Boolean) {
        // A new profile moves forward to the details screen, replacing this one, and carries the
        // avatar id and restriction flag along.
        if (isProfileNew) {
            navigator.navigateToAndPop(
                ProfileScreen.ProfileDetails.route,
                "avatarId" to avatar.id,
                "isRestricted" to isRestricted,
                "isNewProfile" to true
            )
        } else {
            // When editing, the avatar is handed back to the previous screen under the key
            // key.avatar.
            navigator.navigateBackWithResult("key.avatar", avatar)
        }
    }

    fun onInfoDialogOkClicked() {
        adobeService.trackProfileAction("profiles.manageprofiles.createprofile.profileinfo.continue")
        showProfileInfo = false
        trackAvatarListPage(!isProfileNew, isRestricted)
    }

    fun onInfoDialogCancelClicked() {
        adobeService.trackProfileAction("profiles.manageprofiles.createprofile.cancel")
        showProfileInfo = false
        navigator.navigateToAndClearBackStack(ProfileScreen.ProfileList.route, "isEditMode" to false)
    }

    fun onChildConsentCancelClicked() {
        adobeService.trackProfileAction("profiles.manageprofiles.createprofile.cancel")
        showChildConsent = false
        navigator.navigateToAndClearBackStack(ProfileScreen.ProfileList.route, "isEditMode" to false)
    }

    fun onChildConsentAgreeClicked() {
        adobeService.trackProfileAction("profiles.manageprofiles.createprofile.consent")
        // Consent is stored with the current time before the dialog closes.
        profileManager.saveChildConsentTimestamp(timeProvider.currentTimestamp)
        showChildConsent = false
        trackAvatarListPage(!isProfileNew, isRestricted)
    }

    private fun trackAvatarListPage(isEditMode: Boolean, isRestricted: Boolean) =
        adobeService.trackProfilePage("/vaelg-profilbillede", getFunnelName(isEditMode, isRestricted))

    /**
     * isEditMode arrives as !isProfileNew; for example, a new restricted profile passes false and
     * true, which gives "create restricted profile".
     */
    private fun getFunnelName(isEditMode: Boolean, isRestricted: Boolean) = when {
        isEditMode && isRestricted -> "edit restricted profile"
        isEditMode && !isRestricted -> "edit non-restricted profile"
        !isEditMode && isRestricted -> "create restricted profile"
        else -> "create non-restricted profile"
    }

    /**
     * The fixed funnel names fit the only case in which each dialog appears: the info dialog for
     * new unrestricted profiles and consent for new restricted ones.
     */
    private fun trackProfileInfoDialog() =
        adobeService.trackProfilePage("/godt-at-vide-om-profiler", "create non-restricted profile")

    private fun trackChildConsentDialog() =
        adobeService.trackProfilePage("/foraeldresamtykke", "create restricted profile")

    /**
     * Confirming the error ends the flow through finishWithError; the load is not retried.
     */
    fun onErrorDialogOkClicked() {
        navigator.finishWithError()
    }
}
