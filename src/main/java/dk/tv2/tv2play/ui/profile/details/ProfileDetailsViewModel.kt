/*
 * Backs the profile create and edit screen. It reads a profile id, an avatar id and a restricted
 * flag from the SavedStateHandle, then either loads the matching existing profile or looks up the
 * chosen avatar for a new one. Compose state fields hold the editable name, its validation error,
 * whether save is enabled and the dialog flags, and the click handlers update them. Save and
 * delete go through profileUseCase, setting loadingState for the length of the request, then
 * navigate on success or show the error dialog on failure. Page views and actions are reported to
 * adobeService, with names chosen by new or edit and restricted or not.
 */
package dk.tv2.tv2play.ui.profile.details

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle

import dk.tv2.play.adobe.AdobeService
import dk.tv2.play.data.profile.Avatar
import dk.tv2.play.data.profile.AvatarSegment
import dk.tv2.play.data.profile.Profile
import dk.tv2.play.network.qualifiers.UI
import dk.tv2.tv2play.apollo.usecase.profile.AvatarUseCase
import dk.tv2.tv2play.apollo.usecase.profile.ProfileUseCase
import dk.tv2.tv2play.navigation.AppNavigator
import dk.tv2.tv2play.ui.profile.ProfileScreen
import dk.tv2.tv2play.utils.datastore.profile.ProfileManager
import dk.tv2.tv2play.utils.error.ErrorProvider
import dk.tv2.tv2play.utils.viewmodel.BaseViewModel

import io.reactivex.rxjava3.core.Scheduler

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import timber.log.Timber

import javax.inject.Inject

class ProfileDetailsViewModel @Inject constructor(
    errorProvider: ErrorProvider,
    private val adobeService: AdobeService,
    private val profileNameValidator: ProfileNameValidator,
    private val profileUseCase: ProfileUseCase,
    private val profileManager: ProfileManager,
    private val avatarUseCase: AvatarUseCase,
    private val navigator: AppNavigator,
    @UI private val uiScheduler: Scheduler,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(errorProvider, adobeService) {

    /**
     * A missing argument falls back to -1. isNewProfile treats any id of 0 or below as creating a
     * new profile.
     */
    private val selectedProfileId = savedStateHandle.get<Int>("profileId") ?: -1
    private val selectedAvatarId = savedStateHandle.get<String>("avatarId") ?: ""
    private val restricted = savedStateHandle.get<Boolean>("isRestricted") ?: false

    /**
     * Starts as Profile.EMPTY carrying the restricted flag from navigation. In edit mode init
     * replaces it once the profile list arrives. For a new profile it stays, so save sends the id
     * of Profile.EMPTY along with the entered fields.
     */
    private var profile = Profile.EMPTY.copy(restricted = restricted)
    private val isNewProfile = selectedProfileId <= 0

    /**
     * Starts from the navigation argument and is overwritten by the loaded profile's flag in edit
     * mode. loadNewAvatar uses it to pick the avatar segment.
     */
    var isRestricted by mutableStateOf(restricted)

    var profileName by mutableStateOf("")

    var isPrimary by mutableStateOf(false)

    var isSaveEnabled by mutableStateOf(false)

    var showDeleteDialog by mutableStateOf(false)

    /**
     * The validator also returns EMPTY for a valid name, so here EMPTY means there is no error to
     * show.
     */
    var profileNameError by mutableStateOf(ProfileNameError.EMPTY)

    /**
     * Set to true when a save or delete request is subscribed and back to false in doFinally, so
     * it clears on success, on error and on disposal.
     */
    var loadingState: Boolean by mutableStateOf(false)

    var showErrorDialog by mutableStateOf(false)

    /**
     * Replaced with a new flow, not updated, once the avatar is known. The navigator's state flow
     * for "key.avatar" is used when it returns one; otherwise a local flow seeded with the avatar
     * is used. onSaveClicked reads its current value.
     */
    var avatarFlow: StateFlow<Avatar> = MutableStateFlow(Avatar.EMPTY)

    init {
        // Runs once per view model, before any data loads. In edit mode it therefore uses the
        // restricted flag from navigation, not the loaded profile's.
        trackProfileDetailsPage(!isNewProfile, isRestricted)
        if (isNewProfile) {
            loadNewAvatar(selectedAvatarId)
        } else {
            // Results are observed on the UI scheduler because the handler writes Compose state.
            profileUseCase.getProfiles()
                .observeOn(uiScheduler)
                .onResult {
                    // If no profile has the selected id, nothing changes. The fields keep their
                    // defaults and profile stays the empty copy.
                    it.find { profile -> profile.profileId == selectedProfileId }?.let { profile ->
                        this.profile = profile
                        isRestricted = profile.restricted
                        avatarFlow = navigator.getStateFlow(
                            "key.avatar",
                            profile.avatar
                        ) ?: MutableStateFlow(profile.avatar)
                        profileName = profile.name
                        // Only checks that the stored name is non-empty. The validator runs only
                        // on later edits in onProfileNameChange.
                        isSaveEnabled = profileName.isNotEmpty()
                        isPrimary = profile.isPrimary
                    }
                }
        }
    }

    fun isNewProfile() = isNewProfile

    /**
     * Example: edit mode with a restricted profile reports path "/edit-profile" and funnel "edit
     * restricted profile".
     */
    private fun trackProfileDetailsPage(isEditMode: Boolean, isRestricted: Boolean) {
        val pagePath: String = getPath(isEditMode, isRestricted)
        val funnelName: String = getFunnelName(isEditMode, isRestricted)
        adobeService.trackProfilePage(pagePath, funnelName)
    }

    private fun loadNewAvatar(newAvatarId: String) {
        val avatarSegment =
            if (isRestricted) AvatarSegment.CHILD else AvatarSegment.DEFAULT
        // An id that is not in the segment's list, including an empty one, gives Avatar.EMPTY.
        avatarUseCase.getAvatars(avatarSegment)
            .onResult { avatars ->
                val avatar = avatars.find { it.id == newAvatarId } ?: Avatar.EMPTY
                avatarFlow = navigator.getStateFlow(
                    "key.avatar",
                    avatar
                ) ?: MutableStateFlow(avatar)
            }
    }

    fun onChangeAvatarClicked() {
        navigator.navigateTo(
            ProfileScreen.AvatarList.route,
            "isNewProfile" to false,
            "isRestricted" to profile.restricted,
        )
    }

    /**
     * Examples: "" gives error EMPTY, and save is disabled because the name is blank. "   " passes
     * the validator because spaces are allowed, but it is still blank, so save stays disabled. A
     * 31-letter Latin name gives NAME_LENGTH_INVALID and disables save.
     */
    fun onProfileNameChange(name: String) {
        profileName = name
        // An empty name skips the validator because its pattern needs at least one character and
        // would otherwise report NAME_CHARACTERS_INVALID.
        profileNameError = if (name.isEmpty()) ProfileNameError.EMPTY else
            profileNameValidator.validate(name)
        isSaveEnabled = name.isNotBlank() && profileNameError == ProfileNameError.EMPTY
    }

    fun onCancelClicked() {
        // A new profile returns to the profile list and clears the back stack, with isEditMode
        // false. An edit simply pops back to the previous screen.
        if (isNewProfile) {
            navigator.navigateToAndClearBackStack(
                ProfileScreen.ProfileList.route,
                "isEditMode" to false
            )
        } else
            navigator.popBackStack()
    }

    fun onSaveClicked() {
        // Tracked before the request, so the action is counted even if saving fails.
        trackProfileSaveAction(isNewProfile, profile.restricted)

        // A missing consent timestamp is sent as an empty string.
        val consentTimestamp = profileManager.getChildConsentTimestamp()
        val profileId = profile.profileId
        // Takes the id of whichever avatar avatarFlow currently holds, which is Avatar.EMPTY until
        // an avatar has loaded.
        val avatar = avatarFlow.value.id
        val isRestricted = profile.restricted

        profileUseCase.saveOrUpdateProfile(
            profileId,
            profileName,
            avatar,
            isPrimary,
            isRestricted,
            consentTimestamp ?: ""
        )
            .doOnSubscribe { loadingState = true }
            .doFinally { loadingState = false }
            .onResult(
                action = {
                    trackProfileCustomEvent(isNewProfile, it.restricted)
                    navigator.navigateToAndClearBackStack(
                        ProfileScreen.ProfileList.route,
                        "isEditMode" to false
                    )
                },
                errorAction = {
                    Timber.e(it)
                    showErrorDialog = true
                }
            )
    }

    fun onPrivacyClicked() {
        adobeService.trackProfileAction("profiles.manageprofiles.createprofile.privatlivspolitik")
        navigator.navigateTo(
            ProfileScreen.PrivacyPolicy.route,
            "isEditMode" to !isNewProfile,
            "isRestricted" to profile.restricted,
        )
    }

    /**
     * Only opens the confirmation dialog. The deletion itself waits for
     * onDeleteDialogDeleteClicked.
     */
    fun onDeleteProfileClicked() {
        trackProfileDeleteAction(profile.restricted)
        showDeleteDialog = true
        trackDeleteProfilePage()
    }

    private fun trackDeleteProfilePage() {
        val pagePath = "/vil-du-slette-profilen"
        adobeService.trackProfilePage(pagePath)
    }

    fun onDeleteDialogDeleteClicked() {
        trackProfileDeleteConfirmAction(profile.restricted)
        // The dialog is hidden before the request starts, so loadingState drives the UI while the
        // deletion runs.
        showDeleteDialog = false
        profileUseCase.deleteProfile(profile.profileId)
            .doOnSubscribe { loadingState = true }
            .doFinally { loadingState = false }
            .onResult(
                action = { profileId ->
                    removeCurrentProfile(profileId)
                    navigator.navigateBackWithResult("isEditMode", false)
                },
                errorAction = {
                    Timber.e(it)
                    showErrorDialog = true
                }
            )
    }

    private fun removeCurrentProfile(profileId: Int) {
        if (profileManager.getCurrentProfileId() == profileId) {
            profileManager.removeCurrentProfile()
        }
    }

    fun onDeleteDialogCancelClicked() {
        trackProfileDeleteCancelAction(profile.restricted)
        showDeleteDialog = false
    }


    /**
     * Each of the four new/edit and restricted combinations maps to its own action name. For edits
     * the names mark completion rather than saving.
     */
    private fun trackProfileSaveAction(isNewProfile: Boolean, isRestricted: Boolean) {
        when {
            (isNewProfile && isRestricted) -> {
                adobeService.trackProfileAction("profiles.manageprofiles.createprofile.restricted.save")
            }

            (isNewProfile && !isRestricted) -> {
                adobeService.trackProfileAction("profiles.manageprofiles.createprofile.non-restricted.save")
            }

            (!isNewProfile && isRestricted) -> {
                adobeService.trackProfileAction("profiles.manageprofiles.edit-restricted-profile-complete")
            }

            else -> {
                adobeService.trackProfileAction("profiles.manageprofiles.edit-non-restricted-profile-complete")
            }
        }
    }

    private fun trackProfileDeleteAction(isRestricted: Boolean) {
        if (isRestricted) {
            adobeService.trackProfileAction("profiles.editprofile.delete-restricted-profile")
        } else {
            adobeService.trackProfileAction("profiles.editprofile.delete-non-restricted-profile")
        }
    }

    private fun trackProfileDeleteConfirmAction(isRestricted: Boolean) {
        if (isRestricted) {
            adobeService.trackProfileAction("profiles.editprofile.confirm-delete-restricted-profile")
        } else {
            adobeService.trackProfileAction("profiles.editprofile.confirm-delete-non-restricted-profile")
        }
    }

    private fun trackProfileDeleteCancelAction(isRestricted: Boolean) {
        if (isRestricted) {
            adobeService.trackProfileAction("profiles.editprofile.cancel-delete-restricted-profile")
        } else {
            adobeService.trackProfileAction("profiles.editprofile.cancel-delete-non-restricted-profile")
        }
    }

    /**
     * Called only after a successful save, unlike trackProfileSaveAction, which fires on every
     * click.
     */
    private fun trackProfileCustomEvent(isNewProfile: Boolean, isRestricted: Boolean) {
        val customEvent: String = when {
            isNewProfile && isRestricted ->
                "restricted-profile-created"

            isNewProfile && !isRestricted ->
                "non-restricted-profile-created"

            !isNewProfile && isRestricted ->
                "restricted-profile-edited"

            else ->
                "non-restricted-profile-edited"
        }
        adobeService.trackProfileCustomEvent(customEvent)
    }

    /**
     * Edit mode takes priority, so the restricted flag only matters for create pages. For example,
     * create mode with restricted true gives "/opret-boerneprofil".
     */
    private fun getPath(isEditMode: Boolean, isRestricted: Boolean) = when {
        isEditMode -> "/edit-profile"
        isRestricted -> "/opret-boerneprofil"
        else -> "/opret-profil"
    }

    private fun getFunnelName(isEditMode: Boolean, isRestricted: Boolean) = when {
        isEditMode && isRestricted -> "edit restricted profile"
        isEditMode && !isRestricted -> "edit non-restricted profile"
        !isEditMode && isRestricted -> "create restricted profile"
        else -> "create non-restricted profile"
    }

    fun onErrorDialogOkClicked() {
        // Reached only from the error dialog, which either a failed save or a failed delete can
        // open.
        navigator.finishWithError()
    }
}
