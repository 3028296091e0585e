/*
 * Holds one downloaded media item as an immutable value: where it comes from, what to show for it,
 * which series it belongs to, its download state, playback progress, local manifest and DRM setup.
 * Because it is Parcelable, it can be passed between Android components, and the companion
 * supplies a blank instance.
 */
package dk.tv2.player.downloader.model

import android.os.Parcelable
import com.branovex.android.drm.DrmConfiguration
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so every field,
 * including drmConfiguration, must itself be parcelable.
 */
@Parcelize
data class Tv2Download(
    val guid: String,
    val remoteUrl: String,
    val title: String,
    val subtitle: String,
    val parentalResId: Int,
    val imageUrl: String,
    val size: Long,
    val downloadState: DownloadState,
    val type: ItemType,
    val seriesTitle: String,
    val seriesGuid: String,
    val seriesImageUrl: String,
    val episodeDescription: String,
    val seasonName: String,
    val categories: List<String>,
    val genres: List<String>,
    val progressMs: Long,
    val duration: Int,
    val localManifestUrl: String,
    val drmConfiguration: Parcelable,
    val validTill: Long,
) : Parcelable {
    companion object {
        /**
         * Blank placeholder: text fields are empty, numbers are zero, parentalResId is -1, the
         * state is idle and the type is episode.
         */
        val EMPTY = Tv2Download(
            guid = "",
            remoteUrl = "",
            title = "",
            subtitle = "",
            parentalResId = -1,
            imageUrl = "",
            size = 0,
            downloadState = DownloadState.STATE_IDLE,
            type = ItemType.EPISODE,
            seriesTitle = "",
            seriesGuid = "",
            seriesImageUrl = "",
            episodeDescription = "",
            seasonName = "",
            categories = listOf(),
            genres = listOf(),
            progressMs = 0,
            duration = 0,
            localManifestUrl = "",
            drmConfiguration = DrmConfiguration("", false),
            validTill = 0,
        )
    }
}
