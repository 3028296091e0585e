/*
 * Renders a series info panel inside PlayTheme: a teaser image next to a description, then label
 * and value rows for categories, genres, season count, episode count and parental description.
 * Each row is drawn by the private SeriesDetailsInfoTextRow helper. A row appears only when its
 * value is a non-empty list or string or a positive count, so missing data leaves no blank line.
 * The preview builds a sample SeriesInfoItem from positional arguments so the panel can be
 * rendered in the IDE.
 */
package dk.tv2.tv2play.ui.player.vod.program.series

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.player.vod.VodInfoItem
import dk.tv2.tv2play.utils.color.ColorUtils
import dk.tv2.tv2play.utils.compose.PlayRememberImagePainter

@Composable
fun SeriesDetailsInfo(series: VodInfoItem.SeriesInfoItem) {
    // The whole panel is wrapped in PlayTheme, and both the texts here and the row helper read
    // their colors and typography from it.
    PlayTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, top = 24.dp, end = 12.dp, bottom = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The header row's 8dp bottom padding plus the first info row's 8dp top padding gives
            // 16dp between the description and the first row.
            Row(
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    // Previews cannot load remote images, so a local drawable is shown instead
                    painter = if (LocalInspectionMode.current) {
                        painterResource(R.drawable.ads_image)
                    } else {
                        PlayRememberImagePainter.playRememberImagePainter(series.vodDetailsTeaserImageUrl)
                    },
                    contentDescription = null,
                    modifier = Modifier
                        .size(width = 96.dp, height = 54.dp)
                )
                Text(
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .fillMaxWidth(),
                    text = series.seriesDetailsDescription,
                    color = PlayTheme.colors.neutralWhite,
                    style = PlayTheme.typography.bodyS
                )
            }

            // joinToString uses its default ", " separator, so listOf("Drama", "Krimi") shows as
            // "Drama, Krimi". An empty list skips the row entirely.
            if (series.categories.isNotEmpty()) {
                SeriesDetailsInfoTextRow(
                    R.string.details_label_category,
                    series.categories.joinToString()
                )
            }
            if (series.genres.isNotEmpty()) {
                SeriesDetailsInfoTextRow(
                    R.string.details_label_genre,
                    series.genres.joinToString()
                )
            }
            // A count of zero or less hides the row. In the preview, 5 seasons and 8 episodes both
            // produce rows.
            if (series.seasonCount > 0) {
                SeriesDetailsInfoTextRow(
                    R.string.details_label_seasons,
                    series.seasonCount.toString()
                )
            }
            if (series.episodeCount > 0) {
                SeriesDetailsInfoTextRow(
                    R.string.details_label_episodes,
                    series.episodeCount.toString()
                )
            }
            // An empty string hides the row, so a series without a parental description shows no
            // label for it.
            if (series.parentalDescription.isNotEmpty()) {
                SeriesDetailsInfoTextRow(
                    R.string.details_label_parental_description,
                    series.parentalDescription
                )
            }
        }
    }
}

/**
 * Draws one label and value line. The label comes from a string resource in a fixed 96dp column,
 * and the value fills the remaining width. Both use the labelS style, so they share a text size.
 */
@Composable
private fun SeriesDetailsInfoTextRow(
    @StringRes label: Int,
    value: String
) {
    // The 8dp top padding separates consecutive rows and, together with the header padding,
    // separates the first row from the header.
    Row(
        modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            modifier = Modifier
                .width(96.dp),
            text = stringResource(id = label),
            color = colorResource(id = R.color.gray_500),
            style = PlayTheme.typography.labelS
        )
        Text(
            modifier = Modifier
                .padding(start = 10.dp)
                .fillMaxWidth(),
            text = value,
            color = PlayTheme.colors.neutralWhite,
            style = PlayTheme.typography.labelS
        )
    }
}

/**
 * The arguments are positional, so their order must match SeriesInfoItem's constructor. The image
 * URLs are not loaded here, because LocalInspectionMode is true in previews and the local drawable
 * is shown instead.
 */
@Preview
@Composable
fun PreviewSeriesDetailsInfo() {
    SeriesDetailsInfo(
        VodInfoItem.SeriesInfoItem(
            "2b7103d8-f366-4fef-a2ab-f7d9f058cddc",
            "https://cdn.example/f019b5ad-a126-48d0-83af-455e4d683b9c.jpg?rect=0,0,3887,2160",
            "Yellowstone",
            "https://cdn.example/c34eb8bd-d2e7-4c81-bb50-a9e38a811799.svg",
            0.5f,
            "",
            "Kræver SkyShowtime",
            ColorUtils.toHex(colorResource(R.color.play_blue)),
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
            emptyList(),
            emptyList(),
            0,
            false,
            "",
            ""
        )
    )
}
