/*
 * Builds the single status notification for a download service from the binder's current download
 * list. onDownloadEvent records the storage-low and storage-ok actions in a flag. getNotification
 * later reads that flag together with the list to choose one of four texts: the active download
 * with its queue count and progress, a storage warning, all completed, or nothing active with a
 * queue count. One Notification.Builder is created lazily and reused, so every branch overwrites
 * each field that an earlier call may have set.
 */
package dk.tv2.player.downloader

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import androidx.annotation.RequiresApi
import com.branovex.sdk.R
import com.branovex.sdk.downloader.Download
import com.branovex.sdk.downloader.DownloadNotificationProvider
import com.branovex.sdk.downloader.DownloadServiceBinder
import kotlin.math.max
import kotlin.math.min

internal class Tv2DownloadNotificationProvider(
    notificationId: Int,
    private val sharedPreferences: SharedPreferences
) : DownloadNotificationProvider(notificationId) {

    private var notificationBuilder: Notification.Builder? = null

    private var lastAction: String? = null
    private var storageLow = false

    /**
     * Returns false for a missing or empty action and for the deleted action, and true for every
     * other action; only the storage-low and storage-ok actions change state.
     */
    override fun onDownloadEvent(downloadServiceBinder: DownloadServiceBinder, intent: Intent): Boolean {
        lastAction = intent.action
        if (lastAction.isNullOrEmpty()) {
            return false
        }
        when (lastAction) {
            "com.branovex.downloads.action.deleted" -> return false
            "com.branovex.downloads.action.storage_low" -> storageLow = true
            "com.branovex.downloads.action.storage_ok" -> storageLow = false
        }
        return true
    }

    override fun getNotification(downloadServiceBinder: DownloadServiceBinder, context: Context): Notification {
        if (notificationBuilder == null) {
            // On API 26 and later the channel is created before the builder is bound to its ID;
            // older versions use the channel-less constructor.
            notificationBuilder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel(context, "content_download_channel")
                Notification.Builder(context, "content_download_channel")
            } else {
                @Suppress("DEPRECATION")
                Notification.Builder(context)
            }
        }
        val builder = notificationBuilder!!
        builder.setAutoCancel(false)
        builder.setSmallIcon(R.drawable.exo_icon_play)
        // Any exception from the binder is treated as an empty list, which, unless storageLow is
        // set, makes the notification read "All Downloads completed".
        val downloads: List<Download> = try {
            downloadServiceBinder.downloads
        } catch (e: Exception) {
            emptyList()
        }

        val activeDownload =
            getActiveDownload(downloads)
        if (activeDownload != null) {
            // The title is read from shared preferences under the download id followed by "title",
            // e.g. id "abc" reads key "abctitle".
            builder.setContentTitle("Downloading #${sharedPreferences.getString(activeDownload.id + "title","")}")
            builder.setContentText("")
            val numberOfWaitingDownload = getWaitingDownloads(downloads)
            if (numberOfWaitingDownload > 1) {
                // The waiting count includes the active download itself
                builder.setContentText("${numberOfWaitingDownload - 1} more ${if (numberOfWaitingDownload - 1 == 1) "is" else "are"} still in the queue.")
            } else {
                builder.setContentText("")
            }
            setDownloadProgress(activeDownload, builder)
            builder.setOngoing(true)
        } else {
            builder.setOngoing(false)
            builder.setProgress(0, 0, false)
            if (storageLow) {
                builder.setContentTitle("Not enough space!")
                builder.setContentText("Free up space to continue downloading")
            } else {
                // Counts every download whose state isn't 3; with three such downloads the text
                // becomes "3 are still in the queued."
                val numberOfWaitingDownload = getWaitingDownloads(downloads)
                if (numberOfWaitingDownload == 0) {
                    builder.setContentTitle("All Downloads completed")
                    builder.setContentText("")
                } else {
                    builder.setContentTitle("No Active Downloads")
                    builder.setContentText("$numberOfWaitingDownload ${getNotificationString(numberOfWaitingDownload)} still in the queued.")
                }
            }
        }
        return builder.build()
    }

    private fun getNotificationString(numberOfWaitingDownload: Int): String =
        if (numberOfWaitingDownload == 1) "is" else "are"

    private fun setDownloadProgress(activeDownload: Download, builder: Notification.Builder) {
        // Percent done, clamped to 0..100: 250 of 1000 gives 25; an estimated size of 0 gives
        // Infinity, which toInt turns into Int.MAX_VALUE and the clamp reduces to 100.
        builder.setProgress(
            100,
            max(
                0,
                min(
                    100,
                    (activeDownload.downloadedSize.toDouble() / activeDownload.estimatedSize.toDouble() * 100.0).toInt()
                )
            ),
            false
        )
    }

    private fun getActiveDownload(downloads: List<Download>): Download? {
        for (download in downloads) {
            if (download.state == 1) {
                return download
            }
        }
        return null
    }

    private fun getWaitingDownloads(downloads: List<Download>): Int {
        var count = 0
        for (download in downloads) {
            if (download.state != 3) {
                count++
            }
        }
        return count
    }

    /**
     * Called once per provider, when the builder is first created; the channel has low importance
     * with lights and vibration off.
     */
    @RequiresApi(26)
    private fun createNotificationChannel(context: Context, channelId: String) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationChannel =
            NotificationChannel(channelId, "Downloads", NotificationManager.IMPORTANCE_LOW)
        notificationChannel.description =
            "These notifications will inform you about the ongoing downloads"
        notificationChannel.enableLights(false)
        notificationChannel.enableVibration(false)
        notificationManager.createNotificationChannel(notificationChannel)
    }
}
