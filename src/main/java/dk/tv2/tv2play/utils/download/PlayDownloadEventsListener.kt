/*
 * Gives every DownloadEventsListener callback an empty default body, so implementers override only
 * the events they need.
 */
package dk.tv2.tv2play.utils.download

import dk.tv2.player.downloader.events.DownloadEventsListener

interface PlayDownloadEventsListener : DownloadEventsListener {
    override fun onDownloaderReady() { /* IGNORED */ }
    override fun onDownloadProgressUpdate(id: String, progress: Float) { /* IGNORED */ }
    override fun onDownloadStarted(id: String) { /* IGNORED */ }
    override fun onDownloadStopped(id: String) { /* IGNORED */ }
    override fun onDownloadCompleted(id: String) { /* IGNORED */ }
    override fun onDownloadError(id: String, throwable: Throwable) { /* IGNORED */ }
    /**
     * These two aggregate progress callbacks are not part of DownloadEventsListener, so only code
     * that holds this interface type can call them.
     */
    fun onAllDownloadsProgressUpdate(progress: Float) { /* IGNORED */ }
    fun onAllRestrictedDownloadsProgressUpdate(progress: Float) { /* IGNORED */ }
}
