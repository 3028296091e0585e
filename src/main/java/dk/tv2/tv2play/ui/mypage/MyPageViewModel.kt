/*
 * Backs the "my page" screen with two Compose state holders: one for the signed-in user's name,
 * email, favourite and download counts and download progress, and one for the profile picker and
 * its child-lock dialog. onViewResumed drives most of the work: it reads the saved login
 * credentials, fills the user model, recounts favourites and downloads, tracks the page and
 * reloads profiles. A login listener, the favourite change events and the downloader's progress
 * callbacks keep the models current between resumes. Both inner model classes reach the outer view
 * model's services and navigation methods directly. onCleared removes the listeners that init
 * registers.
 */
package dk.tv2.tv2play.ui.mypage

import android.annotation.SuppressLint

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.squareup.moshi.JsonAdapter

import dk.tv2.android.login.LoginListener
import dk.tv2.android.login.Tv2Login
import dk.tv2.android.login.credentials.LoginCredentials
import dk.tv2.play.adobe.AdobeService
import dk.tv2.play.data.profile.Profile
import dk.tv2.play.featureflag.FeatureFlagProvider
import dk.tv2.tv2play.apollo.usecase.EntityExtendedByPathUseCase
import dk.tv2.tv2play.apollo.usecase.favorite.FavoriteChangeObserver
import dk.tv2.tv2play.apollo.usecase.favorite.FavoritesUseCase
import dk.tv2.tv2play.apollo.usecase.login.GetSavedLoginCredentialsUseCase
import dk.tv2.tv2play.apollo.usecase.page.GetPageInfoUseCase
import dk.tv2.tv2play.apollo.usecase.profile.ProfileUseCase
import dk.tv2.tv2play.apollo.usecase.user.ContinueWatchingStorage
import dk.tv2.tv2play.cast.CastManager
import dk.tv2.tv2play.navigation.AppNavigator
import dk.tv2.tv2play.ui.kids.ChildLockCalculationProvider
import dk.tv2.tv2play.utils.NavigationEncoder
import dk.tv2.tv2play.utils.UriPathProvider
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcId
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdFactory
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory
import dk.tv2.tv2play.utils.analytics.adobe.providers.PageTitleProvider
import dk.tv2.tv2play.utils.datastore.profile.ProfileManager
import dk.tv2.tv2play.utils.download.PlayDownloadEventsListener
import dk.tv2.tv2play.utils.download.PlayDownloader
import dk.tv2.tv2play.utils.error.ErrorProvider
import dk.tv2.tv2play.utils.login.LoginHelper
import dk.tv2.tv2play.utils.viewmodel.BaseNavigationViewModel

import dk.tv2.android.login.exception.NoLoginCredentialsException
import dk.tv2.play.network.NoNetworkConnectionException
import dk.tv2.play.network.PlayApolloNetworkException
import java.net.ConnectException
import javax.inject.Inject

import timber.log.Timber

class MyPageViewModel @Inject constructor(
    private val adobeService: AdobeService,
    private val favoritesUseCase: FavoritesUseCase,
    private val getSavedLoginCredentialsUseCase: GetSavedLoginCredentialsUseCase,
    private val loginHelper: LoginHelper,
    private val castManager: CastManager,
    private val icIdFactory: IcIdFactory,
    private val downloader: PlayDownloader,
    favoritesObserver: FavoriteChangeObserver,
    errorProvider: ErrorProvider,
    icIdInfoFactory: IcIdInfoFactory,
    private val profileUseCase: ProfileUseCase,
    private val profileManager: ProfileManager,
    private val lockCalculationProvider: ChildLockCalculationProvider,
    private val tv2Login: Tv2Login,
    private val continueWatchingStorage: ContinueWatchingStorage,
    entityExtendedByPathUseCase: EntityExtendedByPathUseCase,
    getPageInfoUseCase: GetPageInfoUseCase,
    navigator: AppNavigator,
    pageTitleProvider: PageTitleProvider,
    uriPathProvider: UriPathProvider,
    encoder: NavigationEncoder,
    icIdAdapter: JsonAdapter<IcId>,
) : BaseNavigationViewModel(
    errorProvider = errorProvider,
    entityExtendedByPathUseCase = entityExtendedByPathUseCase,
    getPageInfoUseCase = getPageInfoUseCase,
    adobeService = adobeService,
    icIdInfoFactory = icIdInfoFactory,
    navigator = navigator,
    encoder = encoder,
    pageTitleProvider = pageTitleProvider,
    uriPathProvider = uriPathProvider,
    icIdAdapter = icIdAdapter
), PlayDownloadEventsListener {

    /**
     * Stays null until credentials first load; the count and progress writers use ?. on it, so
     * they do nothing until then.
     */
    val initializedModel = mutableStateOf<MyPageInitializedModel?>(null)
    /**
     * Replaced on every profile load, so any open child-lock dialog state is discarded with it;
     * null when there are no profiles or loading failed.
     */
    val profileListInitializedModel = mutableStateOf<ProfileListInitializedModel?>(null)

    /**
     * Kept in a field so that onCleared can remove the same instance it registered; only a login
     * reloads profiles, and logout is ignored here.
     */
    private val loginListener = object : LoginListener {
        override fun onLogin(loginCredentials: LoginCredentials) {
            loadProfiles()
        }

        override fun onLogout() {
            // NOP
        }
    }

    init {
        initLogin()
        // Each favourite change recounts both favourites and downloads, and the error handler is
        // empty.
        onResult(favoritesObserver.getEvents(), { loadFavoritesCount(); loadDownloadsCount() }, {})
        downloader.registerListener(this)
    }

    private fun initLogin() {
        tv2Login.setLoginListener(loginListener)
    }

    /**
     * createOrUpdateInitializedModel must run before the two count loads, because those write into
     * initializedModel and skip silently while it is null; missing given name or email becomes an
     * empty string.
     */
    override fun onViewResumed() = onResult(getSavedLoginCredentialsUseCase.getLoginCredentials(), { loginCredentials ->
        createOrUpdateInitializedModel(
            loginCredentials.profile.givenName ?: "",
            loginCredentials.profile.email ?: ""
        )
        loadFavoritesCount()
        loadDownloadsCount()
        trackPage()
        loadProfiles()
    }, { throwable ->
        if (initializedModel.value == null) {
            handleError(
                throwable = throwable,
                onOtherError = {},
                onNetworkError = {}) {
                // Only a NoLoginCredentialsException reaches this block; network and other errors
                // are swallowed.
                showLoginScreen()
            }
        }
    })

    private fun showLoginScreen() {
        adobeService.trackLoginAction("tv2.login.login button")
        // The success and failure events are tracked inside the chain, and only a successful login
        // opens profile selection; no error handler is passed here.
        onResult(
            loginHelper.login()
                .doOnSuccess { adobeService.trackLoginAction("tv2.login.successful login") }
                .doOnError { adobeService.trackLoginAction("tv2.login.failed login") },
            { openSelectProfiles() },
        )
    }

    /**
     * Progress for all downloads is applied only for an unrestricted profile, and the restricted
     * callback below only for a restricted one, so each profile sees a single progress source.
     */
    override fun onAllDownloadsProgressUpdate(progress: Float) {
        if (!profileManager.isCurrentProfileRestricted()) {
            initializedModel.value?.downloadProgress = progress
        }
    }

    override fun onAllRestrictedDownloadsProgressUpdate(progress: Float) {
        if (profileManager.isCurrentProfileRestricted()) {
            initializedModel.value?.downloadProgress = progress
        }
    }

    private fun trackPage() {
        with(icIdFactory) {
            // The IcId comes from getTabMenuIcId on icIdFactory, and the tracked path differs from
            // the path property below.
            adobeService.trackPageByPath("/profile", getTabMenuIcId())
        }
    }

    private fun createOrUpdateInitializedModel(name: String, email: String) {
        val isRestricted = profileManager.isCurrentProfileRestricted()

        // Built once and updated in place afterwards, so the counts and progress already stored on
        // the instance survive a resume.
        if (initializedModel.value == null) {
            initializedModel.value = MyPageInitializedModel(name, email, isRestricted)
        } else {
            initializedModel.value?.updateUserData(name, email, isRestricted)
        }
    }

    private fun loadFavoritesCount() {
        val favoritesCount = favoritesUseCase.getFavoritesCount()
        // The badge text is empty for a count that is not positive, so 3 shows "3" while 0 shows
        // nothing.
        initializedModel.value?.favouriteCount = if (favoritesCount > 0) favoritesCount.toString() else ""
    }

    private fun loadDownloadsCount() {
        initializedModel.value?.run {
            // A restricted profile counts only restricted downloads; for example, with 5 downloads
            // of which 2 are restricted, a child profile shows "2".
            val downloadsCount = if (profileManager.isCurrentProfileRestricted()) downloader.getRestrictedDownloads().size else downloader.getDownloads().size
            downloadCount = if (downloadsCount > 0) downloadsCount.toString() else ""

            // Resets progress to the downloader's current total, so it does not wait for the next
            // progress callback.
            downloadProgress = if (profileManager.isCurrentProfileRestricted()) downloader.getFullRestrictedDownloadProgress() else downloader.getFullDownloadProgress()
        }
    }

    private fun loadProfiles() = onResult(profileUseCase.getProfiles(),
        { profiles ->
            if (profiles.isNotEmpty()) {
                val currentProfileId = profileManager.getCurrentProfileId()
                // Null if the stored current id matches none of the returned profiles.
                val currentProfile = profiles.find { it.profileId == currentProfileId }
                profileListInitializedModel.value = ProfileListInitializedModel(profiles, currentProfile)
            } else {
                profileListInitializedModel.value = null
            }
        }, {
            // A failed load is logged and hides the profile list, the same outcome as an empty
            // list.
            Timber.e(it)
            profileListInitializedModel.value = null
        })

    override val path = "/mit-tv-2-play"

    /**
     * Re-reads profile state from profileManager; Profile.EMPTY is not copied into the picker, so
     * the previous selection stays, while restriction and download counts are refreshed anyway.
     */
    fun changeCurrentProfile() {
        val currentProfile = profileManager.getCurrentProfile()
        val isRestricted = profileManager.isCurrentProfileRestricted()

        initializedModel.value?.isRestricted = isRestricted
        if (currentProfile != Profile.EMPTY) {
            profileListInitializedModel.value?.currentProfile?.value = currentProfile
        }
        loadDownloadsCount()
    }

    /**
     * Properties are delegated to Compose state, so each assignment triggers recomposition of the
     * readers.
     */
    inner class MyPageInitializedModel(
        name: String,
        email: String,
        isCurrentProfileRestricted: Boolean
    ) {
        var name: String by mutableStateOf(name)
        var email: String by mutableStateOf(email)
        var favouriteCount: String by mutableStateOf("")
        var downloadCount: String by mutableStateOf("")
        var downloadProgress: Float by mutableFloatStateOf(0f)
        var isRestricted: Boolean by mutableStateOf(isCurrentProfileRestricted)

        fun onFavoritesClicked() {
            openFavoritesFragment()
        }

        fun onOfflineClicked() {
            downloader.onDownloadsOpened()
            openDownloads()
        }

        @SuppressLint("CheckResult")
        fun onLogoutClicked() {
            adobeService.trackLoginAction("tv2.login.logout button")
            // The cast device is disconnected before the logout request starts.
            castManager.disconnectCastDevice()
            onResult(
                loginHelper.logout(),
                {
                    // Profiles and feature flags are cleared only after a successful logout.
                    onResult(profileManager.clearProfiles())
                    FeatureFlagProvider.clearFeatureFlags()
                    adobeService.trackLoginAction("tv2.login.successful logut")
                },
                {
                    adobeService.trackLoginAction("tv2.login.failed logut")
                })

            // Name and email are blanked at once, without waiting for the logout result, and stay
            // blank even if logout fails.
            name = ""
            email = ""
        }

        fun onSettingsClicked() {
            openSettings()
        }

        fun onDebugMenuClicked() {
        }

        /**
         * Overwrites all three fields on the existing instance instead of creating a new model.
         */
        fun updateUserData(name: String, email: String, isRestricted: Boolean) {
            this.name = name
            this.email = email
            this.isRestricted = isRestricted
        }
    }

    private fun trackLeaveChildProfileDialog() {
        adobeService.trackProfilePage("/boernelaas")
    }

    inner class ProfileListInitializedModel(
        profiles: List<Profile>,
        currentProfile: Profile?
    ) {

        /**
         * These fields hold MutableState objects themselves and are read and written through
         * value.
         */
        var currentProfile = mutableStateOf(currentProfile)
        var isChildLockDialogVisible = mutableStateOf(false)
        var calculations = mutableStateOf("")
        var enteredAnswer = mutableStateOf("")
        var isError = mutableStateOf(false)
        var profileFrameItemList = mutableStateOf(createProfileFrameItems(profiles))
        /**
         * With 3 profiles the list has five items, the profiles first and then an adult and a
         * child add button; with 5 or more profiles only the profiles appear.
         */
        private fun createProfileFrameItems(profiles: List<Profile>): List<ProfileFrameItem> {
            // Add buttons are offered only while fewer than five profiles exist
            return profiles.map { ProfileFrameItem(profile = it) }
                .let {
                    if (profiles.size < 5) {
                        it + listOf(
                            ProfileFrameItem(addButton = AddButton.ADULT),
                            ProfileFrameItem(addButton = AddButton.CHILD)
                        )
                    } else {
                        it
                    }
                }
        }

        fun onProfileSelected(profile: Profile) {
            // Tracking and allowing continue-watching updates happen only for a real switch;
            // picking the current profile again still goes through changeCurrentProfile.
            if (profile.profileId != profileManager.getCurrentProfileId()) {
                adobeService.trackProfileAction("profiles.change-profile")
                continueWatchingStorage.allowUpdates()
            }

            // The favourites panel is fetched only after the profile change succeeds.
            onResult(profileManager.changeCurrentProfile(profile), {
                onResult(favoritesUseCase.getFavoritesPanel())
            })
            // The selection and restriction flag update immediately, before the change result
            // arrives.
            currentProfile.value = profile
            initializedModel.value?.isRestricted = profile.restricted
        }

        fun onEditProfilesClicked() {
            adobeService.trackProfileAction("profiles.manageprofiles.manage-profiles")
            openEditProfiles()
        }

        fun onLeaveProfileClicked() {
            isChildLockDialogVisible.value = true
            // The dialog shows the provider's calculation text; the expected result is lockAnswer
            // from the same provider.
            calculations.value = lockCalculationProvider.lockCalculations
            trackLeaveChildProfileDialog()
            adobeService.trackProfileAction("profiles.exit-profile")
        }

        fun onLockDialogCancelClicked() {
            // Clears the typed answer and error so the next opening starts empty.
            isChildLockDialogVisible.value = false
            enteredAnswer.value = ""
            isError.value = false
        }

        @SuppressLint("CheckResult")
        fun onLockDialogAnswerClicked() {
            try {
                // Surrounding spaces are trimmed, so " 12 " parses as 12, while an empty or
                // non-numeric entry throws and is treated as a wrong answer.
                val enteredAnswerInt = Integer.parseInt(enteredAnswer.value.trim())

                if (lockCalculationProvider.lockAnswer == enteredAnswerInt) {
                    // On a correct answer the current profile is removed, then the dialog closes
                    // and profile selection opens.
                    profileManager.removeCurrentProfile()
                    isChildLockDialogVisible.value = false
                    adobeService.trackProfileExitSuccess()
                    openSelectProfiles()
                } else {
                    isError.value = true
                    adobeService.trackProfileExitFailure()
                }
            } catch (numberFormatException: NumberFormatException) {
                adobeService.trackProfileExitFailure()
                isError.value = true
            }
        }

        fun onAnswerChange(text: String) {
            enteredAnswer.value = text

            // Only clearing the field resets the error flag; other edits keep any error until the
            // next submit.
            if (text.isEmpty()) {
                isError.value = false
            }
        }

        fun onAddAdultProfileClicked() {
            adobeService.trackProfileAction("profiles.manageprofiles.create-non-restricted-profile")
            openAddAdultProfile()
        }

        fun onAddChildProfileClicked() {
            adobeService.trackProfileAction("profiles.manageprofiles.create-restricted-profile")
            openAddChildProfile()
        }
    }

    override fun onCleared() {
        // Both listener registrations from init are undone before the base class clears.
        tv2Login.removeLoginListener(loginListener)

        downloader.unregisterListener(this)

        super.onCleared()
    }
}

/**
 * Sorts the error the way ErrorProvider does: missing login credentials, no network, or
 * anything else, and runs the matching action without showing an error dialog.
 */
private fun handleError(
    throwable: Throwable,
    onOtherError: () -> Unit,
    onNetworkError: () -> Unit,
    onLoginError: () -> Unit,
) {
    // Three exception types count as network errors; onViewResumed passes empty network and other
    // handlers, so only the login branch does anything there.
    when (throwable) {
        is NoLoginCredentialsException -> onLoginError()
        is PlayApolloNetworkException,
        is NoNetworkConnectionException,
        is ConnectException -> onNetworkError()
        else -> onOtherError()
    }
}
