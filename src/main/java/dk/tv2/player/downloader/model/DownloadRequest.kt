/*
 * Holds the metadata for one item to download: identity, display text, series and season context,
 * classification lists, and the Request used to fetch it.
 */
package dk.tv2.player.downloader.model

import dk.tv2.player.core.Request

data class DownloadRequest(
    val guid: String,
    val title: String,
    val duration: Int,
    val subtitle: String,
    val parentalResId: Int,
    val imageUrl: String,
    val request: Request,
    val type: ItemType,
    val seriesTitle: String,
    val seriesGuid: String,
    val seriesImageUrl: String,
    val episodeDescription: String,
    val seasonName: String,
    val categories: List<String>,
    val genres: List<String>,
)
