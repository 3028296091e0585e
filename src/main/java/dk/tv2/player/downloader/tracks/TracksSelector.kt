/*
 * Contract for choosing which video quality, audio and subtitle track indexes of a download get
 * fetched.
 */
package dk.tv2.player.downloader.tracks

import com.branovex.sdk.downloader.Download

interface TracksSelector {
    fun getVideoTrackQuality(download: Download): Int
    fun getAudioTracks(download: Download): IntArray
    fun getSubtitleTracks(download: Download): IntArray
}
