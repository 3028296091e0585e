/*
 * Fans download events out synchronously to every registered listener, in list order. The observer
 * drives these methods from broadcasts, and onDownloadProgressUpdated forwards to each listener's
 * onDownloadProgressUpdate. Adding goes through the register extension, while removal drops the
 * first equal entry.
 */
package dk.tv2.player.downloader.events

import dk.tv2.player.downloader.utils.extensions.register

class DownloadEventsPromoter {
    private val listeners = mutableListOf<DownloadEventsListener>()

    fun addListener(listener: DownloadEventsListener) {
        listeners.register(listener)
    }

    fun removeListener(listener: DownloadEventsListener) {
        listeners.remove(listener)
    }

    fun onDownloaderReady() {
        listeners.forEach {
            it.onDownloaderReady()
        }
    }

    fun onDownloadStarted(id: String) {
        listeners.forEach { it.onDownloadStarted(id) }
    }

    fun onDownloadCompleted(id: String) {
        listeners.forEach { it.onDownloadCompleted(id) }
    }

    fun onDownloadProgressUpdated(id: String, progress: Float) {
        listeners.forEach { it.onDownloadProgressUpdate(id, progress) }
    }

    fun onDownloadError(id: String, error: Throwable) {
        listeners.forEach { it.onDownloadError(id, error) }
    }

    fun onDownloadStopped(id: String) {
        listeners.forEach { it.onDownloadStopped(id) }
    }
}
