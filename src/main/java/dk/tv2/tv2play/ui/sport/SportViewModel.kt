/*
 * Loads the sport page through SportPageUseCase at creation and on reload, mapping the panels with
 * the current time into the panelsInitializedModel that the screen renders. While the screen is
 * resumed, a live-episode timer remaps all panels on each tick, and pausing or clearing the view
 * model disposes that subscription. The first resume also sends one sport-page tracking event to
 * AdobeService, using icid data from saved state.
 */
package dk.tv2.tv2play.ui.sport

import androidx.lifecycle.SavedStateHandle
import com.squareup.moshi.JsonAdapter
import dagger.hilt.android.lifecycle.HiltViewModel
import dk.tv2.play.adobe.AdobeService
import dk.tv2.tv2play.apollo.usecase.EntityExtendedByPathUseCase
import dk.tv2.tv2play.apollo.usecase.page.GetPageInfoUseCase
import dk.tv2.tv2play.apollo.usecase.page.SportPageUseCase
import dk.tv2.tv2play.navigation.AppNavigator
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
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

@HiltViewModel
class SportViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val sportUseCase: SportPageUseCase,
    private val liveEpisodeTimer: LiveEpisodeTimer,
    private val adobeService: AdobeService,
    private val icIdFactory: IcIdFactory,
    private val panelListItemMapper: PanelListItemMapper,
    private val timeProvider: TimeProvider,
    errorProvider: ErrorProvider,
    icIdInfoFactory: IcIdInfoFactory,
    entityExtendedByPathUseCase: EntityExtendedByPathUseCase,
    getPageInfoUseCase: GetPageInfoUseCase,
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
     * Set by the first trackPage call, so later resumes do not send the sport-page event again.
     */
    private var isTracked = false
    /**
     * Starts already disposed, so the first dispose call has nothing to stop.
     */
    private var liveEpisodeTimeUpdateDisposable: Disposable = Disposable.disposed()

    init {
        loadData()
    }

    /**
     * Reads the JSON stored under the "icid" key, and falls back to a default IcIdData if the key
     * is missing or parsing yields null.
     */
    private fun getIcIdData(): IcIdData =
        savedStateHandle.get<String>("icid")?.let { icIdAdapter.fromJson(it) } ?: IcIdData()

    override fun onViewResumed() {
        startLiveEpisodeTimer()
        trackPage()
    }

    private fun startLiveEpisodeTimer() {
        // Each resume replaces the subscription, and onViewPaused or onCleared disposes it.
        liveEpisodeTimeUpdateDisposable.dispose()
        liveEpisodeTimeUpdateDisposable =
            liveEpisodeTimer.start().subscribe { time ->
                val panelInitializedModel = panelsInitializedModel.value

                panelInitializedModel?.updateLiveTimer(
                    panels = panelInitializedModel.panelListState.map {
                        panelListItemMapper.remap(
                            it,
                            time
                        )
                    },
                    time = time
                )
            }
    }

    private fun trackPage() {
        if (!isTracked) {
            // An entityNumber of -1 sends the event without icid data, and any other value builds
            // the content icid map from the same saved data.
            val icidMap = when (getIcIdData().entityNumber) {
                -1 -> emptyMap()
                else -> icIdFactory.getContentIcId(getIcIdData())
            }
            adobeService.trackSportPage(icidMap)
        }
        isTracked = true
    }

    override fun onViewPaused() {
        liveEpisodeTimeUpdateDisposable.dispose()
    }

    override fun onCleared() {
        // Stops further ticks from updating the panel model after the view model is cleared.
        liveEpisodeTimeUpdateDisposable.dispose()
        super.onCleared()
    }

    private fun loadData() {
        // Passes the panels mapped with timeProvider's current time, and the unmapped panels as
        // oldTypePanels, to create or update the shared model.
        sportUseCase.getSportPage().onResult { panels ->
            panelsInitializedModel.createOrUpdateModel(
                panels = panelListItemMapper.map(panels, timeProvider.time),
                oldTypePanels = panels
            )
        }
    }

    override fun reload() {
        loadData()
    }

    override val path: String
        get() = "/sport"
}
