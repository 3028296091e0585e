/*
 * Drives a live short-EPG screen: on creation and on each resume it subscribes to live broadcasts,
 * maps them into display rows and publishes them with click-tracking data in Compose state. A
 * timer then feeds a current position into the mapper to refresh each row's progress until the
 * view pauses. Clicking a row builds per-broadcast tracking data and opens full-screen live
 * playback.
 */
package dk.tv2.tv2play.ui.live.shortepg

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle

import com.squareup.moshi.JsonAdapter

import dk.tv2.play.adobe.AdobeService
import dk.tv2.tv2play.apollo.usecase.EntityExtendedByPathUseCase
import dk.tv2.tv2play.apollo.usecase.broadcast.LiveBroadcastsUseCase
import dk.tv2.tv2play.apollo.usecase.page.GetPageInfoUseCase
import dk.tv2.tv2play.navigation.AppNavigator
import dk.tv2.tv2play.ui.live.shortepg.compose.ShortEpgData
import dk.tv2.tv2play.utils.NavigationEncoder
import dk.tv2.tv2play.utils.UriPathProvider
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory
import dk.tv2.tv2play.utils.analytics.adobe.providers.PageTitleProvider
import dk.tv2.tv2play.utils.error.ErrorProvider
import dk.tv2.tv2play.utils.mapper.ShortEpgMapper
import dk.tv2.tv2play.utils.timer.LiveEpgTimer
import dk.tv2.tv2play.utils.viewmodel.BaseEntityListViewModel

import io.reactivex.rxjava3.disposables.Disposable

import javax.inject.Inject

class ShortEpgViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    errorProvider: ErrorProvider,
    private val broadcastsUseCase: LiveBroadcastsUseCase,
    private val icIdInfoFactory: IcIdInfoFactory,
    private val adobeService: AdobeService,
    private val shortEpgMapper: ShortEpgMapper,
    private val navigator: AppNavigator,
    private val liveEpgTimer: LiveEpgTimer,
    entityExtendedByPathUseCase: EntityExtendedByPathUseCase,
    getPageInfoUseCase: GetPageInfoUseCase,
    encoder: NavigationEncoder,
    pageTitleProvider: PageTitleProvider,
    uriPathProvider: UriPathProvider,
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
    private var shouldTrack: Boolean = false

    /**
     * Null until the first broadcast result arrives; each result replaces the whole pair, rows
     * plus the tracking data read at that moment.
     */
    var shortEpgData by mutableStateOf<Pair<List<ShortEpgData>, IcIdData>?>(null)

    private val savedStateHandle: SavedStateHandle
    /**
     * Re-read on every access: the JSON under the "icid" key is parsed, and an empty IcIdData is
     * used when the key is missing or parsing yields null.
     */
    private val icIdData: IcIdData
        get() = savedStateHandle.get<String>(ICID_KEY)?.let { icIdAdapter.fromJson(it) } ?: IcIdData()

    /**
     * Starts already disposed, so the dispose call before the first subscription does nothing.
     */
    private var liveTimerDisposable: Disposable = Disposable.disposed()

    init {
        // Set before load() runs, since broadcast results read icIdData through this handle.
        this.savedStateHandle = savedStateHandle
        load()
    }

    fun onBroadcastClicked(broadcastGuid: String, icIdData: IcIdData, position: Int) {
        // The clicked row's position and guid are combined with the screen's tracking data.
        val broadcastIcIdData = icIdInfoFactory.getBroadcastIcIdData(icIdData, position, broadcastGuid)
        navigator.playLiveFullScreen(broadcastGuid, broadcastIcIdData)
    }

    private fun load() {
        loadBroadcasts()
    }

    private fun loadBroadcasts() {
        stopUseCases()
        broadcastsUseCase.observeBroadcasts().onResult {
            val broadcasts = it.map {
                shortEpgMapper.broadcastEpgToShortEpgData(it)
            }
            shortEpgData = Pair(broadcasts, icIdData)
        }

        // Disposing the previous timer first keeps repeated loads, at init and then on each
        // resume, from stacking subscriptions.
        liveTimerDisposable.dispose()
        liveTimerDisposable = liveEpgTimer.start().subscribe {
            updateUI(it)
        }
    }

    override fun onViewResumed() {
        // The first resume follows the init load and only arms tracking, so a page view for /live
        // is sent from the second resume on.
        load()
        // The first resume is not tracked
        if (shouldTrack) {
            adobeService.trackPageByPath(path)
        } else {
            shouldTrack = true
        }
    }

    private fun updateUI(currentPosition: Int) {
        // Does nothing until the first result has set shortEpgData.
        shortEpgData?.first?.let { shortEpgDataList: List<ShortEpgData> ->
            if (shortEpgDataList.isNotEmpty()) {
                for (data in shortEpgDataList) {
                    shortEpgMapper.updateShortEpgProgress(data, currentPosition)
                }
            }
        }
    }

    override val path: String
        get() = "/live"

    override fun onViewPaused() {
        // Only the timer is stopped here; the next load on resume starts it again.
        liveTimerDisposable.dispose()
    }

    companion object {
        private const val ICID_KEY = "icid"
    }
}
