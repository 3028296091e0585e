/*
 * Callbacks for download lifecycle events; every callback except onDownloaderReady carries the
 * download id.
 */
package dk.tv2.player.downloader.events

interface DownloadEventsListener {
    fun onDownloaderReady()
    fun onDownloadStarted(id: String)
    fun onDownloadCompleted(id: String)
    fun onDownloadProgressUpdate(id: String, progress: Float)
    fun onDownloadError(id: String, throwable: Throwable)
    fun onDownloadStopped(id: String)
}
