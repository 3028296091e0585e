/*
 * Drives the kids page screen by fetching the kids page through a use case, mapping it into panel
 * list items and pushing them into the inherited panelsInitializedModel. The page is reloaded on
 * resume, on favorite change events, after mark-as-watched or remove-from-continue-watching
 * succeeds, and when the current profile becomes a restricted one. While the screen is resumed, a
 * live episode timer remaps the existing panels on each tick, and onPause and onCleared dispose
 * it. Page tracking is sent at most once per view model instance.
 */
package dk.tv2.tv2play.ui.kids

import com.squareup.moshi.JsonAdapter
import dk.tv2.play.adobe.AdobeService
import dk.tv2.play.data.entity.Entity
import dk.tv2.tv2play.apollo.usecase.EntityExtendedByPathUseCase
import dk.tv2.tv2play.apollo.usecase.favorite.FavoriteChangeObserver
import dk.tv2.tv2play.apollo.usecase.page.GetPageInfoUseCase
import dk.tv2.tv2play.apollo.usecase.page.KidsPageUseCase
import dk.tv2.tv2play.apollo.usecase.user.ContinueWatchingStorage
import dk.tv2.tv2play.navigation.AppNavigator
import dk.tv2.tv2play.ui.home.options.MarkAsWatchedUseCase
import dk.tv2.tv2play.ui.home.options.RemoveFromContinueWatchingUseCase
import dk.tv2.tv2play.ui.teasers.mapper.PanelListItemMapper
import dk.tv2.tv2play.utils.NavigationEncoder
import dk.tv2.tv2play.utils.UriPathProvider
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory
import dk.tv2.tv2play.utils.analytics.adobe.providers.PageTitleProvider
import dk.tv2.tv2play.utils.datastore.profile.ProfileChangeListener
import dk.tv2.tv2play.utils.datastore.profile.ProfileManager
import dk.tv2.tv2play.utils.error.ErrorProvider
import dk.tv2.tv2play.utils.time.LiveEpisodeTimer
import dk.tv2.tv2play.utils.time.TimeProvider
import dk.tv2.tv2play.utils.viewmodel.BaseEntityListViewModel
import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber
import javax.inject.Inject

class KidsViewModel @Inject constructor(
    private val kidsPageUseCase: KidsPageUseCase,
    private val liveEpisodeTimer: LiveEpisodeTimer,
    private val adobeService: AdobeService,
    private val panelListItemMapper: PanelListItemMapper,
    private val timeProvider: TimeProvider,
    private val profileManager: ProfileManager,
    errorProvider: ErrorProvider,
    private val removeFromContinueWatchingUseCase: RemoveFromContinueWatchingUseCase,
    private val markAsWatchedUseCase: MarkAsWatchedUseCase,
    private val continueWatchingStorage: ContinueWatchingStorage,
    icIdInfoFactory: IcIdInfoFactory,
    favoritesObserver: FavoriteChangeObserver,
    entityExtendedByPathUseCase: EntityExtendedByPathUseCase,
    getPageInfoUseCase: GetPageInfoUseCase,
    navigator: AppNavigator,
    pageTitleProvider: PageTitleProvider,
    uriPathProvider: UriPathProvider,
    encoder: NavigationEncoder,
    icIdAdapter: JsonAdapter<IcIdData>
) : BaseEntityListViewModel(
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
), ProfileChangeListener {

    /**
     * Starts as an already disposed Disposable, so calling dispose() in startLiveEpisodeTimer,
     * onPause or onCleared is valid before any subscription exists.
     */
    private var liveEpisodeTimeUpdateDisposable: Disposable = Disposable.disposed()
    /**
     * Once set, this flag is never reset, so only the first onViewResumed reports the page.
     */
    private var isTracked = false

    init {
        // Any favorite change event reloads the whole page, and errors from the event stream are
        // ignored.
        favoritesObserver.getEvents().onResult(
            action = { loadKidsPage() },
            errorAction = {}
        )
        // This registration is paired with the removal in onCleared, so the manager drops its
        // reference once the view model is cleared.
        profileManager.addProfileChangeListener(this)
    }

    fun onResume() {
        loadKidsPage()
        startLiveEpisodeTimer()
    }

    private fun startLiveEpisodeTimer() {
        // Disposing the previous subscription first keeps two timers from running when onResume is
        // called twice without an onPause in between.
        liveEpisodeTimeUpdateDisposable.dispose()
        liveEpisodeTimeUpdateDisposable = liveEpisodeTimer.start().subscribe { time ->
            panelsInitializedModel.value?.apply {
                updateLiveTimer(
                    panelListState.map { panelListItemMapper.remap(it, time) },
                    time
                )
            }
        }
    }

    override fun onViewResumed() {
        trackPage()
    }

    private fun trackPage() {
        if (!isTracked) {
            adobeService.trackPageByPath(path)
            isTracked = true
        }
    }

    fun onPause() {
        liveEpisodeTimeUpdateDisposable.dispose()
    }

    private fun loadKidsPage() {
        // No error action is passed here, unlike in the favorite and options handlers.
        kidsPageUseCase
            .getKidsPage()
            .onResult(
                action = {
                    val panelListItems = panelListItemMapper.map(it, timeProvider.time)
                    panelsInitializedModel.createOrUpdateModel(panelListItems, it)
                }
            )
    }

    override fun reload() {
        loadKidsPage()
    }

    fun onMarkAsWatchedClicked(guid: String, title: String) {
        adobeService.trackMarkAsWatched(title)
        continueWatchingStorage.allowUpdates()
        markAsWatchedUseCase.markAsWatched(guid).onResult(
            action = { loadKidsPage() },
            errorAction = Timber::e
        )
        // options is cleared at once rather than in the result callback, so it is reset whether or
        // not the call succeeds.
        options = null
    }

    fun onRemoveFromContinueWatchingClicked(guid: String, title: String) {
        adobeService.trackRemoveFromContinueWatching(title)
        continueWatchingStorage.allowUpdates()
        removeFromContinueWatchingUseCase.remove(guid).onResult(
            action = { loadKidsPage() },
            errorAction = Timber::e
        )
        options = null
    }

    fun onContinueWatchingTeaserDetailsClicked(entity: Entity, icIdData: IcIdData) {
        onTeaserClicked(entity, icIdData)
        options = null
    }

    override val path: String
        get() = "/boern"

    /**
     * Switching to an unrestricted profile does not reload the page.
     */
    override fun onCurrentProfileChanged() {
        if (profileManager.isCurrentProfileRestricted()) {
            reload()
        }
    }

    fun isCurrentProfileRestricted() = profileManager.isCurrentProfileRestricted()

    /**
     * Back navigation is disabled exactly when the profile is restricted.
     */
    fun isBackButtonEnabled() = !profileManager.isCurrentProfileRestricted()

    override fun onCleared() {
        profileManager.removeProfileChangeListener(this)
        // The timer is disposed here as well, in case onPause did not run before clearing.
        liveEpisodeTimeUpdateDisposable.dispose()
        super.onCleared()
    }

    fun onScrollToTop() {
        // This is a no-op if no page has been loaded yet.
        panelsInitializedModel.value?.scrollToTop()
    }
}
