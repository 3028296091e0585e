/*
 * Shows the downloads of one series, chosen by the "seriesGuid" saved-state argument, and keeps
 * them current while the screen is open. On each resume the view model reads the downloader's
 * list, keeps that series, and builds a SeriesDownloadItem whose episodes are grouped by season
 * name. The first load creates a DownloadsInitializedModel, and later loads swap the series into
 * it. Downloader callbacks, received because the view model registers itself as a listener in init
 * and unregisters in onCleared, change single episodes in that model. When the last episode is
 * gone, whether by filter or removal, the screen navigates back.
 */
package dk.tv2.tv2play.ui.download

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import com.squareup.moshi.JsonAdapter
import dk.tv2.play.adobe.AdobeService
import dk.tv2.play.data.entity.DownloadState
import dk.tv2.play.data.entity.DownloadState.DONE
import dk.tv2.play.data.entity.DownloadState.FAILED
import dk.tv2.play.data.entity.DownloadState.IDLE
import dk.tv2.play.data.entity.DownloadState.IN_PROGRESS
import dk.tv2.play.data.entity.OfflineState
import dk.tv2.player.downloader.model.Tv2Download
import dk.tv2.tv2play.apollo.entity.entity.download.SeriesDownloadItem
import dk.tv2.tv2play.apollo.entity.entity.download.VodDownloadItem
import dk.tv2.tv2play.apollo.mapper.entity.toPlayDownloadState
import dk.tv2.tv2play.apollo.usecase.EntityExtendedByPathUseCase
import dk.tv2.tv2play.apollo.usecase.entity.EntityUseCase
import dk.tv2.tv2play.apollo.usecase.page.GetPageInfoUseCase
import dk.tv2.tv2play.navigation.AppNavigator
import dk.tv2.tv2play.utils.NavigationEncoder
import dk.tv2.tv2play.utils.UriPathProvider
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory
import dk.tv2.tv2play.utils.analytics.adobe.providers.PageTitleProvider
import dk.tv2.tv2play.utils.datastore.profile.ProfileManager
import dk.tv2.tv2play.utils.device.NetworkAvailabilityProvider
import dk.tv2.tv2play.utils.download.PlayDownloadEventsListener
import dk.tv2.tv2play.utils.download.PlayDownloader
import dk.tv2.tv2play.utils.error.ErrorProvider
import dk.tv2.tv2play.utils.formatter.ExpirationTimeFormatter
import dk.tv2.tv2play.utils.time.DatesHelper
import dk.tv2.tv2play.utils.viewmodel.BaseEntityListViewModel
import java.text.StringCharacterIterator
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.sign

class DownloadDetailsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val playDownloader: PlayDownloader,
    private val profileManager: ProfileManager,
    private val timeFormatter: ExpirationTimeFormatter,
    private val networkAvailabilityProvider: NetworkAvailabilityProvider,
    private val entityUseCase: EntityUseCase,
    errorProvider: ErrorProvider,
    adobeService: AdobeService,
    icIdInfoFactory: IcIdInfoFactory,
    entityExtendedByPathUseCase: EntityExtendedByPathUseCase,
    getPageInfoUseCase: GetPageInfoUseCase,
    navigator: AppNavigator,
    pageTitleProvider: PageTitleProvider,
    uriPathProvider: UriPathProvider,
    encoder: NavigationEncoder,
    icIdAdapter: JsonAdapter<IcIdData>,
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
    icIdAdapter,
),
    PlayDownloadEventsListener {
    /**
     * Null until the first successful load, so download callbacks that arrive earlier are dropped.
     */
    val initializedModel = mutableStateOf<DownloadsInitializedModel?>(null)

    /**
     * Read from saved state on every access rather than cached in a field.
     */
    private val seriesGuid get() = savedStateHandle.get<String>("seriesGuid")
        .orEmpty()

    init {
        // Registered as soon as the view model exists so that progress events reach it. onCleared
        // undoes this, and without that the downloader would keep a reference to a cleared view
        // model.
        playDownloader.registerListener(this)
    }

    override fun onViewResumed() {
        // Reloads on every resume, so the screen matches the downloader's current list and not a
        // snapshot from creation.
        loadSelectedDownload()
    }

    private fun loadSelectedDownload() {
        // A restricted profile only gets the downloader's restricted list.
        val downloads = if (profileManager.isCurrentProfileRestricted()) {
            playDownloader.getRestrictedDownloads()
        } else {
            playDownloader.getDownloads()
        }
        // Only downloads of the series in the "seriesGuid" argument survive the filter. When none
        // remain, the screen navigates back. The groups from groupBy are never empty, so list[0]
        // is always present.
        val groupedDownloads = downloads.groupBy { it.seriesGuid }
            .filterValues { it.isNotEmpty() && it[0].seriesGuid == seriesGuid }
            .map { (_, list) ->
                SeriesDownloadItem(
                    title = list[0].seriesTitle,
                    seriesGuid = list[0].seriesGuid,
                    seriesImageUrl = list[0].seriesImageUrl,
                    size = list.sumOf { it.size }.humanReadableByteCountBin(),
                    seasons = list.map { mapToVodDownloadItem(it) }
                        .groupBy { it.tv2DownloadItem.seasonName }
                        .toSortedMap()
                )
            }.firstOrNull() ?: return onBackClicked()
        // Reuses the existing model when there is one, keeping its edit mode and avoiding a new
        // model, which would start another network observation in its init.
        initializedModel.value?.updateDownload(groupedDownloads)
            ?: run { initializedModel.value = DownloadsInitializedModel(groupedDownloads) }
    }

    private fun mapToVodDownloadItem(it: Tv2Download): VodDownloadItem {
        // Watched fraction: progressMs is turned into whole seconds and divided by duration, so
        // 30000 ms with a duration of 120 gives 0.25. The offline progress starts at 0 and changes
        // only through later downloader callbacks.
        return VodDownloadItem(
            it,
            timeFormatter.formatForDownload(it.validTill),
            TimeUnit.MILLISECONDS.toSeconds(it.progressMs).toFloat() / it.duration,
            it.size.humanReadableByteCountBin(),
            OfflineState(true, it.downloadState.toPlayDownloadState(), 0f),
        )
    }

    /**
     * Extension function to convert a Long to a human-readable byte count string.
     */
    private fun Long.humanReadableByteCountBin(): String {
        // abs(Long.MIN_VALUE) overflows and stays negative, so that one value is clamped to
        // Long.MAX_VALUE before the unit search.
        val absB = if (this == Long.MIN_VALUE) Long.MAX_VALUE else abs(this)
        if (absB < 1024) {
            // Values below 1024 in magnitude keep their exact count and sign, for example 1023
            // becomes "1023 B".
            return "$this B"
        }
        var value = absB
        val ci = StringCharacterIterator("KMGTPE")
        var i = 40
        // Each pass shifts the value right by 10 bits and moves the iterator to the next unit
        // letter. The last step down is done by the division by 1024.0 in the format call, which
        // gives one decimal place.
        while (i >= 0 && absB > 0xfffccccccccccccL shr i) {
            value = value shr 10
            ci.next()
            i -= 10
        }
        // Puts back the sign dropped by abs, so negative totals format as negative sizes.
        value *= this.sign.toLong()
        return String.format(DatesHelper.DEFAULT_LOCALE, "%.1f %cB", value / 1024.0, ci.current())
    }

    override fun onDownloadStarted(id: String) {
        // Each callback looks up the episode by guid in the current model. Ids from other series,
        // or events before the first load, change nothing.
        initializedModel.value?.updateDownloadState(id, 0f, IN_PROGRESS)
    }

    override fun onDownloadCompleted(id: String) {
        // Completion forces the progress to 1 whatever the last progress update said.
        initializedModel.value?.updateDownloadState(id, 1f, DONE)
    }

    override fun onDownloadProgressUpdate(id: String, progress: Float) {
        initializedModel.value?.updateDownloadState(id, progress, IN_PROGRESS)
    }

    override fun onDownloadError(id: String, throwable: Throwable) {
        // Error and stop both reset the progress to 0, so a later resume shows the episode from
        // the start.
        initializedModel.value?.updateDownloadState(id, 0f, FAILED)
    }

    override fun onDownloadStopped(id: String) {
        initializedModel.value?.updateDownloadState(id, 0f, IDLE)
    }

    override val path = "Downloads"

    /**
     * Unregisters before the base cleanup, the mirror of the registration in init.
     */
    override fun onCleared() {
        playDownloader.unregisterListener(this)
        super.onCleared()
    }

    /**
     * Holds the Compose state for the loaded series. As an inner class it reaches the outer
     * downloader and navigation directly.
     */
    inner class DownloadsInitializedModel(selectedSeriesDownload: SeriesDownloadItem) {
        var seriesDownload by mutableStateOf(selectedSeriesDownload)
        var editEnabled by mutableStateOf(false)
        /**
         * Starts visible and then follows each network availability result.
         */
        var isSeeMoreVisible by mutableStateOf(true)

        init {
            networkAvailabilityProvider
                .observeNetworkAvailability()
                .onResult { isSeeMoreVisible = it }
        }

        fun updateDownload(selectedSeriesDownload: SeriesDownloadItem) {
            seriesDownload = selectedSeriesDownload
        }

        fun onPlayClicked(downloadItem: VodDownloadItem) {
            // Only finished downloads can be played. Taps on other states are ignored.
            if (downloadItem.offlineState.downloadState == DONE) {
                playDownload(downloadItem.tv2DownloadItem)
            }
        }

        fun onModifyClicked(downloadItem: VodDownloadItem) {
            // Acts as a toggle: an active download is paused, any other unfinished state such as
            // IDLE or FAILED is resumed, and DONE does nothing.
            if (downloadItem.offlineState.downloadState == IN_PROGRESS) {
                playDownloader.pauseDownload(downloadItem.tv2DownloadItem.guid)
            } else if (downloadItem.offlineState.downloadState != DONE) {
                playDownloader.resumeDownload(downloadItem)
            }
        }

        fun onRemoveClicked(downloadItem: VodDownloadItem) {
            // Removes from the downloader first and then edits the local copy, so the list updates
            // without waiting for the next resume reload.
            playDownloader.remove(downloadItem.tv2DownloadItem)
            val seasonName = downloadItem.tv2DownloadItem.seasonName
            val newSeasons = seriesDownload.seasons.toMutableMap().apply {
                val episodes = seriesDownload.seasons[seasonName]?.toMutableList() ?: mutableListOf()
                // Relies on equality of VodDownloadItem to find the episode to drop. A season left
                // with no episodes is removed from the map.
                episodes.remove(downloadItem)
                if (episodes.isEmpty()) {
                    remove(seasonName)
                } else {
                    replace(seasonName, episodes)
                }
            }

            val newSeriesDownload = SeriesDownloadItem(
                seriesDownload.title,
                seriesDownload.seriesGuid,
                seriesDownload.seriesImageUrl,
                seriesDownload.size,
                newSeasons
            )
            // Removing the series' last episode leaves nothing to show, so the screen goes back
            // just as an empty reload would.
            if (newSeriesDownload.seasons.isEmpty()) {
                onBackClicked()
            } else {
                updateDownload(newSeriesDownload)
            }
        }

        fun updateDownloadState(id: String, progress: Float, state: DownloadState) {
            // Changes the matched episode in place through its own updateDownloadState.
            // seriesDownload itself is not replaced.
            findIfEpisode(id)?.let {
                it.updateDownloadState(
                    offlineState = it.offlineState.copy(
                        downloadState = state, downloadProgress = progress
                    )
                )
            }
        }

        private fun findIfEpisode(id: String): VodDownloadItem? {
            // Linear search over all seasons. Guids are assumed unique, since only the first match
            // is updated.
            val downloadedItems = seriesDownload.seasons.values.flatten()

            return downloadedItems.firstOrNull { it.tv2DownloadItem.guid == id }
        }

        fun onSeeMoreSeriesClicked(seriesGuid: String) {
            // Loads the series entity by guid and opens it through the teaser navigation with
            // default IcIdData.
            entityUseCase.getEntityByGuid(seriesGuid).onResult {
                onTeaserClicked(it, IcIdData())
            }
        }

        fun onEditClicked() {
            editEnabled = !editEnabled
        }
    }
}
