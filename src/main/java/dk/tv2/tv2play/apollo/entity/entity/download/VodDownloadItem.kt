/*
 * Wraps one downloaded video and its display data in Compose state, so UI reading these properties
 * recomposes when they change. Callers outside the class can change only the offline state,
 * through updateDownloadState.
 */
package dk.tv2.tv2play.apollo.entity.entity.download

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import dk.tv2.play.data.entity.OfflineState
import dk.tv2.player.downloader.model.Tv2Download

@Suppress("unused")
class VodDownloadItem(tv2DownloadItem: Tv2Download, expirationTime: String, progress: Float, size: String, offlineState: OfflineState) : DownloadItem() {

    var expirationTime by mutableStateOf(expirationTime)
        private set

    var tv2DownloadItem by mutableStateOf(tv2DownloadItem)
        private set

    /**
     * The float-specific state holder keeps the progress value unboxed.
     */
    var progress by mutableFloatStateOf(progress)
        private set

    var size by mutableStateOf(size)
        private set

    var offlineState by mutableStateOf(offlineState)
        private set

    fun updateDownloadState(offlineState: OfflineState) {
        this.offlineState = offlineState
    }
}
