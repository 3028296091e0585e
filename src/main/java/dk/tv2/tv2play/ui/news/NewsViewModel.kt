/*
 * Loads the news page panels, keeps their live timers ticking while the screen is visible, tracks
 * the page once and decides whether to show the news onboarding. loadData runs at construction and
 * on reload, mapping the fetched panels with the current time into the shared panels model. On
 * resume the timer subscription is replaced, the page is tracked and onboarding is checked; pause
 * and clearing dispose the timer. Cast button visibility mirrors network availability.
 */
package dk.tv2.tv2play.ui.news

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import com.squareup.moshi.JsonAdapter
import dk.tv2.play.adobe.AdobeService
import dk.tv2.tv2play.apollo.usecase.EntityExtendedByPathUseCase
import dk.tv2.tv2play.apollo.usecase.onboarding.OnboardingUseCase
import dk.tv2.tv2play.apollo.usecase.page.GetPageInfoUseCase
import dk.tv2.tv2play.apollo.usecase.page.NewsPageUseCase
import dk.tv2.tv2play.navigation.AppNavigator
import dk.tv2.tv2play.ui.teasers.mapper.PanelListItemMapper
import dk.tv2.tv2play.utils.NavigationEncoder
import dk.tv2.tv2play.utils.UriPathProvider
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdFactory
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory
import dk.tv2.tv2play.utils.analytics.adobe.providers.PageTitleProvider
import dk.tv2.tv2play.utils.device.NetworkAvailabilityProvider
import dk.tv2.tv2play.utils.error.ErrorProvider
import dk.tv2.tv2play.utils.time.LiveEpisodeTimer
import dk.tv2.tv2play.utils.time.TimeProvider
import dk.tv2.tv2play.utils.viewmodel.BaseEntityListViewModel
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

class NewsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val newsPageUseCase: NewsPageUseCase,
    private val onboardingUseCase: OnboardingUseCase,
    private val liveEpisodeTimer: LiveEpisodeTimer,
    private val adobeService: AdobeService,
    private val icIdFactory: IcIdFactory,
    private val panelListItemMapper: PanelListItemMapper,
    private val timeProvider: TimeProvider,
    networkAvailabilityProvider: NetworkAvailabilityProvider,
    errorProvider: ErrorProvider,
    icIdInfoFactory: IcIdInfoFactory,
    entityExtendedByPathUseCase: EntityExtendedByPathUseCase,
    getPageInfoUseCase: GetPageInfoUseCase,
    navigator: AppNavigator,
    pageTitleProvider: PageTitleProvider,
    uriPathProvider: UriPathProvider,
    encoder: NavigationEncoder,
    private val icIdAdapter: JsonAdapter<IcIdData>,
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
     * Set after the first resume, so the page is reported only once per view model instance, even
     * across later resumes.
     */
    private var isTracked = false

    /**
     * Starts disposed so the first call to startLiveEpisodeTimer can dispose it without a null
     * check.
     */
    private var liveEpisodeTimeUpdateDisposable: Disposable = Disposable.disposed()

    /**
     * Compose state read by the screen; set true when the news onboarding is unseen and false on
     * dismissal.
     */
    var showOnboarding by mutableStateOf(false)

    /**
     * Stays true until network availability reports a value.
     */
    var isCastButtonVisible by mutableStateOf(true)

    init {
        loadData()
        networkAvailabilityProvider.observeNetworkAvailability().onResult {
            isCastButtonVisible = it
        }
    }

    /**
     * Reads the icid JSON from saved state and parses it with the adapter; a missing key or a null
     * parse result falls back to a default IcIdData.
     */
    private fun getIcIdData(): IcIdData {
        return savedStateHandle.get<String?>("icid")
            ?.let { icIdRecipe ->
                icIdAdapter.fromJson(icIdRecipe)
            } ?: IcIdData()
    }

    override fun onViewResumed() {
        startLiveEpisodeTimer()
        trackPage()
        checkOnboarding()
    }

    /**
     * Disposes any previous subscription first, so repeated resumes do not leave two timers
     * updating the panels. Each tick remaps every current panel with that tick's time; ticks that
     * arrive before the panels model exists are dropped.
     */
    private fun startLiveEpisodeTimer() {
        liveEpisodeTimeUpdateDisposable.dispose()
        liveEpisodeTimeUpdateDisposable = liveEpisodeTimer.start()
            .subscribe { time ->
                panelsInitializedModel.value?.let { model ->
                    model.updateLiveTimer(
                        panels = model.panelListState.map { item ->
                            panelListItemMapper.remap(item, time)
                        },
                        time = time
                    )
                }
            }
    }

    private fun trackPage() {
        if (!isTracked) {
            val icIdData = getIcIdData()
            // An entityNumber of -1 is treated as no icid, so the page is tracked by path alone;
            // otherwise a content icid is built from the data and sent with the path.
            if (icIdData.entityNumber == -1) {
                adobeService.trackPageByPath(path)
            } else {
                adobeService.trackPageByPath(path, icIdFactory.getContentIcId(icIdData))
            }
        }

        isTracked = true
    }

    override fun onViewPaused() {
        liveEpisodeTimeUpdateDisposable.dispose()
    }

    override fun onCleared() {
        liveEpisodeTimeUpdateDisposable.dispose()
        super.onCleared()
    }

    private fun checkOnboarding() {
        onboardingUseCase.isNewsSeen()
            .onResult { isSeen ->
                if (!isSeen) {
                    showOnboarding = true
                }
            }
    }

    /**
     * Hides the tooltip right away instead of waiting for the seen flag to be stored.
     */
    fun onOnboardingNewsDismissed() {
        onboardingUseCase.setNewsSeen(seen = true)
            .onComplete()
        showOnboarding = false
    }

    /**
     * oldTypePanels keeps the unmapped list alongside the mapped panels, which are stamped with
     * the time at load.
     */
    private fun loadData() {
        newsPageUseCase.getNewsPage()
            .onResult { panelList ->
                panelsInitializedModel.createOrUpdateModel(
                    panels = panelListItemMapper.map(panelList, timeProvider.time),
                    oldTypePanels = panelList
                )
            }
    }

    /**
     * Fixed path used both for page tracking and by the base view model.
     */
    override val path: String
        get() = "/nyheder"

    /**
     * Reload refetches the whole news page and updates the existing panels model.
     */
    override fun reload() = loadData()
}
