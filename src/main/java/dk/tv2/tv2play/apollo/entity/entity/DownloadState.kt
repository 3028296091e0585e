/*
 * Download states; their declaration order fixes each constant's ordinal.
 */
package dk.tv2.tv2play.apollo.entity.entity

enum class DownloadState {
    FAILED, IDLE, NO_INFO, IN_PROGRESS, DONE
}
