/*
 * Provides an empty factory for SeriesInfoItem, so callers set only selected text and image
 * fields.
 */
package dk.tv2.tv2play.ui.player.vod.program.series

import dk.tv2.tv2play.ui.player.vod.VodInfoItem

/**
 * Arguments are positional, so their order must track the constructor; unset fields get empty
 * strings or lists, zero, false, 0.5f or -1.
 */
fun VodInfoItem.SeriesInfoItem.Companion.empty(
    teaserImageUrl: String = "",
    presentationTitle: String = "",
    contentProviderLogoUrl: String = "",
    labelText: String = "",
    labelColor: String = "",
    seriesInfo: String = "",
    parentalImageUrl: String = "",
    titleArt: String = "",
    upcomingEpisodeText: String = ""
) = VodInfoItem.SeriesInfoItem(
    "",
    teaserImageUrl,
    presentationTitle,
    contentProviderLogoUrl,
    0.5f,
    "",
    labelText,
    labelColor,
    seriesInfo,
    -1,
    parentalImageUrl,
    "",
    false,
    "",
    "",
    "",
    emptyList(),
    emptyList(),
    0,
    0,
    titleArt,
    "",
    emptyList(),
    emptyList(),
    0,
    false,
    upcomingEpisodeText,
    ""
)
