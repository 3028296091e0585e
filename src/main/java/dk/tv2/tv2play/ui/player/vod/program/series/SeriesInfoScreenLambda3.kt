/*
 * Builds a fixed sample state and feeds it to SeriesInfo so the screen can render with no data
 * source. One SeriesInfoItem is filled positionally with strings, a drawable id, numbers, flags
 * and lists. Three blank Episode entities are passed beside it. Every callback is a no-op, so taps
 * do nothing. Theme colors are read inside the composable call, because PlayTheme values resolve
 * only there.
 */
package dk.tv2.tv2play.ui.player.vod.program.series

import androidx.compose.runtime.Composable

import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.Season
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.player.fullscreen.related.RelatedEpisodeListItem
import dk.tv2.tv2play.ui.player.vod.VodInfoItem
import dk.tv2.tv2play.utils.color.ColorUtils

internal object SeriesInfoScreenLambda3 {
    // Sample data for previewing the series info screen
    @Composable
    operator fun invoke() {
        // All arguments are positional, so each one must match its constructor slot by order. If
        // parameters of the same type are swapped in SeriesInfoItem, the values shift silently
        // with no compile error.
        SeriesInfo(
            VodInfoItem.SeriesInfoItem(
                "2b7103d8-f366-4fef-a2ab-f7d9f058cddc",
                "https://cdn.example/f019b5ad-a126-48d0-83af-455e4d683b9c.jpg?rect=0,0,3887,2160",
                "Yellowstone",
                "https://cdn.example/c34eb8bd-d2e7-4c81-bb50-a9e38a811799.svg",
                0.5f,
                "15 min tilbage",
                "Kræver SkyShowtime",
                ColorUtils.toHex(PlayTheme.colors.brightSand),
                "Drama  •  5 sæsoner  •  ",
                R.drawable.ic_parental_15,
                "",
                "Afspil seneste",
                true,
                "Episode  •  info",
                "Kevin Costner har hovedrollen som patriarken John Dutton, der sammen med sine børn, Kayce, Beth og Jamie, gør alt, hvad han kan for at beskytte familiens ranch og formue.",
                "Kevin Costner har hovedrollen som patriarken John Dutton, der sammen med sine børn, Kayce, Beth og Jamie, gør alt, hvad han kan for at beskytte familiens ranch og formue.",
                listOf("Serier"),
                listOf("Drama"),
                5,
                8,
                "",
                "15 år",
                listOf(Season.EMPTY.copy(title = "Sæson 5"), Season.EMPTY),
                listOf(RelatedEpisodeListItem.EMPTY, RelatedEpisodeListItem.EMPTY, RelatedEpisodeListItem.EMPTY),
                0,
                false,
                "",
                ""
            ),
            listOf(Entity.Vod.Episode.EMPTY, Entity.Vod.Episode.EMPTY, Entity.Vod.Episode.EMPTY),
            {},
            {},
            {},
            { _, _ -> },
            {},
            {},
            {},
            { _, _ -> },
            {}
        )
    }
}
