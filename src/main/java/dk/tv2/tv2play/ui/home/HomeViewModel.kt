/*
 * Drives the home screen: it fetches the home panels, maps them to list items stamped with the
 * current time, and passes both to panelsInitializedModel from the base class. Reloads come from
 * several places: construction, view resume, login and logout (NETWORK_ONLY), favorite events,
 * continue-watching events after a 500 ms delay, and successful mark-as-watched or remove actions.
 * Between onResume and onPause, a live episode timer remaps the current items on every tick. The
 * login listener registered in init is removed again in onCleared.
 */
package dk.tv2.tv2play.ui.home

import dk.tv2.android.login.LoginListener
import dk.tv2.android.login.Tv2Login
import dk.tv2.android.login.credentials.LoginCredentials
import dk.tv2.play.adobe.AdobeService
import dk.tv2.play.cache.PlayCachePolicy
import dk.tv2.play.data.entity.Entity
import dk.tv2.tv2play.apollo.usecase.EntityExtendedByPathUseCase
import dk.tv2.tv2play.apollo.usecase.broadcast.LiveBroadcastsUseCase
import dk.tv2.tv2play.apollo.usecase.favorite.FavoriteChangeObserver
import dk.tv2.tv2play.apollo.usecase.page.GetPageInfoUseCase
import dk.tv2.tv2play.apollo.usecase.page.HomePageUseCase
import dk.tv2.tv2play.apollo.usecase.user.ContinueWatchingChangeObserver
import dk.tv2.tv2play.apollo.usecase.user.ContinueWatchingStorage
import dk.tv2.tv2play.navigation.AppNavigator
import dk.tv2.tv2play.ui.home.options.MarkAsWatchedUseCase
import dk.tv2.tv2play.ui.home.options.RemoveFromContinueWatchingUseCase
import dk.tv2.tv2play.ui.teasers.mapper.PanelListItemMapper
import dk.tv2.tv2play.utils.NavigationEncoder
import dk.tv2.tv2play.utils.UriPathProvider
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdFactory
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory
import dk.tv2.tv2play.utils.analytics.adobe.providers.PageTitleProvider
import dk.tv2.tv2play.utils.error.ErrorProvider
import dk.tv2.tv2play.utils.time.LiveEpisodeTimer
import dk.tv2.tv2play.utils.time.TimeProvider
import dk.tv2.tv2play.utils.viewmodel.BaseEntityListViewModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import com.squareup.moshi.JsonAdapter
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class HomeViewModel @Inject constructor(
    private val homePageUseCase: HomePageUseCase,
    private val liveBroadcastsUseCase: LiveBroadcastsUseCase,
    private val adobeService: AdobeService,
    private val liveEpisodeTimer: LiveEpisodeTimer,
    private val tv2Login: Tv2Login,
    errorProvider: ErrorProvider,
    private val timeProvider: TimeProvider,
    private val icIdFactory: IcIdFactory,
    private val removeFromContinueWatchingUseCase: RemoveFromContinueWatchingUseCase,
    private val markAsWatchedUseCase: MarkAsWatchedUseCase,
    private val continueWatchingStorage: ContinueWatchingStorage,
    icIdInfoFactory: IcIdInfoFactory,
    private val panelListItemMapper: PanelListItemMapper,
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
) {
    /**
     * Starts as an already disposed handle, so onPause can call dispose before any onResume has
     * run, without a null check.
     */
    private var liveEpisodeTimeUpdateDisposable: Disposable = Disposable.disposed()

    /**
     * Both login and logout reload with NETWORK_ONLY, so the reload does not return panels cached
     * before the change.
     */
    private val loginListener = object : LoginListener {
        override fun onLogin(loginCredentials: LoginCredentials) {
            loadHomePage(PlayCachePolicy.NETWORK_ONLY)
        }

        override fun onLogout() {
            loadHomePage(PlayCachePolicy.NETWORK_ONLY)
        }
    }

    /**
     * Broadcasts are observed before the first load, but their updates go through value?., so any
     * that arrive before the model exists are dropped. The empty error lambdas ignore failures of
     * the favorite and continue-watching event streams.
     */
    init {
        tv2Login.setLoginListener(loginListener)
        observeLiveBroadcasts()
        loadHomePage()
        favoritesObserver.getEvents().onResult({ loadHomePage() }, { })
        ContinueWatchingChangeObserver.getEvents().onResult({ onContinueWatchingChanged() }, { })
    }

    /**
     * Each resume reloads with the default curated cache policy and tracks a page view for path
     * "/" with the tab menu icid.
     */
    public override fun onViewResumed() {
        loadHomePage()
        adobeService.trackPageByPath(path, icIdFactory.getTabMenuIcId())
    }

    fun onResume() {
        // On each tick, every current panel item is remapped with the tick's time, and the model
        // receives both the new list and that time. Ticks that arrive while no model exists do
        // nothing.
        liveEpisodeTimeUpdateDisposable = liveEpisodeTimer.start().subscribe { time ->
            panelsInitializedModel.value?.let { model ->
                model.updateLiveTimer(
                    model.panelListState.map { panelListItemMapper.remap(it, time) },
                    time
                )
            }
        }
    }

    fun onPause() {
        liveEpisodeTimeUpdateDisposable.dispose()
        // loadHomePage sets refreshing to true before each request, so leaving the screen clears
        // it here.
        panelsInitializedModel.value?.refreshing = false
    }

    override val path: String
        get() {
            return "/"
        }

    /**
     * Only the login listener passes NETWORK_ONLY; every other caller uses CURATED_PAGE_CACHE.
     * Items are mapped with timeProvider.time, and the model gets both the mapped items and the
     * raw panels.
     */
    private fun loadHomePage(cachePolicy: PlayCachePolicy = PlayCachePolicy.CURATED_PAGE_CACHE) {
        panelsInitializedModel.value?.refreshing = true
        homePageUseCase.getHomePage(cachePolicy).onResult({ panels ->
            val panelListItems = panelListItemMapper.map(panels, timeProvider.time)
            panelsInitializedModel.createOrUpdateModel(panelListItems, panels)
        })
    }

    private fun observeLiveBroadcasts() {
        // Each broadcast list is mapped to short EPG data and pushed into the existing model.
        liveBroadcastsUseCase.observeBroadcasts().onResult({ broadcasts ->
            panelsInitializedModel.value?.updateBroadcasts(broadcasts.map { panelListItemMapper.mapBroadcastToShortEpgData(it) })
        })
    }

    override fun reload() {
        loadHomePage()
    }

    /**
     * The event is tracked and allowUpdates is called before the request. The page reloads only on
     * success, and failures are logged through Timber. options is set to null right away, without
     * waiting for the result.
     */
    fun onMarkAsWatchedClicked(guid: String, title: String) {
        adobeService.trackMarkAsWatched(title)
        continueWatchingStorage.allowUpdates()
        markAsWatchedUseCase.markAsWatched(guid).onResult({
            loadHomePage()
        }, Timber::e)
        options = null
    }

    /**
     * Follows the same sequence as onMarkAsWatchedClicked, using the remove use case.
     */
    fun onRemoveFromContinueWatchingClicked(guid: String, title: String) {
        adobeService.trackRemoveFromContinueWatching(title)
        continueWatchingStorage.allowUpdates()
        removeFromContinueWatchingUseCase.remove(guid).onResult({
            loadHomePage()
        }, Timber::e)
        options = null
    }

    fun onContinueWatchingTeaserDetailsClicked(entity: Entity, icIdData: IcIdData) {
        // Opening details uses the base teaser click handling, then clears options as the other
        // continue-watching actions do.
        onTeaserClicked(entity, icIdData)
        options = null
    }

    override fun onCleared() {
        // Unregisters the listener added in init before base cleanup, so login changes no longer
        // trigger loads.
        tv2Login.removeLoginListener(loginListener)
        super.onCleared()
    }

    fun onScrollToTop() {
        // Does nothing until the first home page result has created the model.
        panelsInitializedModel.value?.scrollToTop()
    }

    private fun onContinueWatchingChanged() {
        // Reload after a short delay
        Completable.complete().delay(500, TimeUnit.MILLISECONDS).onResult({
            continueWatchingStorage.allowUpdates()
            loadHomePage()
        }, { })
    }
}
