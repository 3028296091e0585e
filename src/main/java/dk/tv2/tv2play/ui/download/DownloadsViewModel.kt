/*
 * Builds and maintains the Compose state for the downloads screen. Each resume reads the
 * downloader's list, filtered by whether the current profile is restricted. Movies become single
 * VOD items, and episodes are grouped under one series item per series GUID. The view model
 * registers itself with PlayDownloader as an event listener, and those callbacks patch progress
 * and state on matching items in place. DownloadsInitializedModel holds the list and edit flag
 * that the UI observes and routes item actions back to the downloader.
 */
package dk.tv2.tv2play.ui.download

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.squareup.moshi.JsonAdapter
import dk.tv2.play.adobe.AdobeService
import dk.tv2.play.data.entity.DownloadState
import dk.tv2.play.data.entity.OfflineState
import dk.tv2.player.downloader.model.ItemType
import dk.tv2.player.downloader.model.Tv2Download
import dk.tv2.tv2play.apollo.entity.entity.download.DownloadItem
import dk.tv2.tv2play.apollo.entity.entity.download.SeriesDownloadItem
import dk.tv2.tv2play.apollo.entity.entity.download.VodDownloadItem
import dk.tv2.tv2play.apollo.mapper.entity.toPlayDownloadState
import dk.tv2.tv2play.apollo.usecase.EntityExtendedByPathUseCase
import dk.tv2.tv2play.apollo.usecase.page.GetPageInfoUseCase
import dk.tv2.tv2play.navigation.AppNavigator
import dk.tv2.tv2play.utils.NavigationEncoder
import dk.tv2.tv2play.utils.UriPathProvider
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfo
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory
import dk.tv2.tv2play.utils.analytics.adobe.providers.PageTitleProvider
import dk.tv2.tv2play.utils.datastore.profile.ProfileManager
import dk.tv2.tv2play.utils.download.PlayDownloadEventsListener
import dk.tv2.tv2play.utils.download.PlayDownloader
import dk.tv2.tv2play.utils.error.ErrorProvider
import dk.tv2.tv2play.utils.formatter.ExpirationTimeFormatter
import dk.tv2.tv2play.utils.time.DatesHelper
import dk.tv2.tv2play.utils.viewmodel.BaseEntityListViewModel
import java.text.StringCharacterIterator
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Registers as a download listener at construction and unregisters in onCleared, so events reach
 * only a live view model.
 */
class DownloadsViewModel @Inject constructor(
    private val playDownloader: PlayDownloader,
    private val profileManager: ProfileManager,
    private val timeFormatter: ExpirationTimeFormatter,
    errorProvider: ErrorProvider,
    private val adobeService: AdobeService,
    icIdInfoFactory: IcIdInfoFactory,
    entityExtendedByPathUseCase: EntityExtendedByPathUseCase,
    getPageInfoUseCase: GetPageInfoUseCase,
    navigator: AppNavigator,
    pageTitleProvider: PageTitleProvider,
    uriPathProvider: UriPathProvider,
    encoder: NavigationEncoder,
    icIdAdapter: JsonAdapter<IcIdInfo>,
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
), PlayDownloadEventsListener {

    /**
     * Stays null until the first onViewResumed, so download events that arrive before then are
     * dropped by the null-safe calls below.
     */
    val initializedModel: MutableState<DownloadsInitializedModel?> = mutableStateOf(null)

    init {
        playDownloader.registerListener(this)
    }

    override fun onViewResumed() {
        // The list is rebuilt on every resume, which picks up changes made while the screen was
        // hidden, including a profile switch.
        loadDownloadList()
        trackPage()
    }

    private fun loadDownloadList() {

        val downloads = if (profileManager.isCurrentProfileRestricted())
            playDownloader.getRestrictedDownloads()
        else
            playDownloader.getDownloads()

        // Movies are keyed by their own guid and every other type by seriesGuid, so all episodes
        // of a series collapse into one entry.
        val groupBySeriesAndMovies =
            downloads.groupBy { if (it.type == ItemType.MOVIE) it.guid else it.seriesGuid }
                .filterValues { it.isNotEmpty() }

        val downloadItems = groupBySeriesAndMovies.map {
            // The first download in a group decides its type; a movie group holds only downloads
            // sharing that movie guid.
            if (it.value.isNotEmpty() && it.value[0].type == ItemType.MOVIE) {
                mapToVodDownloadItem(it.value[0])
            } else {
                val seriesName: String = it.value[0].seriesTitle
                val seriesGuid: String = it.value[0].seriesGuid
                val image: String = it.value[0].seriesImageUrl
                // The series size is the byte sum of all its episodes, formatted once, rather than
                // a sum of per-episode strings.
                val totalBytesSize: Long = it.value.sumOf { download ->
                    download.size
                }
                val size = humanReadableByteCountBin(totalBytesSize)
                val episodeItems = it.value.map { download -> mapToVodDownloadItem(download) }
                // Episodes are bucketed by seasonName, and toSortedMap orders the buckets by the
                // natural ordering of that key.
                val mapBySeasons = episodeItems.groupBy { episode -> episode.tv2DownloadItem.seasonName }.toSortedMap()

                SeriesDownloadItem(
                    title = seriesName,
                    seriesGuid = seriesGuid,
                    seasons = mapBySeasons,
                    seriesImageUrl = image,
                    size = size
                )
            }
        }

        // A later reload updates the existing model rather than replacing it, so editEnabled and
        // the object the UI holds are kept.
        if (initializedModel.value == null) {
            initializedModel.value = DownloadsInitializedModel(downloadItems)
        } else {
            initializedModel.value!!.updateDownloads(downloadItems)
        }
    }

    private fun mapToVodDownloadItem(download: Tv2Download): VodDownloadItem {
        return VodDownloadItem(
            tv2DownloadItem = download,
            expirationTime = timeFormatter.formatForDownload(download.validTill),
            progress = TimeUnit.MILLISECONDS.toSeconds(download.progressMs)
                .toFloat() / download.duration,
            size = humanReadableByteCountBin(download.size),
            offlineState = OfflineState(
                isOfflinePlaybackAllowed = true,
                downloadState = download.downloadState.toPlayDownloadState(),
                downloadProgress = 0f
            )
        )
    }

    /**
     * Converts bytes size from download to human readable size
     */
    private fun humanReadableByteCountBin(bytes: Long): String {
        // Long.MIN_VALUE has no positive counterpart, so it is clamped to MAX_VALUE before taking
        // the magnitude.
        val absB = if (bytes == Long.MIN_VALUE) Long.MAX_VALUE else Math.abs(bytes)
        if (absB < 1024) {
            // Below 1024 the raw signed count is printed, so 500 gives "500 B" and -500 gives
            // "-500 B".
            return "$bytes B"
        }
        var value = absB
        val ci = StringCharacterIterator("KMGTPE")
        var i = 40
        // Each pass shifts the magnitude right by 10 and advances the unit letter. The final
        // division by 1024.0 supplies one more step, which is why the letter starts at K.
        while (i >= 0 && absB > 0xfffccccccccccccL shr i) {
            value = value shr 10
            ci.next()
            i -= 10
        }
        // The sign of the input is reapplied, so negative sizes format with a leading minus.
        value *= java.lang.Long.signum(bytes).toLong()
        return java.lang.String.format(DatesHelper.DEFAULT_LOCALE, "%.1f %cB", value / 1024.0, ci.current())
    }

    override val path: String = "Downloads"

    override fun onDownloadStarted(id: String) {
        // Events for unknown ids or events before the first load have no effect. Start, stop and
        // error reset progress to 0, and completion sets it to 1.
        initializedModel.value?.updateDownloadState(id, 0f, DownloadState.IN_PROGRESS)
    }

    override fun onDownloadCompleted(id: String) {
        initializedModel.value?.updateDownloadState(id, 1f, DownloadState.DONE)
    }

    override fun onDownloadProgressUpdate(id: String, progress: Float) {
        initializedModel.value?.updateDownloadState(id, progress, DownloadState.IN_PROGRESS)
    }

    override fun onDownloadError(id: String, throwable: Throwable) {
        initializedModel.value?.updateDownloadState(id, 0f, DownloadState.FAILED)
    }

    override fun onDownloadStopped(id: String) {
        initializedModel.value?.updateDownloadState(id, 0f, DownloadState.IDLE)
    }

    private fun trackPage() {
        adobeService.trackDownloadsPage()
    }

    override fun onCleared() {
        playDownloader.unregisterListener(this)
        super.onCleared()
    }

    /**
     * An inner class that uses the outer playDownloader and the base class's playDownload and
     * openDownloadDetails.
     */
    inner class DownloadsInitializedModel(downloads: List<DownloadItem>) {
        /**
         * Compose observes assignment to this property, so changes must replace the list reference
         * rather than mutate it.
         */
        var downloads: List<DownloadItem> by mutableStateOf(downloads)

        var editEnabled: Boolean by mutableStateOf(false)

        fun updateDownloads(downloads: List<DownloadItem>) {
            this.downloads = downloads
        }

        fun onPlayClicked(downloadItem: VodDownloadItem) {
            // Only finished downloads start playback; clicks in any other state are ignored.
            if (downloadItem.offlineState.downloadState == DownloadState.DONE)
                playDownload(downloadItem.tv2DownloadItem)
        }

        fun onModifyClicked(downloadItem: VodDownloadItem) {
            when (downloadItem.offlineState.downloadState) {
                // Pause or resume depends on the current state: IN_PROGRESS pauses, and any state
                // other than DONE resumes.
                DownloadState.IN_PROGRESS -> playDownloader.pauseDownload(downloadItem.tv2DownloadItem.guid)
                DownloadState.DONE -> {} // Not necessary to resume since it is already downloaded
                else -> playDownloader.resumeDownload(downloadItem)
            }
        }

        fun onRemoveClicked(downloadItem: VodDownloadItem) {
            playDownloader.remove(downloadItem.tv2DownloadItem)
            // Episode items live inside a series and are not in the top-level list, so removing
            // one leaves the list unchanged until the next reload.
            if (downloads.contains(downloadItem)) {
                val remainingDownloads = downloads.toMutableList()
                remainingDownloads.remove(downloadItem)
                updateDownloads(remainingDownloads)
            }
        }

        fun onRemoveClicked(downloadItem: SeriesDownloadItem) {
            // Every episode in every season is removed from the downloader before the series entry
            // is dropped from the list.
            downloadItem.seasons.flatMap { it.value }
                .forEach { playDownloader.remove(it.tv2DownloadItem) }
            val remainingDownloads = downloads.toMutableList()
            remainingDownloads.remove(downloadItem)
            updateDownloads(remainingDownloads)
        }

        fun onSeriesClicked(seriesDownloadItem: SeriesDownloadItem) {
            openDownloadDetails(seriesDownloadItem.seriesGuid)
        }

        fun updateDownloadState(id: String, progress: Float, state: DownloadState) {
            // Top-level movies are searched first, then episodes inside each series; the first
            // guid match wins.
            val downloadItem = findIfMovie(id) ?: findIfEpisode(id)
            // Mutates the found item's own state, so the list reference is unchanged and only that
            // item's observers see the update.
            downloadItem?.updateDownloadState(
                downloadItem.offlineState.copy(
                    downloadState = state,
                    downloadProgress = progress
                )
            )
        }

        private fun findIfMovie(id: String): VodDownloadItem? {
            return downloads.filterIsInstance<VodDownloadItem>().find { it.tv2DownloadItem.guid == id }
        }

        private fun findIfEpisode(id: String): VodDownloadItem? {
            val seasonsList = downloads.filterIsInstance<SeriesDownloadItem>()
                .map { it.seasons }
                .map { it.values }
                .flatten()
                .flatten()
            return seasonsList.find { it.tv2DownloadItem.guid == id }
        }

        fun onEditClicked() {
            // Toggles between normal and edit mode on each click.
            editEnabled = !editEnabled
        }
    }
}
