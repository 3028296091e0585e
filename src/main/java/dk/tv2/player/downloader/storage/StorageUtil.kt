/*
 * Declares the storage operations the downloader relies on: permission handling, per-download
 * folders, and saving, reading and deleting per-download metadata and progress.
 */
package dk.tv2.player.downloader.storage

import android.app.Activity
import dk.tv2.player.downloader.model.DownloadRequest
import dk.tv2.player.downloader.model.Tv2Download

interface StorageUtil {

    fun askForStoragePermission(activity: Activity)

    fun isExternalStoragePermissionGranted(): Boolean

    fun getDownloadFolder(downloadId: String): String

    fun saveDownloadMeta(request: DownloadRequest, playDuration: Long)

    /**
     * Times are Longs; the shared-preferences implementation returns 0 when none is stored.
     */
    fun getFirstPlaybackTime(id: String): Long

    fun setFirstPlaybackTime(id: String, time: Long)

    fun getPlaybackDuration(id: String): Long

    fun updateProgress(id: String, progressMs: Long)

    fun getDownloadMeta(id: String): Tv2Download

    fun deleteDownloadMeta(id: String)
}
