/*
 * Drives the live overview page. It fetches the curated live page, maps its panels with the
 * current time into the shared panel model, and remaps them on every tick of a live episode timer.
 * Loading happens at construction, on reload and on each resume. Pausing stops the timer, and page
 * tracking is sent on every resume after the first.
 */
package dk.tv2.tv2play.ui.live.overview

import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import com.squareup.moshi.JsonAdapter
import dk.tv2.play.adobe.AdobeService
import dk.tv2.play.cache.PlayCachePolicy
import dk.tv2.tv2play.apollo.usecase.EntityExtendedByPathUseCase
import dk.tv2.tv2play.apollo.usecase.page.GetPageInfoUseCase
import dk.tv2.tv2play.apollo.usecase.page.LivePageUseCase
import dk.tv2.tv2play.navigation.AppNavigator
import dk.tv2.tv2play.ui.teasers.mapper.PanelListItemMapper
import dk.tv2.tv2play.utils.NavigationEncoder
import dk.tv2.tv2play.utils.UriPathProvider
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory
import dk.tv2.tv2play.utils.analytics.adobe.providers.PageTitleProvider
import dk.tv2.tv2play.utils.error.ErrorProvider
import dk.tv2.tv2play.utils.time.LiveEpisodeTimer
import dk.tv2.tv2play.utils.time.TimeProvider
import dk.tv2.tv2play.utils.viewmodel.BaseEntityListViewModel
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

/**
 * View model for LiveOverviewScreen
 */
class LiveOverviewViewModel
@Inject
constructor(
    private val adobeService: AdobeService,
    private val livePageUseCase: LivePageUseCase,
    private val panelListItemMapper: PanelListItemMapper,
    private val timeProvider: TimeProvider,
    private val liveEpisodeTimer: LiveEpisodeTimer,
    navigator: AppNavigator,
    encoder: NavigationEncoder,
    icIdInfoFactory: IcIdInfoFactory,
    pageTitleProvider: PageTitleProvider,
    uriPathProvider: UriPathProvider,
    icIdAdapter: JsonAdapter<IcIdData>,
    entityExtendedByPathUseCase: EntityExtendedByPathUseCase,
    getPageInfoUseCase: GetPageInfoUseCase,
    errorProvider: ErrorProvider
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
    // This stays false until the first resume, so that resume skips page tracking and only later
    // resumes report the page.
    private var shouldTrack = false
    // It starts already disposed, so the first dispose call in startLiveEpisodeTimer has nothing
    // to cancel.
    private var liveEpisodeTimeUpdateDisposable: Disposable = Disposable.disposed()

    init {
        // Loading begins at construction, and the first onViewResumed then calls load a second
        // time.
        load()
    }

    override fun reload() {
        load()
    }

    private fun load() {
        // Flags an existing model as refreshing. On the first load there is no model yet, so
        // nothing is flagged.
        panelsInitializedModel.value?.refreshing = true

        livePageUseCase.getLivePage(PlayCachePolicy.CURATED_PAGE_CACHE).onResult { panels ->
            val panelListItems = panelListItemMapper.mapLive(panels, timeProvider.time)
            panelsInitializedModel.createOrUpdateModel(panelListItems, panels)
        }
        // The timer restarts right away rather than after the page result, and any tick that
        // arrives while the model is still null is skipped.
        startLiveEpisodeTimer()
    }

    // Remaps every panel with the current time on each timer tick
    private fun startLiveEpisodeTimer() {
        // Cancels the earlier subscription, so repeated loads never leave two timers remapping the
        // same panels.
        liveEpisodeTimeUpdateDisposable.dispose()
        liveEpisodeTimeUpdateDisposable = liveEpisodeTimer.start().subscribe { time ->
            panelsInitializedModel.value?.also { panelInitializedModel ->
                val panels = panelInitializedModel.panelListState.map { panel ->
                    panelListItemMapper.remap(panel, time)
                }
                // Each tick remaps only the panels already held in the model and makes no page
                // request.
                panelInitializedModel.updateLiveTimer(panels, time)
            }
        }
    }

    override fun onViewPaused() {
        // This stops the timer, and onViewResumed later restarts it through load.
        liveEpisodeTimeUpdateDisposable.dispose()
    }

    override fun onViewResumed() {
        load()
        if (shouldTrack) adobeService.trackPageByPath(path)
        else shouldTrack = true
    }

    override val path: String
        get() = "/live"
}
