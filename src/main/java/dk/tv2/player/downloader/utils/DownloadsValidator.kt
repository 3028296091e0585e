/*
 * Removes every download whose validTill is at or before the current time, checking each against
 * one timestamp taken before the loop.
 */
package dk.tv2.player.downloader.utils

import dk.tv2.player.downloader.Tv2PlayerDownloader

class DownloadsValidator(private val downloader: Tv2PlayerDownloader) {
    fun validateAllDownloads() {
        val now = System.currentTimeMillis()
        downloader.getDownloads().forEach { download ->
            if (download.validTill.minus(now) <= 0) {
                downloader.removeDownload(download)
            }
        }
    }
}
