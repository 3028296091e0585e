/*
 * Converts the downloader's integer states 0 to 3 into DownloadState values, and turns any other
 * integer into STATE_IDLE.
 */
package dk.tv2.player.downloader.utils.mapper

import dk.tv2.player.downloader.model.DownloadState

object PrestoDownloadStateToTv2DownloadStateMapper {
    fun Int.mapToTv2DownloadState(): DownloadState = when(this) {
        0 -> DownloadState.STATE_QUEUED
        1 -> DownloadState.STATE_LOADING
        2 -> DownloadState.STATE_ERROR
        3 -> DownloadState.STATE_DONE
        else -> DownloadState.STATE_IDLE
    }
}
