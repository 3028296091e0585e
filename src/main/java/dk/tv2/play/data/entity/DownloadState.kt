/*
 * Download states, covering failure, idle, in-progress, done and no-information cases.
 */
package dk.tv2.play.data.entity

enum class DownloadState {
    FAILED,
    IDLE,
    NO_INFO,
    IN_PROGRESS,
    DONE
}
