/*
 * Builds the panel list for a content provider page by combining the page's own panels with
 * today's broadcast for the channel tied to the page path. The broadcast is inserted as an extra
 * panel, the list is mapped to UI models, and the result goes to the panels model inherited from
 * the base class. Loading runs on creation, on reload, and on each tick of the live episode timer
 * while the view is resumed. The page view is reported once per view model, with the incoming icid
 * unless a teaser or see-more click came first.
 */
package dk.tv2.tv2play.ui.contentprovider

import androidx.lifecycle.SavedStateHandle

import com.squareup.moshi.JsonAdapter

import dk.tv2.play.adobe.AdobeService
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.EpgDate
import dk.tv2.play.data.panel.Panel
import dk.tv2.tv2play.apollo.usecase.EntityExtendedByPathUseCase
import dk.tv2.tv2play.apollo.usecase.broadcast.BroadcastsWithActiveEpgUseCase
import dk.tv2.tv2play.apollo.usecase.epg.GetBroadcastUseCase
import dk.tv2.tv2play.apollo.usecase.page.GetPageInfoUseCase
import dk.tv2.tv2play.apollo.usecase.page.PageUseCase
import dk.tv2.tv2play.navigation.AppNavigator
import dk.tv2.tv2play.ui.teasers.mapper.PanelListItemMapper
import dk.tv2.tv2play.utils.NavigationEncoder
import dk.tv2.tv2play.utils.UriPathProvider
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdFactory
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory
import dk.tv2.tv2play.utils.analytics.adobe.providers.PageTitleProvider
import dk.tv2.tv2play.utils.error.ErrorProvider
import dk.tv2.tv2play.utils.time.DateTimeToEpgDateMapper
import dk.tv2.tv2play.utils.time.LiveEpisodeTimer
import dk.tv2.tv2play.utils.time.TimeProvider
import dk.tv2.tv2play.utils.viewmodel.BaseEntityListViewModel

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

import javax.inject.Inject

class ContentProviderViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val useCase: PageUseCase,
    private val broadcastUseCase: GetBroadcastUseCase,
    private val epgDateMapper: DateTimeToEpgDateMapper,
    private val broadcastsWithActiveEpgUseCase: BroadcastsWithActiveEpgUseCase,
    private val broadcastPanelTitleProvider: BroadcastPanelTitleProvider,
    private val broadcastMapper: BroadcastToPanelMapper,
    private val adobeService: AdobeService,
    private val icIdFactory: IcIdFactory,
    private val liveEpisodeTimer: LiveEpisodeTimer,
    private val timeProvider: TimeProvider,
    private val panelListItemMapper: PanelListItemMapper,
    errorProvider: ErrorProvider,
    entityExtendedByPathUseCase: EntityExtendedByPathUseCase,
    getPageInfoUseCase: GetPageInfoUseCase,
    icIdInfoFactory: IcIdInfoFactory,
    navigator: AppNavigator,
    pageTitleProvider: PageTitleProvider,
    uriPathProvider: UriPathProvider,
    encoder: NavigationEncoder,
    private val icIdAdapter: JsonAdapter<IcIdData>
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
     * Starts out disposed, so the first dispose in onViewResumed does nothing; between a resume
     * and a pause it holds the timer subscription.
     */
    private var liveEpisodeTimeUpdateDisposable = Disposable.disposed()
    /**
     * Once set, later resumes skip tracking, so the page is reported only once for the lifetime of
     * this view model.
     */
    private var isTracked: Boolean = false
    /**
     * Teaser and see-more clicks clear this flag, so an untracked page is then reported without
     * the icid; it is reset to true after that report.
     */
    private var shouldTrackIcId: Boolean = true

    /**
     * Falls back to an empty string when no path argument exists, and pathToGuid maps that to no
     * broadcast.
     */
    private val pagePath: String
        get() = savedStateHandle.get("pagePath") ?: ""

    /**
     * Parsed from JSON on every read, and falls back to a default IcIdData when the argument is
     * missing or the adapter yields null.
     */
    private val icIdData: IcIdData
        get() = savedStateHandle.get<String>("icid")
            ?.let { icIdAdapter.fromJson(it) }
            ?: IcIdData()

    override val path: String
        get() = pagePath

    init {
        loadData(timeProvider.time)
    }

    override fun onViewResumed() {
        // The old subscription is disposed before a new one starts, so repeated resumes never
        // leave several timers each calling loadData.
        liveEpisodeTimeUpdateDisposable.dispose()
        liveEpisodeTimeUpdateDisposable = liveEpisodeTimer
            .start()
            .subscribe {
                // Each emitted time serves as currentTime for both the scroll trigger and the UI
                // mapping.
                loadData(it)
            }

        if (!isTracked) {
            if (shouldTrackIcId) {
                adobeService.trackContentProviderPage(
                    path = pagePath,
                    icId = icIdFactory.getContentIcId(icIdData)
                )
            } else {
                adobeService.trackContentProviderPage(
                    path = pagePath
                )
                shouldTrackIcId = true
            }
            isTracked = true
        }
    }

    override fun onFocusSeeMoreClicked(path: String, icIdData: IcIdData) {
        shouldTrackIcId = false
        super.onFocusSeeMoreClicked(path, icIdData)
    }

    override fun onTeaserClicked(entity: Entity, icIdData: IcIdData, trackingEnabled: Boolean) {
        shouldTrackIcId = false
        super.onTeaserClicked(entity, icIdData, trackingEnabled)
    }

    override fun onViewPaused() {
        liveEpisodeTimeUpdateDisposable.dispose()
    }

    fun onReload() {
        loadData(timeProvider.time)
    }

    private fun loadData(currentTime: Long) {
        val currentDate = epgDateMapper.current()
        // Both requests run together, and the combiner only runs once each has emitted a value.
        val pageSource = Single.zip(
            useCase.getPageByPath(pagePath),
            getBroadcastForContentProvider(currentDate)
        ) { pagePanels, broadcast ->
            insertBroadcastPanel(broadcast, pagePanels)
        }

        pageSource.onResult { panels: List<Panel> ->
            panelsInitializedModel.value?.triggerScroll = currentTime
            val uiModels = panelListItemMapper.map(panels, currentTime)
            panelsInitializedModel.createOrUpdateModel(
                panels = uiModels,
                oldTypePanels = panels
            )
        }
    }

    /**
     * Places the broadcast panel second, or first on an empty page: panels [A, B] become [A,
     * broadcast, B], and [] becomes [broadcast]. The EMPTY sentinel leaves the list unchanged.
     */
    private fun insertBroadcastPanel(broadcast: Entity.Broadcast, pagePanels: List<Panel>): List<Panel> {
        if (broadcast != Entity.Broadcast.EMPTY) {
            val mutablePanels = pagePanels.toMutableList()
            val panelTitle = broadcastPanelTitleProvider.getPanelTile(broadcast.common.title)
            val panelPosition = if (pagePanels.isEmpty()) 0 else 1
            mutablePanels.add(
                panelPosition,
                broadcastMapper.broadcastToPanel(panelTitle, broadcast)
            )
            return mutablePanels
        }
        return pagePanels
    }

    private fun getBroadcastForContentProvider(currentDate: EpgDate): Single<Entity.Broadcast> {
        val guid = pathToGuid(pagePath)
        // An unknown path gives an empty guid, so no broadcast request is made, and the resulting
        // EMPTY is ignored by insertBroadcastPanel.
        return if (guid.isEmpty()) {
            Single.just(Entity.Broadcast.EMPTY)
        } else {
            // The year, month and day come from epgDateMapper.current(), and
            // broadcastWithActiveEpgs processes the result before it is inserted.
            broadcastUseCase.getBroadcast(guid, currentDate.year, currentDate.month, currentDate.day).map { broadcast ->
                broadcastsWithActiveEpgUseCase.broadcastWithActiveEpgs(broadcast)
            }
        }
    }

    /**
     * @return The guid of the channel to show EPG for, or an empty String
     */
    private fun pathToGuid(path: String): String = when (path) {
        "/fri" -> "TV2FRI"
        "/echo" -> "TV2ECHO"
        "/tv2" -> "TV2"
        "/oiii" -> "PLAY1"
        "/zulu" -> "TV2ZULU"
        "/charlie" -> "TV2CHARLIE"
        else -> ""
    }

    override fun onCleared() {
        // Stops the timer so that no loadData call runs after the view model has been cleared.
        liveEpisodeTimeUpdateDisposable.dispose()
        super.onCleared()
    }

}
