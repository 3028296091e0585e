/*
 * Builds and maintains the state of the downloads screen. It reads the current profile's downloads
 * from PlayDownloader, groups movies and series episodes into a DownloadItem list, and exposes
 * that list through an inner model backed by Compose state. The view model registers as a download
 * event listener when it is constructed, and progress, completion, error and stop events patch the
 * matching item's offline state. Those events have no effect until onResume has created the inner
 * model on the first load. User actions go through the inner model, which rewrites its list and
 * sends one-shot events through SingleLiveData fields for playback, titles and navigation.
 */
package dk.tv2.tv2play.ui.profile.download

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData

import dk.tv2.play.adobe.AdobeService
import dk.tv2.player.downloader.model.ItemType
import dk.tv2.player.downloader.model.Tv2Download
import dk.tv2.tv2play.apollo.entity.entity.DownloadState
import dk.tv2.tv2play.apollo.entity.entity.OfflineState
import dk.tv2.tv2play.apollo.entity.entity.download.DownloadItem
import dk.tv2.tv2play.apollo.entity.entity.download.SeriesDownloadItem
import dk.tv2.tv2play.apollo.entity.entity.download.VodDownloadItem
import dk.tv2.tv2play.apollo.mapper.entity.toPlayDownloadState
import dk.tv2.tv2play.apollo.usecase.entity.EntityUseCase
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory
import dk.tv2.tv2play.utils.datastore.profile.ProfileManager
import dk.tv2.tv2play.utils.device.NetworkAvailabilityProvider
import dk.tv2.tv2play.utils.download.PlayDownloadEventsListener
import dk.tv2.tv2play.utils.download.PlayDownloader
import dk.tv2.tv2play.utils.error.ErrorProvider
import dk.tv2.tv2play.utils.formatter.ExpirationTimeFormatter
import dk.tv2.tv2play.utils.livedata.SingleLiveData
import dk.tv2.tv2play.utils.viewmodel.BaseEntityListViewModel

import java.text.StringCharacterIterator
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.math.abs


class OfflineContentViewModel @Inject constructor(
    private val playDownloader: PlayDownloader,
    private val profileManager: ProfileManager,
    private val timeFormatter: ExpirationTimeFormatter,
    private val networkAvailabilityProvider: NetworkAvailabilityProvider,
    private val entityUseCase: EntityUseCase,
    errorProvider: ErrorProvider,
    private val adobeService: AdobeService,
    icIdInfoFactory: IcIdInfoFactory
) : BaseEntityListViewModel(
    errorProvider,
    adobeService, icIdInfoFactory
), PlayDownloadEventsListener {

    /**
     * Stays null until the first loadDownloadList. Until then, every listener callback and UI
     * action that reaches it through ?. does nothing.
     */
    val initializedModel = mutableStateOf<OfflineContentInitializedModel?>(null)

    private val _playVideo = SingleLiveData<Tv2Download>()
    val playVideo: LiveData<Tv2Download> get() = _playVideo

    private val _seriesTitle = SingleLiveData<String?>()
    val seriesTitle: LiveData<String?> get() = _seriesTitle

    private val _downloadsTitle = SingleLiveData<Unit>()
    val downloadsTitle: LiveData<Unit> get() = _downloadsTitle

    private val _seeMoreEpisodes = SingleLiveData<String>()
    val seeMoreEpisodes: LiveData<String> get() = _seeMoreEpisodes

    private val _enableDownloadsEdit = SingleLiveData<Boolean>()
    val enableDownloadsEdit: LiveData<Boolean> get() = _enableDownloadsEdit

    init {
        playDownloader.registerListener(this)
    }

    /**
     * Rebuilds the list on every resume, so downloads added or removed while the screen was hidden
     * appear, and then reports the page view.
     */
    fun onResume() {
        loadDownloadList()
        trackPage()
    }

    private fun loadDownloadList() {

        // A restricted profile is shown only the downloads that playDownloader returns as
        // restricted.
        val downloads =
            if (profileManager.isCurrentProfileRestricted()) playDownloader.getRestrictedDownloads()
            else playDownloader.getDownloads()

        // Movies are keyed by their own guid, episodes by the guid of their series
        downloads.groupBy {
            // For example, two episodes of series S and one movie M form two groups, keyed by S
            // and by M's guid.
            if (it.type == ItemType.MOVIE) it.guid else it.seriesGuid
        }.filterValues { it.isNotEmpty() }.map { entry ->
            if (entry.value.isNotEmpty() && entry.value.first().type == ItemType.MOVIE) {
                entry.value.first().mapToVodDownloadItem()
            } else {
                SeriesDownloadItem(
                    entry.value.first().seriesTitle,
                    entry.value.first().seriesGuid,
                    entry.value.first().seriesImageUrl,
                    humanReadableByteCountBin(entry.value.sumOf { it.size }),
                    entry.value.map {
                        it.mapToVodDownloadItem()
                    }.groupBy {
                        // Episodes are grouped by season name, and toSortedMap orders the seasons
                        // by their keys' natural order.
                        it.tv2DownloadItem.seasonName
                    }.toSortedMap()
                )
            }
        }.apply {
            // The first load creates the model and sets whether editing is enabled. Later loads
            // only swap the list, so the edit toggle and the see-more flag stay as they were.
            if (initializedModel.value == null) {
                initializedModel.value = OfflineContentInitializedModel(this)
                _enableDownloadsEdit.postValue(this.isNotEmpty())
            } else {
                initializedModel.value?.updateDownloads(this)
            }
        }
    }

    /**
     * The progress fraction is progressMs truncated to whole seconds and divided by duration. For
     * example, progressMs 90000 with duration 180 gives 90 / 180 = 0.5. The OfflineState progress
     * starts at 0 and is filled in by listener events.
     */
    private fun Tv2Download.mapToVodDownloadItem() = VodDownloadItem(
        this,
        timeFormatter.formatForDownload(validTill),
        TimeUnit.MILLISECONDS.toSeconds(progressMs).toFloat() / duration,
        humanReadableByteCountBin(size),
        OfflineState(
            isAvailable = true,
            downloadState = downloadState.toPlayDownloadState(),
            progress = 0F
        )
    )

    // Formats a byte count using binary (1024-based) units
    private fun humanReadableByteCountBin(bytes: Long): String {
        // Long.MIN_VALUE has no positive absolute value, so it is mapped to Long.MAX_VALUE before
        // scaling.
        val absB = if (bytes == Long.MIN_VALUE) Long.MAX_VALUE else abs(bytes)
        // Values below 1024 are printed as raw bytes with their original sign. For example, 500
        // gives "500 B" and -500 gives "-500 B".
        if (absB < 1024) {
            return "$bytes B"
        }
        var value = absB
        val ci = StringCharacterIterator("KMGTPE")
        var i = 40
        // Each pass divides by 1024 with shr 10 and moves to the next unit letter. Because i steps
        // from 40 down to 0, the loop makes at most five shifts. The final division by 1024.0 in
        // the format call supplies one more scaling step, which is why the iterator's current
        // letter is the unit printed.
        while (i >= 0 && absB > 0xfffccccccccccccL shr i) {
            value = value shr 10
            ci.next()
            i -= 10
        }
        // Puts the sign back after scaling the magnitude.
        value *= java.lang.Long.signum(bytes).toLong()
        // String.format uses the default locale, so the decimal separator follows the device's
        // locale.
        return String.format("%.1f %cB", value / 1024.0, ci.current())
    }

    /**
     * Each download event becomes a progress and state pair. Start, error and stop reset progress
     * to 0, and completion sets it to 1.
     */
    override fun onDownloadStarted(id: String) {
        initializedModel.value?.updateDownloadState(id, 0F, DownloadState.IN_PROGRESS)
    }

    override fun onDownloadCompleted(id: String) {
        initializedModel.value?.updateDownloadState(id, 1F, DownloadState.DONE)
    }

    override fun onDownloadProgressUpdate(id: String, progress: Float) {
        initializedModel.value?.updateDownloadState(id, progress, DownloadState.IN_PROGRESS)
    }

    override fun onDownloadError(id: String, throwable: Throwable) {
        initializedModel.value?.updateDownloadState(id, 0F, DownloadState.FAILED)
    }

    override fun onDownloadStopped(id: String) {
        initializedModel.value?.updateDownloadState(id, 0F, DownloadState.IDLE)
    }

    /**
     * Returns true when back was used to leave a series detail view, and false when no series is
     * selected so the caller handles back itself.
     */
    fun handleOnBackPressed() =
        if (initializedModel.value?.selectedSeriesDownload == null) false else {
            initializedModel.value?.unselectSeries()
            true
        }

    fun onEditClicked() {
        initializedModel.value?.onEditClicked()
    }

    private fun trackPage() {
        adobeService.trackDownloadsPage()
    }

    override val path: String
        get() = "Downloads"

    /**
     * An inner class, so it can post to the outer SingleLiveData fields and use playDownloader,
     * the byte formatter and onResult.
     */
    inner class OfflineContentInitializedModel(
        downloads: List<DownloadItem>,
    ) {
        /**
         * Each public property wraps a Compose MutableState, so composables that read it recompose
         * when it is assigned.
         */
        private val _downloads = mutableStateOf(downloads)
        var downloads: List<DownloadItem>
            get() = _downloads.value
            set(value) {
                _downloads.value = value
            }

        private var _editEnabled = mutableStateOf(false)
        var editEnabled
            get() = _editEnabled.value
            set(value) {
                _editEnabled.value = value
            }
        private var _selectedSeriesDownload = mutableStateOf<SeriesDownloadItem?>(null)
        var selectedSeriesDownload
            get() = _selectedSeriesDownload.value
            set(value) {
                _selectedSeriesDownload.value = value
            }

        private var _isSeeMoreVisible = mutableStateOf(true)
        var isSeeMoreVisible
            get() = _isSeeMoreVisible.value
            set(value) {
                _isSeeMoreVisible.value = value
            }

        init {
            // The see-more visibility follows network availability. It is true until the first
            // emission arrives.
            onResult(networkAvailabilityProvider.observeNetworkAvailability()) {
                isSeeMoreVisible = it
            }
        }

        fun updateDownloads(downloads: List<DownloadItem>) {
            this.downloads = downloads
            // A selected series that is no longer in the new list is cleared. Callers that drop an
            // emptied series unselect it beforehand.
            selectedSeriesDownload?.apply {
                // The selection is looked up again by seriesGuid, so the detail view holds the
                // series object from the new list rather than a stale one.
                selectedSeriesDownload = downloads.firstOrNull { it is SeriesDownloadItem && it.seriesGuid == selectedSeriesDownload?.seriesGuid } as SeriesDownloadItem?
                if (selectedSeriesDownload == null) unselectSeries()
            }
            // Editing is enabled again on every list change, and only while the list is non-empty.
            _enableDownloadsEdit.postValue(downloads.isNotEmpty())
        }

        private fun selectSeries(selectedSeries: SeriesDownloadItem) {
            _seriesTitle.postValue(selectedSeries.title)
            selectedSeriesDownload = selectedSeries
        }

        fun unselectSeries() {
            _downloadsTitle.postValue(Unit)
            selectedSeriesDownload = null
        }

        fun onPlayClicked(downloadItem: VodDownloadItem) {
            // Only finished downloads start playback. Taps on any other state are ignored.
            if (downloadItem.offlineState.downloadState == DownloadState.DONE) _playVideo.postValue(downloadItem.tv2DownloadItem)
        }

        fun onRemoveClicked(downloadItem: SeriesDownloadItem) {
            // Every episode of every season is removed from storage before the series entry is
            // dropped from the list.
            downloadItem.seasons.values.flatten().forEach {
                playDownloader.remove(it.tv2DownloadItem)
            }

            updateDownloads(downloads.toMutableList().apply {
                remove(downloadItem)
            })
        }

        fun onModifyClicked(downloadItem: VodDownloadItem) {
            // A running download is paused, a finished one is left alone, and every other state is
            // resumed.
            if (downloadItem.offlineState.downloadState == DownloadState.IN_PROGRESS) {
                playDownloader.pauseDownload(downloadItem.tv2DownloadItem.guid)
            } else if (downloadItem.offlineState.downloadState != DownloadState.DONE) {
                playDownloader.resumeDownload(downloadItem)
            }
        }

        /**
         * Items at the top level of the list are movies. Any other item is an episode, looked up
         * inside the series with a matching seriesGuid. If no series matches, only the removal
         * from storage happens.
         */
        fun onRemoveClicked(downloadItem: VodDownloadItem) {
            playDownloader.remove(downloadItem.tv2DownloadItem)
            if (downloads.contains(downloadItem)) {
                updateDownloads(downloads.toMutableList().apply {
                    remove(downloadItem)
                })
            } else {
                val parentSeries =
                    downloads.firstOrNull {
                        it is SeriesDownloadItem && it.seriesGuid == downloadItem.tv2DownloadItem.seriesGuid
                    }

                if (parentSeries != null) {
                    val seasonName = downloadItem.tv2DownloadItem.seasonName
                    val oldSeries = parentSeries as SeriesDownloadItem
                    // The seasons map and the season list are copied, so the old
                    // SeriesDownloadItem is not changed. A season that becomes empty is dropped.
                    val newSeasons = oldSeries.seasons.toMutableMap()
                    val seasonItems = (newSeasons[seasonName] ?: emptyList()).toMutableList().apply {
                        remove(downloadItem)
                    }
                    if (seasonItems.isEmpty()) {
                        newSeasons.remove(seasonName)
                    } else newSeasons.replace(seasonName, seasonItems)

                    val newSeries = SeriesDownloadItem(
                        parentSeries.title,
                        parentSeries.seriesGuid,
                        parentSeries.seriesImageUrl,
                        humanReadableByteCountBin(newSeasons.values.flatten().sumOf { it.tv2DownloadItem.size }),
                        newSeasons
                    )

                    val oldSeriesIndex = downloads.indexOf(parentSeries)
                    if (newSeries.seasons.isEmpty()) {
                        // This must happen before updateDownloads, which would otherwise look for
                        // the removed series.
                        unselectSeries()
                        if (downloads.size == 1) {
                            updateDownloads(emptyList())
                        } else {
                            updateDownloads(downloads.toMutableList().apply {
                                removeAt(oldSeriesIndex)
                            })
                        }
                    } else {
                        // The rebuilt series is inserted at the old series' index, so its place in
                        // the list does not change.
                        val newDownloads = downloads.toMutableList().apply {
                            remove(parentSeries)
                            add(oldSeriesIndex, newSeries)
                        }

                        // The series is selected before updateDownloads. That keeps the detail
                        // view and the title on the rebuilt series, and the guid lookup in
                        // updateDownloads finds it.
                        selectSeries(newSeries)
                        updateDownloads(newDownloads)
                    }
                }

            }
        }

        fun onSeriesClicked(seriesDownloadItem: SeriesDownloadItem) {
            selectSeries(seriesDownloadItem)
        }

        fun updateDownloadState(id: String, progress: Float, state: DownloadState) {
            // Top-level movies are searched first, then episodes inside series. An id that matches
            // neither is ignored.
            val downloadItemToUpdate = findIfMovie(id) ?: findIfEpisode(id)
            downloadItemToUpdate?.updateDownloadState(
                downloadItemToUpdate.offlineState.copy(
                    downloadState = state,
                    progress = progress
                )
            )
        }

        /**
         * Flattens series, then seasons, then episodes into one sequence of VodDownloadItem and
         * returns the first one whose guid matches.
         */
        private fun findIfEpisode(id: String) = downloads.filterIsInstance<SeriesDownloadItem>()
            .map {
                it.seasons.values
            }.flatten()
            .flatten()
            .firstOrNull { it.tv2DownloadItem.guid == id }

        private fun findIfMovie(id: String) =
            downloads.firstOrNull { it is VodDownloadItem && it.tv2DownloadItem.guid == id } as VodDownloadItem?

        fun onSeeMoreSeriesClicked(seriesGuid: String) {
            // Loads the series entity by guid and then uses the base teaser navigation with an
            // empty IcIdData.
            onResult(entityUseCase.getEntityByGuid(seriesGuid)) {
                onTeaserClicked(
                    it,
                    IcIdData()
                )
            }
        }

        fun onEditClicked() {
            // Toggles edit mode. Only a list reload leaves it unchanged.
            editEnabled = !editEnabled
        }
    }
}
