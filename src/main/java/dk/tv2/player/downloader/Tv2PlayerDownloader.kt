/*
 * Manages offline video downloads through a bound download service: it starts, resumes, pauses,
 * removes and lists them, and pairs each service download with metadata kept in local storage.
 * bindDownloader must run first, because it builds the media lookup use case, starts event
 * listening and binds the service. The binder then arrives asynchronously through the connection
 * callback, and most other methods read it. A new download goes through a media lookup, a
 * concurrency unlock, a DRM bundle, a metadata save and the service's model callback, where tracks
 * are chosen before the download is created. Errors and readiness reach registered listeners
 * through one shared events promoter.
 */
package dk.tv2.player.downloader

import dk.tv2.player.downloader.utils.mapper.PrestoDownloadStateToTv2DownloadStateMapper.mapToTv2DownloadState
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.util.Log

import com.branovex.android.PlayerSDK
import com.branovex.android.drm.DrmConfiguration
import com.branovex.sdk.downloader.Download
import com.branovex.sdk.downloader.DownloadService
import com.branovex.sdk.downloader.DownloadServiceBinder
import com.branovex.sdk.downloader.Downloader

import dk.tv2.player.core.Tv2Player
import dk.tv2.player.core.apollo.ApolloClientWrapper
import dk.tv2.player.core.player.presto.drm.DrmConfigurationFactory
import dk.tv2.player.core.stream.video.VideoStream
import dk.tv2.player.core.utils.device.AndroidIdProvider
import dk.tv2.player.core.utils.device.DeviceIdPersistentStorage
import dk.tv2.player.core.utils.network.NetworkComponents
import dk.tv2.player.core.utils.rx.onResult
import dk.tv2.player.downloader.concurrency.DownloadConcurrencyUseCase
import dk.tv2.player.downloader.events.DownloadEventsListener
import dk.tv2.player.downloader.events.DownloadEventsObserver
import dk.tv2.player.downloader.events.DownloadEventsPromoter
import dk.tv2.player.downloader.model.DownloadRequest
import dk.tv2.player.downloader.model.Tv2Download
import dk.tv2.player.downloader.storage.DownloaderStorageUtil
import dk.tv2.player.downloader.storage.StorageUtil
import dk.tv2.player.downloader.tracks.PrestoTracksSelector
import dk.tv2.player.downloader.tracks.TracksSelector
import dk.tv2.player.downloader.usecase.DownloadMediaUseCase
import dk.tv2.player.downloader.utils.mapper.PrestoDownloadStateToTv2DownloadStateMapper

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Media lookup results are observed on scheduler, which defaults to the io scheduler, so the
 * success and error handlers run off the caller's thread.
 */
class Tv2PlayerDownloader(
    private val context: Context,
    private val downloadStorageUtil: StorageUtil,
    private val trackSelector: TracksSelector,
    private val drmFactory: DrmConfigurationFactory,
    private val concurrencyUseCase: DownloadConcurrencyUseCase,
    private val scheduler: Scheduler = Schedulers.io(),
) {

    /**
     * Convenience constructor that wires the default storage, track selector, DRM factory and
     * concurrency use case.
     */
    constructor(context: Context) : this(
        context,
        DownloaderStorageUtil(context),
        PrestoTracksSelector(),
        DrmConfigurationFactory,
        DownloadConcurrencyUseCase()
    )

    /**
     * Stays null until onServiceConnected stores a DownloadServiceBinder, and is reset on
     * disconnect, so service calls go through safe calls.
     */
    private var downloadServiceBinder: DownloadServiceBinder? = null
    private val eventsPromoter = DownloadEventsPromoter()
    private val eventsObserver = DownloadEventsObserver(eventsPromoter)
    /**
     * Stays null until bindDownloader, so loadVideoData returns null and download starts nothing
     * when called before binding.
     */
    private var downloadMediaUseCase: DownloadMediaUseCase? = null
    /**
     * Holds the media lookup subscriptions so that unbindDownloader can cancel the pending ones.
     */
    private val disposables = CompositeDisposable()

    fun bindDownloader(deviceIdStorage: DeviceIdPersistentStorage) {
        downloadMediaUseCase = DownloadMediaUseCase(
            ApolloClientWrapper(NetworkComponents.apolloClient),
            AndroidIdProvider(deviceIdStorage),
            Tv2Player.playbackCapabilities
        )
        eventsObserver.startListeningForEvents(context)
        // BIND_AUTO_CREATE creates the service if needed, but the binder only arrives later in
        // onServiceConnected, so a call made right after binding may still see it as null.
        context.bindService(
            Intent(context, DownloadService::class.java),
            downloadServiceConnection,
            Context.BIND_AUTO_CREATE
        )
    }

    /**
     * Stops event listening and unbinds with the given context; the binder field itself is only
     * cleared by onServiceDisconnected.
     */
    fun unbindDownloader(activityContext: Context) {
        eventsObserver.stopListeningForEvents(activityContext)
        activityContext.unbindService(downloadServiceConnection)
        // Pending results are cancelled here; downloads started after a later bind are delivered.
        disposables.clear()
    }

    /**
     * With no service download for the guid, it fetches stream data and prepares a new download;
     * an existing one in state 2 or 4 is resumed; other states are left alone.
     */
    fun download(request: DownloadRequest) {
        val download = downloadServiceBinder?.findDownloadById(request.guid)
        if (download == null) {
            // This resolves to the private onResult with an id, so a failed lookup is reported as
            // a download error for request.guid.
            loadVideoData(request)?.onResult(request.guid) { videoStream ->
                unlockConcurrency(videoStream)
                prepareDownload(request, videoStream, createBundle(videoStream, request))
            }
        } else if (download.state == 2 || download.state == 4) {
            // The download was found through the binder, so the binder was non-null when it was
            // read above.
            downloadServiceBinder!!.resumeDownload(request.guid)
        }
    }

    private fun unlockConcurrency(videoStream: VideoStream) {
        concurrencyUseCase.unlock(videoStream.concurrency).onResult {
            // errors from unlocking are ignored
        }
    }

    fun pauseDownload(guid: String) {
        downloadServiceBinder?.pauseDownload(guid)
    }

    /**
     * Metadata is deleted first; if no binder is bound, only the stored metadata is removed.
     */
    fun removeDownload(tv2Download: Tv2Download) {
        downloadStorageUtil.deleteDownloadMeta(tv2Download.guid)
        downloadServiceBinder?.deleteDownload(tv2Download.guid)
    }

    /**
     * For each service download, the stored metadata is overlaid with live fields from the
     * service, and entries whose title is empty are dropped; the result is an empty list when no
     * binder is bound.
     */
    fun getDownloads(): List<Tv2Download> {
        return downloadServiceBinder?.let { binder ->
            binder.downloads.map { download ->
                val headerParams = download.headerParams
                val downloadMeta = downloadStorageUtil.getDownloadMeta(download.id)
                downloadMeta.copy(
                    remoteUrl = download.remoteUrl,
                    size = getSize(download),
                    downloadState = download.state.mapToTv2DownloadState(),
                    localManifestUrl = download.localManifestUrl ?: "",
                    drmConfiguration = download.drmConfiguration ?: DrmConfiguration("", false),
                    validTill = getValidTill(download)
                )
                // filtering out downloads without a title
            }.filterTo(ArrayList()) {
                it.title.isNotEmpty()
            }
        }.orEmpty()
    }

    /**
     * If a first playback time above 0 is stored, validity is that time plus the playback
     * duration, e.g. 1000 + 172800000 = 172801000. Otherwise it falls back to the key store's
     * keyValidUntilMs for the id, and then to 0.
     */
    private fun getValidTill(download: Download): Long {
        return downloadStorageUtil.getFirstPlaybackTime(download.id).takeIf { it > 0 }?.let {
            it + downloadStorageUtil.getPlaybackDuration(download.id)
        } ?: PlayerSDK.DEFAULT_KEY_STORE.get(download.id)?.keyValidUntilMs ?: 0
    }

    /**
     * Takes the larger value, e.g. estimated 500 and downloaded 620 gives 620, so the reported
     * size never drops below what has already been downloaded.
     */
    private fun getSize(download: Download) =
        if (download.estimatedSize > download.downloadedSize) download.estimatedSize else download.downloadedSize

    fun updateDownloadProgress(id: String, progressMs: Long) {
        downloadStorageUtil.updateProgress(id, progressMs)
    }

    fun registerListener(listener: DownloadEventsListener) {
        eventsPromoter.addListener(listener)
    }

    fun unregisterListener(listener: DownloadEventsListener) {
        eventsPromoter.removeListener(listener)
    }

    /**
     * Holds the stream URL and an offline DRM configuration built for this guid; prepareDownload
     * adds the id and folder later.
     */
    private fun createBundle(videoStream: VideoStream, request: DownloadRequest) = Bundle().apply {
        putString("INTENT_URL", videoStream.url)
        putParcelable("INTENT_DRM_CONFIGURATION", drmFactory.createOfflineDrm(videoStream, request.guid))
        putBoolean("INTENT_TRICKPLAY_ENABLED", false)
    }

    private fun loadVideoData(request: DownloadRequest) = downloadMediaUseCase?.getDownloadMedia(request.request.id)

    /**
     * Metadata is saved before the service prepares the model, and the onError callback deletes it
     * again when preparation fails.
     */
    private fun prepareDownload(request: DownloadRequest, videoStream: VideoStream, bundle: Bundle) {
        downloadStorageUtil.saveDownloadMeta(request, drmFactory.getPlaybackExpiration(videoStream))
        bundle.putString("INTENT_DOWNLOAD_ID", request.guid)
        bundle.putString("INTENT_DOWNLOAD_FOLDER", downloadStorageUtil.getDownloadFolder(request.guid))
        if (downloadServiceBinder != null) {
            // The callback captures request, so errors and cleanup stay keyed by this download's
            // guid.
            downloadServiceBinder?.prepareDownload(context, bundle, object : Downloader.ModelReadyCallback {
                override fun onError(exception: Exception) {
                    Log.e("TV2 download", exception.toString())
                    downloadStorageUtil.deleteDownloadMeta(request.guid)
                    eventsPromoter.onDownloadError(request.guid, exception)
                }

                override fun onModelAvailable(download: Download) {
                    // Tracks must be set on the model before createDownload, because they decide
                    // what the service will fetch.
                    download.selectedVideoTrackQuality = trackSelector.getVideoTrackQuality(download)
                    download.selectedAudioTracks = trackSelector.getAudioTracks(download)
                    download.selectedSubtitleTracks = trackSelector.getSubtitleTracks(download)
                    downloadServiceBinder?.createDownload(download, true)
                }
            })
        } else {
            // In this branch the saved metadata is kept and listeners receive no error event.
            Log.e("TV2 download", "no downloadServiceBinder available. Download wont start")
        }
    }

    private fun onError(id: String, error: Throwable) {
        eventsPromoter.onDownloadError(id, error)
    }

    /**
     * Adds an id to the extension so that a failure can be routed to onDownloadError for that
     * download; adding the subscription to disposables lets unbindDownloader cancel it.
     */
    private fun <T : Any> Single<T>.onResult(id: String, onSuccess: (T) -> Unit) {
        disposables.add(
            this.observeOn(scheduler)
                .subscribe(
                    { onSuccess(it) },
                    { onError(id, it) }
                )
        )
    }

    private val downloadServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            // The safe cast leaves the field null for a binder of another type, and in that case
            // no ready event is sent.
            downloadServiceBinder = iBinder as? DownloadServiceBinder
            downloadServiceBinder?.let {
                eventsObserver.setDownloadServiceBinder(it)
                eventsPromoter.onDownloaderReady()
            }
        }

        // Clears the observer's binder as well as the field, so later calls turn into no-ops until
        // the service reconnects.
        override fun onServiceDisconnected(componentName: ComponentName) {
            eventsObserver.clearDownloadServiceBinder()
            downloadServiceBinder = null
        }
    }
}
