/*
 * Converts the download library's state into the app's coarser DownloadState, merging queued and
 * loading into a single in-progress value.
 */
@file:JvmName("DownloadStateToPlayDownloadStateMapperKt")

package dk.tv2.tv2play.apollo.mapper.entity

import dk.tv2.play.data.entity.DownloadState as PlayDownloadState
import dk.tv2.player.downloader.model.DownloadState
import dk.tv2.player.downloader.model.DownloadState.*

/**
 * Maps a DownloadState from the download library to PlayDownloadState
 */
internal fun DownloadState.toPlayDownloadState(): PlayDownloadState {
    // Every library state not named below is reported as DONE.
    return when (this) {
        STATE_IDLE -> PlayDownloadState.IDLE
        STATE_ERROR -> PlayDownloadState.FAILED
        STATE_QUEUED, STATE_LOADING -> PlayDownloadState.IN_PROGRESS
        else -> PlayDownloadState.DONE
    }
}
