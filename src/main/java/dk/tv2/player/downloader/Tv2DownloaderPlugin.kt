/*
 * Assembles the downloader component: it opens private shared preferences, wraps them in the
 * notification provider with a fixed notification ID, and hands that provider to DownloaderPlugin
 * along with the parallel download limit. createComponents returns a list holding only that
 * plugin.
 */
package dk.tv2.player.downloader

import android.content.Context
import android.content.SharedPreferences
import com.branovex.sdk.downloader.DownloaderPlugin
import dk.tv2.player.core.plugin.Plugin
import dk.tv2.player.core.token.IUserCredentialsProvider
import dk.tv2.player.core.utils.device.DeviceIdPersistentStorage

internal class Tv2DownloaderPlugin : Plugin {

    companion object {
        private const val DOWNLOAD_NOTIFICATION_ID = 2233
        private const val PARALLEL_DOWNLOADS_LIMIT = 10
    }

    override fun createComponents(
        context: Context,
        userCredentialsProvider: IUserCredentialsProvider,
        deviceIdStorage: DeviceIdPersistentStorage
    ): List<Any> {
        // The notification provider reads each download's title from this store, keyed by the
        // download id followed by "title", so those titles must be written under the same file
        // name.
        val sharedPreferences: SharedPreferences = context.getSharedPreferences("dk.tv2.player.core", Context.MODE_PRIVATE)
        val notificationProvider = Tv2DownloadNotificationProvider(DOWNLOAD_NOTIFICATION_ID, sharedPreferences)
        val downloaderPlugin = DownloaderPlugin(
            notificationProvider,
            PARALLEL_DOWNLOADS_LIMIT,
            2
        )
        return listOf(downloaderPlugin)
    }
}
