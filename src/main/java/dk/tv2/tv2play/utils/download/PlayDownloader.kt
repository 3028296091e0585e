/*
 * Wraps the player downloader for the app: it builds download requests from episodes, single VODs
 * or stored download items, and passes pause, remove, bind and played-progress calls through. A
 * single listener registered at construction relays every downloader event to the app's own
 * listeners. Before relaying, it records a progress fraction per guid in a shared map. That map
 * feeds the overall and restricted progress values, which are pushed to listeners after progress
 * updates, completions and removals. The map only knows downloads whose start, progress or
 * completion was seen since creation or since the last reset in onDownloadsOpened.
 */
package dk.tv2.tv2play.utils.download

import android.os.Handler
import android.os.Looper
import dk.tv2.play.data.entity.DownloadState
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.Season
import dk.tv2.player.core.utils.device.DeviceIdPersistentStorage
import dk.tv2.player.downloader.Tv2PlayerDownloader
import dk.tv2.player.downloader.events.DownloadEventsListener
import dk.tv2.player.downloader.model.DownloadRequest
import dk.tv2.player.downloader.model.ItemType
import dk.tv2.player.downloader.model.Tv2Download
import dk.tv2.player.downloader.utils.DownloadsValidator
import dk.tv2.player.ovp.OvpRequest
import dk.tv2.tv2play.apollo.entity.entity.download.VodDownloadItem
import dk.tv2.tv2play.apollo.mapper.entity.toPlayDownloadState
import dk.tv2.tv2play.ui.player.vod.VodInfoItem
import dk.tv2.tv2play.utils.extensions.getEpisodeTeaserArt
import dk.tv2.tv2play.utils.extensions.isRestricted
import dk.tv2.tv2play.utils.mapper.ParentalGuidanceMapper

class PlayDownloader(
    private val tv2PlayerDownloader: Tv2PlayerDownloader,
    private val imageDownloader: ImageDownloader,
    private val downloadsValidator: DownloadsValidator,
    private val parentalGuidanceMapper: ParentalGuidanceMapper = ParentalGuidanceMapper()
) {
    /**
     * App listeners are notified in the order they were added; a listener added twice is kept
     * twice and receives each event twice.
     */
    private val downloadListeners = mutableListOf<PlayDownloadEventsListener>()
    /**
     * Progress fraction per guid: 0 when started, 1 when completed, removed on stop or remove, so
     * stopped downloads drop out of the averages.
     */
    private val downloadProgresses = mutableMapOf<String, Float>()

    init {
        // Registered once, at construction; each callback updates the progress map before
        // forwarding, so listeners reading the totals see the new value.
        tv2PlayerDownloader.registerListener(object : DownloadEventsListener {
            override fun onDownloaderReady() {
                downloadListeners.forEach { listener -> listener.onDownloaderReady() }
            }

            override fun onDownloadStarted(id: String) {
                downloadProgresses[id] = 0f
                downloadListeners.forEach { listener -> listener.onDownloadStarted(id) }
            }

            override fun onDownloadStopped(id: String) {
                downloadProgresses.remove(id)
                downloadListeners.forEach { listener -> listener.onDownloadStopped(id) }
            }

            override fun onDownloadProgressUpdate(id: String, progress: Float) {
                downloadProgresses[id] = progress
                downloadListeners.forEach { listener -> listener.onDownloadProgressUpdate(id, progress) }

                // Overall totals are recomputed here and on completion only; start, stop and error
                // events do not push new totals.
                notifyFullDownloadProgressChange()
            }

            override fun onDownloadError(id: String, throwable: Throwable) {
                // An error leaves the progress entry in place, so a failed download keeps counting
                // at its last fraction.
                downloadListeners.forEach { listener -> listener.onDownloadError(id, throwable) }
            }

            override fun onDownloadCompleted(id: String) {
                downloadProgresses[id] = 1f
                downloadListeners.forEach { listener -> listener.onDownloadCompleted(id) }

                notifyFullDownloadProgressChange()
            }
        })
    }

    private fun notifyFullDownloadProgressChange() {
        downloadListeners.forEach { listener ->
            listener.onAllDownloadsProgressUpdate(getFullDownloadProgress())
            listener.onAllRestrictedDownloadsProgressUpdate(getFullRestrictedDownloadProgress())
        }
    }

    /**
     * Mean of all tracked fractions, e.g. entries 0.5 and 1.0 give 1.5 / 2 = 0.75; with no entries
     * the float division 0f / 0 gives NaN.
     */
    fun getFullDownloadProgress(): Float {
        val sum = downloadProgresses.values.sum()
        return sum / downloadProgresses.size
    }

    /**
     * Sums only entries whose guid belongs to a download that is not restricted, but divides by
     * the count of all tracked entries. For example, allowed A at 1.0 and restricted B at 0.5
     * gives 1.0 / 2 = 0.5.
     */
    fun getFullRestrictedDownloadProgress(): Float {
        val restrictedDownloadGuids = getRestrictedDownloads().map { it.guid }

        var sum = 0f
        downloadProgresses.forEach { (guid, progress) ->
            if (restrictedDownloadGuids.any { it == guid }) sum += progress
        }

        return sum / downloadProgresses.size
    }

    fun getDownloads(): List<Tv2Download> {
        return tv2PlayerDownloader.getDownloads()
    }

    /**
     * Falls back to NO_INFO when no download in the given list matches the guid.
     */
    fun getDownloadState(downloads: List<Tv2Download>, contentGuid: String): DownloadState {
        return downloads.firstOrNull { it.guid == contentGuid }
            ?.downloadState?.toPlayDownloadState() ?: DownloadState.NO_INFO
    }

    // Downloads that are allowed in restricted mode, i.e. not restricted themselves
    fun getRestrictedDownloads(): List<Tv2Download> {
        return getDownloads().filterNot { it.isRestricted() }
    }

    /**
     * The title gets the episode number prefix, and the image prefers the episode teaser art over
     * the presentation art; the series art is also fetched through the image downloader after the
     * request is queued.
     */
    fun download(entity: Entity.Vod.Episode, season: Season) {
        tv2PlayerDownloader.download(
            DownloadRequest(
                guid = entity.common.guid,
                title = formatEpisodeTitle(
                    episodeTitle = entity.common.title,
                    episodeNumber = entity.episodeNumber
                ),
                duration = entity.duration,
                subtitle = entity.common.presentationSubtitle,
                parentalResId = parentalGuidanceMapper.getParentalResourceId(entity.parentalGuidance.parentalRating),
                imageUrl = entity.getEpisodeTeaserArt()?.url
                    ?: entity.common.presentationArt.url,
                request = OvpRequest(entity.common.guid),
                type = ItemType.EPISODE,
                seriesTitle = entity.seriesTitle,
                seriesGuid = entity.seriesGuid,
                seriesImageUrl = entity.series.common.presentationArt.url,
                episodeDescription = entity.common.presentationDescription,
                seasonName = season.title,
                categories = entity.categories.map { it.name },
                genres = entity.genres.map { it.name }
            )
        )
        imageDownloader.downloadImage(entity.series.common.presentationArt.url)
    }

    /**
     * Movies carry no series or season data, so those request fields are empty strings, and no
     * extra image is fetched.
     */
    fun download(vod: VodInfoItem.SingleVodInfoItem) {
        tv2PlayerDownloader.download(
            DownloadRequest(
                guid = vod.guid,
                title = vod.presentationTitle,
                duration = vod.duration,
                subtitle = vod.vodInfo,
                parentalResId = vod.parentalResId,
                imageUrl = vod.teaserImageUrl,
                request = OvpRequest(vod.guid),
                type = ItemType.MOVIE,
                seriesTitle = "",
                seriesGuid = "",
                seriesImageUrl = "",
                episodeDescription = "",
                seasonName = "",
                categories = vod.categories,
                genres = vod.genres
            )
        )
    }

    /**
     * Rebuilds the request from the stored item's own fields, so the download continues under the
     * same guid and metadata.
     */
    fun resumeDownload(downloadItem: VodDownloadItem) {
        tv2PlayerDownloader.download(
            DownloadRequest(
                guid = downloadItem.tv2DownloadItem.guid,
                title = downloadItem.tv2DownloadItem.title,
                duration = downloadItem.tv2DownloadItem.duration,
                subtitle = downloadItem.tv2DownloadItem.subtitle,
                parentalResId = downloadItem.tv2DownloadItem.parentalResId,
                imageUrl = downloadItem.tv2DownloadItem.imageUrl,
                request = OvpRequest(downloadItem.tv2DownloadItem.guid),
                type = downloadItem.tv2DownloadItem.type,
                seriesTitle = downloadItem.tv2DownloadItem.seriesTitle,
                seriesGuid = downloadItem.tv2DownloadItem.seriesGuid,
                seriesImageUrl = downloadItem.tv2DownloadItem.seriesImageUrl,
                episodeDescription = downloadItem.tv2DownloadItem.episodeDescription,
                seasonName = downloadItem.tv2DownloadItem.seasonName,
                categories = downloadItem.tv2DownloadItem.categories,
                genres = downloadItem.tv2DownloadItem.genres
            )
        )
    }

    fun pauseDownload(guid: String) {
        tv2PlayerDownloader.pauseDownload(guid)
    }

    fun bindDownloader(storage: DeviceIdPersistentStorage) {
        tv2PlayerDownloader.bindDownloader(storage)
    }

    fun registerListener(listener: PlayDownloadEventsListener) {
        downloadListeners.add(listener)
    }

    fun unregisterListener(listener: PlayDownloadEventsListener) {
        downloadListeners.remove(listener)
    }

    /**
     * The local entry is dropped and the totals are pushed before the downloader removes the item,
     * so listeners get totals without it.
     */
    fun remove(tv2Download: Tv2Download) {
        downloadProgresses.remove(tv2Download.guid)
        notifyFullDownloadProgressChange()
        tv2PlayerDownloader.removeDownload(tv2Download)
    }

    fun updatePlayedProgress(id: String, progressMs: Long) {
        tv2PlayerDownloader.updateDownloadProgress(id, progressMs)
    }

    /**
     * Validation runs on the main thread after DELAY_MILLIS; each call posts its own delayed run.
     */
    fun validateDownloads() {
        Handler(Looper.getMainLooper()).postDelayed({
            downloadsValidator.validateAllDownloads()
        }, DELAY_MILLIS)
    }

    /**
     * Only when every tracked download is complete (mean exactly 1) are the entries cleared and
     * both totals reported as 0, resetting the overall indicators. An empty map gives NaN, which
     * is not 1, so nothing happens.
     */
    fun onDownloadsOpened() {
        if (getFullDownloadProgress() == 1f) {
            downloadProgresses.clear()
            downloadListeners.forEach {
                it.onAllDownloadsProgressUpdate(0f)
                it.onAllRestrictedDownloadsProgressUpdate(0f)
            }
        }
    }

    /**
     * Episode 3 titled "Pilot" becomes "3. Pilot"; a number of 0 or less leaves the title
     * unchanged.
     */
    private fun formatEpisodeTitle(
        episodeTitle: String,
        episodeNumber: Int
    ) = if (episodeNumber > 0) "$episodeNumber. $episodeTitle" else episodeTitle

    companion object {
        /**
         * Five seconds before downloads are validated.
         */
        private const val DELAY_MILLIS = 5000L
    }
}
