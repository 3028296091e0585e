/*
 * Main-screen state holder that reacts to login and logout, profile changes, network availability,
 * cast sessions, download progress, deep links and the search bus, and exposes the results as
 * Compose state, StateFlows and LiveData events. The init block wires the listeners and runs the
 * first loads. The activity then drives the flow through onResume (profiles and feature flags) and
 * onViewResumed (sync, service messages, cast controls, rating). onCleared unregisters what init
 * registered. Several profile paths write the same shared pair, bottomNavigationItems and
 * _startDestination, so whichever result arrives last decides the tabs and start route. The
 * non-null profileOnboarding blocks reloading profiles while onboarding is open.
 */
package dk.tv2.tv2play.ui.main

import android.net.Uri
import android.os.Bundle

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastState
import com.squareup.moshi.JsonAdapter

import dk.tv2.android.login.LoginListener
import dk.tv2.android.login.Tv2Login
import dk.tv2.android.login.consent.Consents
import dk.tv2.android.login.credentials.LoginCredentials
import dk.tv2.play.adobe.AdobeService
import dk.tv2.play.client.ApolloClientWrapper
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.infobox.InfoBox
import dk.tv2.play.data.infobox.InfoBox.Companion.isEmpty
import dk.tv2.play.data.profile.Profile
import dk.tv2.play.featureflag.usecase.FeatureFlagUseCase
import dk.tv2.play.network.qualifiers.Computation
import dk.tv2.player.core.utils.rx.onResult
import dk.tv2.tv2play.apollo.usecase.EntityExtendedByPathUseCase
import dk.tv2.tv2play.apollo.usecase.entity.EntityUseCase
import dk.tv2.tv2play.apollo.usecase.favorite.FavoritesUseCase
import dk.tv2.tv2play.apollo.usecase.infobox.InfoBoxUseCase
import dk.tv2.tv2play.apollo.usecase.login.GetSavedLoginCredentialsUseCase
import dk.tv2.tv2play.apollo.usecase.page.GetPageInfoUseCase
import dk.tv2.tv2play.apollo.usecase.page.PanelsUseCase
import dk.tv2.tv2play.apollo.usecase.profile.ProfileUseCase
import dk.tv2.tv2play.apollo.usecase.rating.RatingUseCase
import dk.tv2.tv2play.apollo.usecase.status.ServiceMessage
import dk.tv2.tv2play.apollo.usecase.status.ServiceStatusUseCase
import dk.tv2.tv2play.apollo.usecase.sync.SyncUseCase
import dk.tv2.tv2play.apollo.usecase.user.ContinueWatchingStorage
import dk.tv2.tv2play.cast.CastListener
import dk.tv2.tv2play.cast.CastManager
import dk.tv2.tv2play.cast.CastStateHolder
import dk.tv2.tv2play.navigation.AppNavigator
import dk.tv2.tv2play.ui.epg.options.EpgReminderNotificationHelper
import dk.tv2.tv2play.ui.profile.onboarding.ProfileOnboardingMessage
import dk.tv2.tv2play.ui.profile.welcome.WelcomeTextFormatter
import dk.tv2.tv2play.ui.profile.welcome.WelcomeTimer
import dk.tv2.tv2play.ui.search.screens.SearchActionsBus
import dk.tv2.tv2play.ui.teasers.mapper.PanelListItemMapper
import dk.tv2.tv2play.utils.NavigationEncoder
import dk.tv2.tv2play.utils.UriPathProvider
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdMenuFactory
import dk.tv2.tv2play.utils.analytics.adobe.providers.PageTitleProvider
import dk.tv2.tv2play.utils.compose.navigation.BottomNavigationItem
import dk.tv2.tv2play.utils.datastore.profile.ProfileChangeListener
import dk.tv2.tv2play.utils.datastore.profile.ProfileManager
import dk.tv2.tv2play.utils.device.NetworkAvailabilityProvider
import dk.tv2.tv2play.utils.download.PlayDownloadEventsListener
import dk.tv2.tv2play.utils.download.PlayDownloader
import dk.tv2.tv2play.utils.error.ErrorLogger
import dk.tv2.tv2play.utils.error.ErrorProvider
import dk.tv2.tv2play.utils.extensions.hasData
import dk.tv2.tv2play.utils.fcm.CloudMessagingHandler
import dk.tv2.tv2play.utils.livedata.SingleLiveData
import dk.tv2.tv2play.utils.login.LoginHelper
import dk.tv2.tv2play.utils.scheme.DeepLinkParser
import dk.tv2.tv2play.utils.storage.InfoBoxStorage
import dk.tv2.tv2play.utils.time.TimeProvider
import dk.tv2.tv2play.utils.viewmodel.BaseEntityListViewModel

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.exceptions.CompositeException

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import timber.log.Timber

/**
 * Registers itself as a CastListener and PlayDownloadEventsListener in init and removes both in
 * onCleared, so the cast and download callbacks below arrive only while this ViewModel is alive.
 */
class MainActivityViewModel @Inject constructor(
    private val serviceStatusUseCase: ServiceStatusUseCase,
    private val entityUseCase: EntityUseCase,
    private val adobeService: AdobeService,
    private val castStateHolder: CastStateHolder,
    private val ratingUseCase: RatingUseCase,
    private val infoBoxUseCase: InfoBoxUseCase,
    private val epgReminderNotificationHelper: EpgReminderNotificationHelper,
    private val syncUseCase: SyncUseCase,
    private val tv2Login: Tv2Login,
    errorProvider: ErrorProvider,
    private val loginHelper: LoginHelper,
    private val deepLinkParser: DeepLinkParser,
    private val castManager: CastManager,
    private val errorLogger: ErrorLogger,
    private val icIdInfoFactory: IcIdInfoFactory,
    private val icIdMenuFactory: IcIdMenuFactory,
    private val cloudMessagingHandler: CloudMessagingHandler,
    private val getSavedLoginCredentialsUseCase: GetSavedLoginCredentialsUseCase,
    private val favoritesUseCase: FavoritesUseCase,
    private val continueWatchingStorage: ContinueWatchingStorage,
    private val featureFlagUseCase: FeatureFlagUseCase,
    private val downloader: PlayDownloader,
    private val profileUseCase: ProfileUseCase,
    private val profileManager: ProfileManager,
    private val welcomeTextFormatter: WelcomeTextFormatter,
    private val welcomeTimer: WelcomeTimer,
    private val networkAvailabilityProvider: NetworkAvailabilityProvider,
    private val timeProvider: TimeProvider,
    private val panelListItemMapper: PanelListItemMapper,
    private val panelsUseCase: PanelsUseCase,
    private val subject: SearchActionsBus,
    private val infoBoxStorage: InfoBoxStorage,
    private val apolloClient: ApolloClientWrapper,
    @Computation scheduler: Scheduler,
    entityExtendedByPathUseCase: EntityExtendedByPathUseCase,
    getPageInfoUseCase: GetPageInfoUseCase,
    private val navigator: AppNavigator,
    pageTitleProvider: PageTitleProvider,
    uriPathProvider: UriPathProvider,
    encoder: NavigationEncoder,
    icIdAdapter: JsonAdapter<IcIdData>,
) :
    BaseEntityListViewModel(
        errorProvider,
        entityExtendedByPathUseCase,
        getPageInfoUseCase,
        adobeService,
        icIdInfoFactory,
        navigator,
        encoder,
        pageTitleProvider,
        uriPathProvider,
        icIdAdapter
    ),
    CastListener,
    PlayDownloadEventsListener {

    // One-off UI events. They are written with postValue, which LiveData allows from any thread,
    // so the background result callbacks below can emit them directly.
    private val _showRating = SingleLiveData<Unit>()
    private val _goToRating = SingleLiveData<Unit>()
    private val _showConsents = SingleLiveData<Consents>()
    private val _checkNotificationPermission = SingleLiveData<Unit>()
    // Carries the profileId of every profile returned by loadProfiles, or an empty list when none
    // are returned, so the UI can drop cached avatar images for them.
    private val _clearProfileImageCache = SingleLiveData<List<Int>>()

    val showRating: LiveData<Unit> = _showRating
    val goToRating: LiveData<Unit> = _goToRating
    val showConsents: LiveData<Consents> = _showConsents
    val checkNotificationPermission: LiveData<Unit> = _checkNotificationPermission
    val clearProfileImageCache: LiveData<List<Int>> = _clearProfileImageCache

    // Starts at Home. It is switched to KidsHome only when the current profile is restricted, by
    // changeCurrentProfile or initBottomNavigation.
    private val _startDestination = MutableStateFlow(MainScreen.Home.route)
    val startDestination: StateFlow<String> get() = _startDestination

    // Stays null until onCategoriesShowRequest fetches the category panels and passes them to
    // createOrUpdateModel.
    val categoryPanelsInitializedModel = mutableStateOf<PanelInitializedModel?>(null)

    // Starts empty. onCurrentProfileAvailable and onProfileServiceError only fill it while it is
    // still empty, so a set chosen earlier sticks until a profile change, logout or the
    // no-credentials path overwrites it.
    var bottomNavigationItems by mutableStateOf(listOf<BottomNavigationItem>())

    // Holds either the full or the restricted download progress, depending on the current profile;
    // see the two download callbacks and changeCurrentProfile.
    var downloadProgressState by mutableFloatStateOf(0F)

    var showCategoriesSheet by mutableStateOf(false)


    var showOfflineDialog by mutableStateOf(false)

    var profileAvatarUrl by mutableStateOf("")

    // 0 together with an empty avatar URL is the no-profile state written by removeProfileData on
    // logout.
    var profileId by mutableIntStateOf(0)

    var searchQuery by mutableStateOf("")

    // First is the formatted welcome text, second the avatar URL. It is non-null only between the
    // start of changeCurrentProfile and the welcomeTimer result.
    var profileWelcome: Pair<String, String>? by mutableStateOf(null)

    // While non-null, loadProfiles returns early. It is cleared by onProfileOnboardingLaterClicked
    // and onEditProfilesClicked.
    var profileOnboarding: ProfileOnboardingMessage? by mutableStateOf(null)

    var serviceMessage: ServiceMessage? by mutableStateOf(null)

    var showCastMiniControls by mutableStateOf(false)

    var isCastButtonVisible by mutableStateOf(true)

    var infoBoxInitializedModel: InfoBoxInitializedModel? by mutableStateOf(null)

    // -1 means no pending request. onScrollToTop increments it, so each request yields a new value
    // (-1 becomes 0, then 1, and so on) that observers can react to. A tab click resets it to -1.
    var scrollToTop by mutableLongStateOf(-1)

    /**
     * Index of the currently selected tab in [bottomNavigationItems], stored in a [StateFlow].
     */
    private val _selectedTabIndex = MutableStateFlow(0)
    val selectedTabIndex: StateFlow<Int>
        get() = _selectedTabIndex

    // Installed on the login object by initLogin and removed in onCleared. On login it reloads
    // profile-dependent data; on logout it clears caches and profile state.
    private val loginListener = object : LoginListener {
        override fun onLogin(loginCredentials: LoginCredentials) {
            loadProfiles()
            initFeatureFlags()
            enableCloudMessaging()
            loadServiceMessages()
            // Lets continue-watching data update again after login; onLogout clears it instead.
            continueWatchingStorage.allowUpdates()
            favoritesUseCase.getFavoritesPanel().onResult()
        }

        override fun onLogout() {
            disableCloudMessaging()
            loadServiceMessages()
            continueWatchingStorage.clear()
            apolloClient.clearCache()
            favoritesUseCase.clearFavorites()
            removeProfileData()
            // The no-profile tab set is applied before the back stack is cleared to Home, so the
            // rebuilt screen shows the LOGIN tab instead of MY_PAGE.
            bottomNavigationItems = NO_PROFILE_BOTTOM_NAVIGATION
            navigator.navigateToAndClearBackStack(MainScreen.Home.route)
        }
    }

    // Routes profile switches made through profileManager into changeCurrentProfile, which replays
    // the welcome overlay and the tab setup.
    private val profileChangeListener = object : ProfileChangeListener {
        override fun onCurrentProfileChanged() {
            changeCurrentProfile()
        }
    }

    // Called by the activity on each resume. Profiles are re-checked every time, but loadProfiles
    // does nothing while onboarding is open.
    fun onResume() {
        loadProfiles()
        initFeatureFlags()
    }

    // Order matters: the login listener must be set before any login event can arrive, and the
    // listeners added below are the ones removed in onCleared.
    init {
        checkNetworkConnection()
        initLogin()
        loadInfoBox()
        initCloudMessaging()
        preloadFavorites()

        castManager.addCastListener(this)
        downloader.registerListener(this)
        profileManager.addProfileChangeListener(profileChangeListener)

        // Mirrors query changes from the search bus into searchQuery, subscribing on the injected
        // computation scheduler.
        subject
                .listenInputChanges()
                .subscribeOn(scheduler).onResult(
            { query ->
                    searchQuery = query
            }
        )
    }

    // Each emission drives two flags at once. Offline shows the dialog and hides the cast button;
    // online hides the dialog and shows the button again.
    private fun checkNetworkConnection() {
        networkAvailabilityProvider
                .observeNetworkAvailability().onResult(
            { isAvailable ->
                showOfflineDialog = !isAvailable
                isCastButtonVisible = isAvailable
            }
        )
    }

    // Only hides the dialog. The next offline emission from checkNetworkConnection shows it again.
    fun dismissOfflineDialog() {
        showOfflineDialog = false
    }

    // Passes viewModelScope, the coroutine scope that is cancelled when the ViewModel is cleared.
    private fun initFeatureFlags() {
        featureFlagUseCase.loadFeatureFlags("Android", "6.2.0", viewModelScope)
    }

    // With valid credentials the favorites panel is fetched at startup; without them any held
    // favorites are cleared.
    private fun preloadFavorites() {
        if (tv2Login.hasValidCredentials()) {
            favoritesUseCase.getFavoritesPanel().onResult()
        } else {
            favoritesUseCase.clearFavorites()
        }
    }

    // The guard returns only when the user is logged in and on a restricted profile. Logged-out
    // users still sync.
    private fun sync() {
        // Skipped for restricted (kid) profiles
        if (tv2Login.hasValidCredentials() && profileManager.isCurrentProfileRestricted()) {
            return
        }

        // andThen fetches consents only after sync completes. An error from either step skips the
        // consents and reaches errorAction.
        val consents = syncUseCase
            .sync()
            .andThen(loginHelper.getConsents())
        consents.onResult(
            action = { data ->
                if (!Consents.isEmpty(data)) {
                    // The consents dialog is requested only when Consents.isEmpty reports
                    // non-empty data.
                    _showConsents.postValue(data)
                }
            },
            errorAction = { error ->
                val compositeException = error as? CompositeException
                val realException = compositeException?.exceptions?.firstOrNull() ?: error
                errorLogger.logError(realException)
            },
        )
    }

    private fun initLogin() {
        tv2Login.setLoginListener(loginListener)
    }

    private fun initCloudMessaging() {
        if (tv2Login.hasValidCredentials()) {
            enableCloudMessaging()
        } else {
            disableCloudMessaging()
        }
    }

    // Asks the UI to check the notification permission, then registers the messaging token under
    // the saved profile's id. A null token is skipped silently.
    private fun enableCloudMessaging() {
        _checkNotificationPermission.postValue(Unit)

        getSavedLoginCredentialsUseCase.getLoginCredentials().onResult(
            { loginCredentials ->
                val profileId = loginCredentials.profile.id
                cloudMessagingHandler.getToken { token ->
                    if (token != null) {
                        cloudMessagingHandler.registerToken(token, profileId)
                    }
                }
            },
        )
    }

    private fun disableCloudMessaging() {
        cloudMessagingHandler.unregisterToken()
    }

    // Uses the same kid-profile guard as sync. It runs after addLaunch in onViewResumed, so the
    // launch that just happened is already counted.
    private fun checkRating() {
        // Skipped for restricted (kid) profiles
        if (tv2Login.hasValidCredentials() && profileManager.isCurrentProfileRestricted()) {
            return
        }

        ratingUseCase.shouldShowRating().onResult(
            { data ->
                if (data) {
                    _showRating.postValue(Unit)
                }
            },
        )
    }

    // Accepting stores the choice and navigates to rating. Declining only records that the prompt
    // was presented.
    fun onRateAccepted() {
        ratingUseCase.setAccepted().onComplete()
        _goToRating.postValue(Unit)
    }

    fun onRateDeclined() {
        ratingUseCase.setPresented().onComplete()
    }

    // The guid deep link wins over the app-link path, and the path wins over relatedEntity. Each
    // branch returns, so relatedEntity is used only when data is null or neither parser matches.
    // The kid-profile guard blocks all three branches.
    fun onIntentData(
        data: Uri?,
        relatedEntity: Entity? = null,
        icIdData: IcIdData = IcIdData(),
        trackingEnabled: Boolean = true,
    ) {
        // Skipped for restricted (kid) profiles
        if (tv2Login.hasValidCredentials() && profileManager.isCurrentProfileRestricted()) {
            return
        }

        if (data != null) {
            // Check for guid
            val guid = deepLinkParser.deepLinkToGuid(data)
            if (guid != null) {
                entityUseCase.getEntityByGuid(guid).onResult(
                    { entity ->
                        onTeaserClicked(entity, icIdInfoFactory.getDeepLinkIcId(entity))
                    },
                )
                // Returns right away without waiting for the entity lookup; if the lookup fails,
                // no fallback to the path or relatedEntity happens.
                return
            }

            // Check for path
            val path = deepLinkParser.appLinkToPath(data)
            if (path != null) {
                // The full URI string is recorded as the referrer before navigating to the parsed
                // path.
                adobeService.setReferrerUrl(data.toString())
                onNavigateTo(path)
                return
            }
        }

        // Use Entity
        if (relatedEntity != null) {
            onTeaserClicked(relatedEntity, icIdData, trackingEnabled)
        }
    }

    // Runs on every view resume: sync and consents, service messages, restoring cast mini controls
    // if a video is already casting, then counting the launch before asking whether to show the
    // rating prompt.
    override fun onViewResumed() {
        sync()
        loadServiceMessages()

        if (castManager.isCastPlayingVideo()) {
            showCastMiniControls = true
        }
        ratingUseCase.addLaunch().onComplete()
        checkRating()
    }

    // Shows only the first message, or null when the list is empty. Recovery opens if any message,
    // not just the first, has recoveryEnabled.
    private fun loadServiceMessages() {
        serviceStatusUseCase.getServiceStatus().onResult(
            { data ->
                serviceMessage = data.firstOrNull()
                if (data.any { message -> message.recoveryEnabled }) {
                    openRecovery()
                }
            },
        )
    }

    fun onServiceMessageClicked(link: String) {
        launchBrowser(link)
    }

    // The holder is read before setState stores the new state, so the connect event is tracked
    // only when the previous state was not connected. Only NOT_CONNECTED hides the mini controls;
    // other states leave them as they are.
    fun onCastStateChanged(state: Int) {
        if (state == CastState.CONNECTED && !castStateHolder.wasConnected()) {
            adobeService.trackChromeCastConnected()
        }
        if (state == CastState.NOT_CONNECTED) {
            showCastMiniControls = false
        }
        castStateHolder.setState(state)
    }

    // Flags the notification origin before starting full-screen live playback of the given guid.
    fun onAppOpenedFromReminder(guid: String, icIdData: IcIdData) {
        epgReminderNotificationHelper.setFromNotification()
        navigator.playLiveFullScreen(guid, icIdData)
    }

    // Tracks the click, marks LOGIN as the selected menu, then runs the login Single. Success and
    // failure are each tracked once.
    fun onLoginTabClicked() {
        adobeService.trackLoginAction("tv2.login.login button")

        icIdMenuFactory.onMenuSelected(BottomNavigationItem.LOGIN)
        val login = loginHelper
            .login()
            .doOnSuccess { adobeService.trackLoginAction("tv2.login.successful login") }
            .doOnError { adobeService.trackLoginAction("tv2.login.failed login") }
            .flatMapCompletable {
                // The consents fetch runs on its own, and Completable.complete() is returned
                // without waiting, so the login result does not depend on consents.
                loginHelper.getConsents().onResult(
                    action = { consents ->
                        if (!Consents.isEmpty(consents)) {
                            _showConsents.postValue(consents)
                        }
                    },
                    errorAction = { error ->
                        errorLogger.logError(error)
                    },
                )
                Completable.complete()
            }
            .doOnError { loginHelper.logout() }

        login.onResult(
            {},
            {
                // On failure the UI goes back to Home, the first tab is selected and the error is
                // logged.
                openHomeScreen()
                _selectedTabIndex.value = 0
                errorLogger.logError(it)
            },
        )
    }

    // The page path handed to the base list ViewModel is the root.
    override val path: String
        get() = "/"

    // IDLE hides the mini controls and PLAYING shows them; any other player state leaves them
    // unchanged.
    override fun onCastStatusUpdated() {
        if (castManager.getCastMediaClientStatus() == MediaStatus.PLAYER_STATE_IDLE) {
            showCastMiniControls = false
        }

        if (castManager.getCastMediaClientStatus() == MediaStatus.PLAYER_STATE_PLAYING) {
            showCastMiniControls = true
        }
    }

    // The two progress callbacks are mutually exclusive by profile type, so the bar shows only
    // downloads that belong to the current profile kind.
    override fun onAllDownloadsProgressUpdate(progress: Float) {
        if (!profileManager.isCurrentProfileRestricted()) {
            downloadProgressState = progress
        }
    }

    override fun onAllRestrictedDownloadsProgressUpdate(progress: Float) {
        if (profileManager.isCurrentProfileRestricted()) {
            downloadProgressState = progress
        }
    }

    // Removes all four listeners added in init and initLogin before the base class clears its own
    // work.
    override fun onCleared() {
        castManager.removeCastListener(this)
        tv2Login.removeLoginListener(loginListener)
        downloader.unregisterListener(this)
        profileManager.removeProfileChangeListener(profileChangeListener)
        super.onCleared()
    }

    fun trackExtras(extras: Bundle?) {
        if (extras != null) {
            cloudMessagingHandler.trackNotificationClicked(extras)
        }
    }

    // The id, avatar and welcome overlay update at once. The tab set, download progress, start
    // route and navigation wait for welcomeTimer, and only then is the welcome overlay cleared and
    // the first tab selected.
    fun changeCurrentProfile() {
        profileId = profileManager.getCurrentProfileId()
        profileAvatarUrl = profileManager.getCurrentProfileAvatarUrl()
        profileWelcome =
            Pair(
                welcomeTextFormatter.formatWelcomeText(
                    profileManager.getCurrentProfile().name,
                ),
                profileAvatarUrl,
            )

        welcomeTimer.start().onResult(
            {
                if (profileManager.isCurrentProfileRestricted()) {
                    bottomNavigationItems = KID_PROFILE_BOTTOM_NAVIGATION
                    downloadProgressState = downloader.getFullRestrictedDownloadProgress()
                    _startDestination.value = MainScreen.KidsHome.route

                    openKidsHomeScreen()
                } else {
                    bottomNavigationItems = ADULT_PROFILE_BOTTOM_NAVIGATION
                    downloadProgressState = downloader.getFullDownloadProgress()
                    _startDestination.value = MainScreen.Home.route

                    openHomeScreen()
                }
                _selectedTabIndex.value = 0
                profileWelcome = null
            },
        )
    }

    // Switches to the primary profile and applies the adult tabs and the Home start route, without
    // navigating or resetting the selected tab.
    private fun changeCurrentProfileToDefault() {
        profileManager
                .changeCurrentProfileToPrimary().onResult(
            {
                profileId = profileManager.getCurrentProfileId()
                profileAvatarUrl = profileManager.getCurrentProfileAvatarUrl()
                bottomNavigationItems = ADULT_PROFILE_BOTTOM_NAVIGATION
                _startDestination.value = MainScreen.Home.route
            },
        )
    }

    // With credentials, an empty message list means the normal flow. A current profile in the
    // session is used directly; otherwise the stored profile is removed and one is picked. Any
    // messages start onboarding, and a service error falls back to the local profile. Without
    // credentials the no-profile tabs and Home apply.
    private fun loadProfiles() {
        if (profileOnboarding != null) {
            return // Already in the onboarding flow
        }

        if (tv2Login.hasValidCredentials()) {
            profileUseCase.getMessagesWithProfiles().onResult(
                { (messages, profiles) ->
                    _clearProfileImageCache.postValue(if (profiles.isNotEmpty()) profiles.map { it.profileId } else emptyList())
                    if (messages.isEmpty()) {
                        // No messages found, this is the normal flow
                        val currentProfile = profiles.find { it.isCurrentProfile } // Get login session profile
                        if (currentProfile != null) {
                            onCurrentProfileAvailable()
                        } else {
                            // No current profile in login session: remove the stored profile, then pick one
                            profileManager.removeCurrentProfile().onResult(
                                {
                                    onNoProfilesSelected(profiles)
                                },
                                { },
                            )
                            // Runs right after the removal is started, without waiting for it, so
                            // the adult tabs appear before onNoProfilesSelected picks a profile.
                            // If the removal fails, the empty error lambda means no profile is
                            // picked.
                            initBottomNavigation(false)
                        }
                    } else {
                        // Messages found, show the profile onboarding
                        onProfileMessages(messages)
                    }
                },
                {
                    // Fall back to the locally stored profile
                    onProfileServiceError()
                    Timber.e(it)
                },
            )
        } else {
            bottomNavigationItems = NO_PROFILE_BOTTOM_NAVIGATION
            _startDestination.value = MainScreen.Home.route
        }
    }

    // Sets the onboarding overlay and applies the adult tabs with Home as the start route.
    private fun onProfileMessages(messages: List<String>) {
        profileOnboarding = generateProfileOnboardingMessage(messages)
        adobeService.trackProfileOnboardingOverlay()
        bottomNavigationItems = ADULT_PROFILE_BOTTOM_NAVIGATION
        _startDestination.value = MainScreen.Home.route
    }

    // Reloads favorites and the profile id and avatar. Tabs are derived from the restricted flag
    // only if none are set yet.
    private fun onCurrentProfileAvailable() {
        favoritesUseCase.getFavoritesPanel().onResult()
        profileId = profileManager.getCurrentProfileId()
        profileAvatarUrl = profileManager.getCurrentProfileAvatarUrl()
        if (bottomNavigationItems.isEmpty()) {
            initBottomNavigation(profileManager.isCurrentProfileRestricted())
        }
    }

    private fun initBottomNavigation(isCurrentProfileRestricted: Boolean) {
        if (isCurrentProfileRestricted) {
            bottomNavigationItems = KID_PROFILE_BOTTOM_NAVIGATION
            _startDestination.value = MainScreen.KidsHome.route
        } else {
            bottomNavigationItems = ADULT_PROFILE_BOTTOM_NAVIGATION
            _startDestination.value = MainScreen.Home.route
        }
    }

    // With more than one profile the user chooses; with exactly one it becomes current
    // automatically. With zero nothing happens here, and the adult tabs set by the caller remain.
    private fun onNoProfilesSelected(profiles: List<Profile>) {
        when {
            profiles.size > 1 -> {
                bottomNavigationItems = ADULT_PROFILE_BOTTOM_NAVIGATION
                openSelectProfiles()
            }

            profiles.size == 1 -> {
                profiles.firstOrNull()?.let { selectProfile ->
                    profileManager.changeCurrentProfile(selectProfile).onResult(
                        errorAction = {
                            favoritesUseCase.getFavoritesPanel().onResult()
                        },
                    )
                }
                bottomNavigationItems = ADULT_PROFILE_BOTTOM_NAVIGATION
            }
        }
    }

    // Uses the locally stored profile's restricted flag for the tabs when none are set yet. If the
    // local load also fails, the adult tabs and Home are used.
    private fun onProfileServiceError() {
        profileManager.loadCurrentProfile().onResult(
            { profile ->
                profileId = profileManager.getCurrentProfileId()
                profileAvatarUrl = profileManager.getCurrentProfileAvatarUrl()
                if (bottomNavigationItems.isEmpty()) {
                    initBottomNavigation(profile.restricted)
                }
            },
            { initBottomNavigation(false) },
        )
    }

    // Called only with a non-empty list. For example ["Hi", "a", "b"] gives the title "Hi" and the
    // text "a\nb", and a single message gives an empty text.
    private fun generateProfileOnboardingMessage(messages: List<String>) =
        ProfileOnboardingMessage(
            title = messages.first(),
            text = messages.subList(1, messages.size).joinToString("\n"),
        )

    // Closing onboarding clears profileOnboarding, so the next loadProfiles runs the normal flow
    // again.
    fun onProfileOnboardingLaterClicked() {
        changeCurrentProfileToDefault()
        profileOnboarding = null
        adobeService.trackProfileAction("profiles.onboarding.senere")
    }

    fun onEditProfilesClicked() {
        profileOnboarding = null
        adobeService.trackProfileAction("profiles.onboarding.tilpas-profiler")
        openEditProfiles()
    }

    // Resets the profile id to 0 and the avatar URL to empty, the no-profile values checked by the
    // UI.
    private fun removeProfileData() {
        profileManager.removeCurrentProfile()
        profileId = 0
        profileAvatarUrl = ""
    }

    // The sheet opens before the panels arrive. Only panels with data are mapped, using the
    // current time, and the page is tracked whether or not the fetch succeeds.
    fun onCategoriesShowRequest() {
        showCategoriesSheet = true
        (panelsUseCase.getPanels("/kategorier").map { it.filter { panel -> panel.hasData() } }).onResult(
            action = {
                val listPanels = panelListItemMapper.map(it, timeProvider.time)
                categoryPanelsInitializedModel.createOrUpdateModel(listPanels, it)
            },
        )
        trackCategoriesPage()
    }

    private fun trackCategoriesPage() {
        adobeService.trackCategoriesPage()
    }

    fun onCategoriesDismissRequest() {
        showCategoriesSheet = false
    }

    // Updates the local field immediately and then publishes the text on the search bus.
    fun onTextChanged(value: String) {
        searchQuery = value
        subject.updateTextChange(value)
    }

    fun onSaveSearchClicked() {
        subject.updateSaveAction()
    }

    // indexOf returns -1 if the item is not in the current tab set. The scroll counter is reset
    // after the navigation.
    fun onNavigationItemClicked(navigationItem: BottomNavigationItem) {
        _selectedTabIndex.value = bottomNavigationItems.indexOf(navigationItem)
        icIdMenuFactory.onMenuSelected(navigationItem)
        navigateToTab(navigationItem)
        resetScrollToTop()
    }

    // Uses the same kid-profile guard. An empty info box is neither tracked nor shown.
    private fun loadInfoBox() {
        // Skipped for restricted (kid) profiles
        if (tv2Login.hasValidCredentials() && profileManager.isCurrentProfileRestricted()) {
            return
        }

        infoBoxUseCase.getInfoBox().onResult(
            { data ->
                if (!data.isEmpty()) {
                    adobeService.trackInfoBoxOverlay(data.title)
                    infoBoxInitializedModel = InfoBoxInitializedModel(
                        data,
                    )
                }
            },
        )
    }

    fun onScrollToTop() {
        scrollToTop++
    }

    fun onDebugMenuClicked() {

    }

    fun resetScrollToTop() {
        scrollToTop = -1
    }

    // Declared inner so its handlers can call onIntentData and launchBrowser and clear the outer
    // infoBoxInitializedModel, which hides the box.
    inner class InfoBoxInitializedModel internal constructor(private val infoBox: InfoBox) {
        val imageUrl = infoBox.image.url
        val title = infoBox.title
        val description = infoBox.text
        val actionButtonTitle = infoBox.button.text
        val shouldShowFooter = infoBox.showFooter

        fun onActionButtonClicked() {
            adobeService.trackInfoBoxClickAction(infoBox.title)
            // Navigation is skipped for an empty URL or one containing "/forside"; the box is
            // still marked as not to be shown again and hidden.
            if (infoBox.button.url.isNotEmpty() && !infoBox.button.url.contains("/forside")) {
                val uriPath = Uri.parse(infoBox.button.url)
                if (uriPath != null) {
                    onIntentData(data = uriPath)
                }
            }
            infoBoxStorage.setNotShow(infoBox.id)
            infoBoxInitializedModel = null
        }

        fun onCloseClicked() {
            adobeService.trackInfoBoxCloseAction(infoBox.title)
            infoBoxStorage.setNotShow(infoBox.id)
            infoBoxInitializedModel = null
        }

        fun onFooterClicked() {
            launchBrowser(HELP_SERVICE_URL)
        }
    }

    // The kid set has three tabs. The adult set adds LIVE, and the no-profile set has LOGIN in
    // place of MY_PAGE.
    internal companion object {
        private const val HELP_SERVICE_URL = "https://support.example"

        private val KID_PROFILE_BOTTOM_NAVIGATION = listOf(
            BottomNavigationItem.KIDS_HOME,
            BottomNavigationItem.SEARCH,
            BottomNavigationItem.MY_PAGE,
        )

        private val ADULT_PROFILE_BOTTOM_NAVIGATION = listOf(
            BottomNavigationItem.HOME,
            BottomNavigationItem.LIVE,
            BottomNavigationItem.SEARCH,
            BottomNavigationItem.MY_PAGE,
        )

        private val NO_PROFILE_BOTTOM_NAVIGATION = listOf(
            BottomNavigationItem.HOME,
            BottomNavigationItem.LIVE,
            BottomNavigationItem.SEARCH,
            BottomNavigationItem.LOGIN,
        )
    }
}
