/*
 * Possible states of a download, from queued to done or error.
 */
package dk.tv2.player.downloader.model

enum class DownloadState {
    STATE_QUEUED,
    STATE_LOADING,
    STATE_ERROR,
    STATE_DONE,
    STATE_IDLE
}
