/*
 * Holds the Compose state for a profile list that serves both as a "who is watching" picker and as
 * a profile management screen. onResume settles the edit-mode flag, tracks the page, then loads
 * profiles from ProfileUseCase, falling back to ProfileRepository when that load fails; an empty
 * result from either source raises the error dialog instead of showing an empty list. In normal
 * mode a click switches the current profile and finishes with a result. In edit mode it opens the
 * details screen through AppNavigator. The edit flag is read from SavedStateHandle at
 * construction, can be replaced from navigator state on every resume, and is toggled by the edit,
 * finish and back handlers.
 */
package dk.tv2.tv2play.ui.profile.edit

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import dk.tv2.play.adobe.AdobeService
import dk.tv2.play.data.profile.Profile
import dk.tv2.tv2play.apollo.usecase.favorite.FavoritesUseCase
import dk.tv2.tv2play.apollo.usecase.profile.ProfileUseCase
import dk.tv2.tv2play.apollo.usecase.user.ContinueWatchingStorage
import dk.tv2.tv2play.navigation.AppNavigator
import dk.tv2.tv2play.ui.profile.ProfileScreen
import dk.tv2.tv2play.utils.datastore.profile.ProfileManager
import dk.tv2.tv2play.utils.datastore.profile.ProfileRepository
import dk.tv2.tv2play.utils.error.ErrorProvider
import dk.tv2.tv2play.utils.viewmodel.BaseViewModel
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class ProfileListViewModel @Inject constructor(
    errorProvider: ErrorProvider,
    private val adobeService: AdobeService,
    private val profileUseCase: ProfileUseCase,
    private val profileManager: ProfileManager,
    private val favoritesUseCase: FavoritesUseCase,
    private val continueWatchingStorage: ContinueWatchingStorage,
    private val profileRepository: ProfileRepository,
    private val navigator: AppNavigator,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(errorProvider, adobeService) {

    var profileList: List<Profile> by mutableStateOf(emptyList())
    /**
     * Starts from the "isEditMode" navigation argument, or false when it is absent; onResume may
     * replace it later.
     */
    var isEditable by mutableStateOf(savedStateHandle.get<Boolean>("isEditMode") ?: false)
    var loadingState by mutableStateOf(false)
    var showErrorDialog by mutableStateOf(false)

    fun onResume() {
        // A non-null value in the navigator's "isEditMode" state replaces the flag; a missing flow
        // or null value keeps the current one.
        isEditable = navigator.getStateFlow("isEditMode", isEditable)?.value ?: isEditable
        trackProfileListPage(isEditable)
        profileUseCase.loadProfiles()
            .doOnSubscribe { loadingState = true }
            .doFinally { loadingState = false }
            // Fall back to the locally stored profiles when loading fails
            .onErrorResumeNext {
                // Takes the first stored list, or an empty list if the source completes without
                // emitting one.
                profileRepository.getProfiles()
                    .first(emptyList())
            }
            .flatMap {
                // An empty list, whether loaded or stored, is turned into an error so the dialog
                // shows instead of a blank list.
                when {
                    it.isNotEmpty() -> Single.just(it)
                    else -> Single.error(Throwable("No profiles available"))
                }
            }
            .onResult({
                profileList = it
            }, {
                // The dialog's OK button leaves the screen with an error through
                // onErrorDialogOkClicked.
                showErrorDialog = true
            })
    }

    fun onProfileClicked(profile: Profile) {
        if (isEditable) {
            trackEditStartAction(profile.restricted)
            openEditProfileScreen(profile)
        } else {
            // The change is tracked only when a different profile is picked; picking the current
            // one still goes through the switch below.
            if (profile.profileId != profileManager.getCurrentProfileId()) {
                adobeService.trackProfileAction("profiles.change-profile")
            }

            // The favorites panel is fetched only after the profile switch succeeds.
            profileManager.changeCurrentProfile(profile)
                .onResult(action = {
                    favoritesUseCase.getFavoritesPanel().onResult()
                })

            continueWatchingStorage.allowUpdates()
            navigator.finishWithResult()
        }
    }

    /**
     * Called on resume and on every mode toggle, so each mode change counts as a page view.
     */
    private fun trackProfileListPage(isEditMode: Boolean) {
        if (isEditMode) {
            adobeService.trackProfilePage("/administrer-profiler")
        } else {
            adobeService.trackProfilePage("/hvem-ser-med")
        }
    }

    /**
     * "isNewProfile" set to false tells the details screen to edit the existing profile given by
     * "profileId".
     */
    private fun openEditProfileScreen(profile: Profile) {
        navigator.navigateTo(
            ProfileScreen.ProfileDetails.route,
            "profileId" to profile.profileId,
            "isRestricted" to profile.restricted,
            "isNewProfile" to false
        )
    }

    fun onFinishEditClicked() {
        adobeService.trackProfileAction("profiles.manageprofiles.finish")
        isEditable = false
        trackProfileListPage(isEditable)
    }

    fun onAddAdultProfileClicked() {
        adobeService.trackProfileAction("profiles.manageprofiles.create-non-restricted-profile")
        openAvatarListScreen(false)
    }

    fun onAddChildProfileClicked() {
        adobeService.trackProfileAction("profiles.manageprofiles.create-restricted-profile")
        openAvatarListScreen(true)
    }

    /**
     * No profileId is passed because the profile does not exist yet; isRestricted is true for a
     * child profile.
     */
    private fun openAvatarListScreen(isRestricted: Boolean) {
        navigator.navigateTo(
            ProfileScreen.AvatarList.route,
            "isNewProfile" to true,
            "isRestricted" to isRestricted
        )
    }

    fun onEditProfilesClicked() {
        adobeService.trackProfileAction("profiles.manageprofiles.manage-profiles")
        isEditable = true
        trackProfileListPage(isEditable)
    }

    private fun trackEditStartAction(isRestricted: Boolean) {
        if (isRestricted) {
            adobeService.trackProfileAction("profiles.manageprofiles.edit-restricted-profile-start")
        } else {
            adobeService.trackProfileAction("profiles.manageprofiles.edit-non-restricted-profile-start")
        }
    }

    fun onErrorDialogOkClicked() {
        navigator.finishWithError()
    }

    /**
     * Back only leaves edit mode here; in normal mode this does nothing.
     */
    fun onBackPressed() {
        if (isEditable) {
            isEditable = false
        }
    }
}
