/*
 * Relays download broadcasts from the local broadcast manager to a DownloadEventsPromoter.
 * startListeningForEvents registers a receiver for the actions in createIntentFilter, and
 * onReceive maps five of them to promoter calls while the rest are ignored. Progress broadcasts
 * carry no fraction, so notifyProgress looks the download up through the binder supplied by
 * setDownloadServiceBinder. While no binder is attached, progress updates are dropped.
 */
package dk.tv2.player.downloader.events

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.branovex.sdk.downloader.DownloadServiceBinder
import dk.tv2.player.downloader.error.OutOfStorageException

class DownloadEventsObserver(private val eventsPromoter: DownloadEventsPromoter) {
    /**
     * Nullable because progress can only be looked up while a service binder is attached.
     */
    private var downloadServiceBinder: DownloadServiceBinder? = null

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing id extra becomes an empty string, which is still forwarded for every
            // handled action except progress.
            val id = intent.getStringExtra("com.branovex.intent.download_id") ?: ""
            when (intent.action) {
                "com.branovex.downloads.action.started" -> {
                    eventsPromoter.onDownloadStarted(id)
                }
                "com.branovex.downloads.action.completed" -> {
                    eventsPromoter.onDownloadCompleted(id)
                }
                "com.branovex.downloads.action.storage_low" -> {
                    eventsPromoter.onDownloadError(id, OutOfStorageException())
                }
                "com.branovex.downloads.action.progress" -> {
                    // Skips the binder lookup when the broadcast carried no id.
                    if (id.isNotEmpty())
                        notifyProgress(id)
                }
                "com.branovex.downloads.action.stopped" -> {
                    eventsPromoter.onDownloadStopped(id)
                }
            }
        }
    }

    private fun notifyProgress(downloadId: String) {
        downloadServiceBinder?.apply {
            val download = findDownloadById(downloadId)
            download?.let {
                // Avoids dividing by an unknown or zero size; no progress is reported until the
                // estimate is positive.
                if (download.estimatedSize > 0) {
                    // Example: 50 of 200 gives 0.25; if the downloaded size exceeds the estimate,
                    // say 250 of 200, the value is capped at 1.0.
                    val progress = (download.downloadedSize / download.estimatedSize.toFloat()).coerceAtMost(1f)
                    eventsPromoter.onDownloadProgressUpdated(downloadId, progress)
                }
            }
        }
    }

    fun startListeningForEvents(context: Context) {
        downloadServiceBinder = downloadServiceBinder
        // Uses the app-local broadcast manager, so only broadcasts sent through it within this
        // process reach the receiver.
        LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver, createIntentFilter())
    }

    fun stopListeningForEvents(context: Context) {
        // After this, progress stays off until setDownloadServiceBinder is called again.
        downloadServiceBinder = null
        LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver)
    }

    fun setDownloadServiceBinder(downloadServiceBinder: DownloadServiceBinder) {
        this.downloadServiceBinder = downloadServiceBinder
    }

    fun clearDownloadServiceBinder() {
        downloadServiceBinder = null
    }

    @Suppress("SpellCheckingInspection")
    private fun createIntentFilter(): IntentFilter {
        // Several actions here, such as error, created and deleted, are received but have no
        // branch in onReceive.
        return IntentFilter().apply {
            addCategory("com.branovex.intent.downloads")
            addAction("com.branovex.downloads.action.error")
            addAction("com.branovex.downloads.action.stopped")
            addAction("com.branovex.downloads.action.created")
            addAction("com.branovex.downloads.action.started")
            addAction("com.branovex.downloads.action.deleted")
            addAction("com.branovex.downloads.action.completed")
            addAction("com.branovex.downloads.action.no.pending")
            addAction("com.branovex.downloads.action.storage_ok")
            addAction("com.branovex.downloads.action.storage_low")
            addAction("com.branovex.downloads.action.progress")
            addAction("com.branovex.downloads.action.path_update")
        }
    }
}
