/*
 * Renders ProgramInfo in the IDE preview from a hand-filled program item, so the layout can be
 * inspected without loading any data. Every callback is an empty lambda, and the series list holds
 * four Entity.Vod.Series.EMPTY entries.
 */
package dk.tv2.tv2play.ui.player.vod.program.single

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import dk.tv2.play.data.entity.DownloadState
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.OfflineState
import dk.tv2.tv2play.R
import dk.tv2.tv2play.ui.player.vod.VodInfoItem
import dk.tv2.tv2play.utils.color.ColorUtils

@Composable
@Preview
fun ProgramInfoPreview() {
    // Offline is enabled with an IN_PROGRESS download state, so the preview shows the item as it
    // looks while a download is running.
    val offlineState = OfflineState(
        isOfflineEnabled = true,
        downloadState = DownloadState.IN_PROGRESS,
        timeLeft = 0.2f
    )
    ProgramInfo(
        info = VodInfoItem.ProgramInfoItem(
            entityId = "056b6ea2-a3e7-4fb5-a280-eea2c9069573",
            imageUrl = "https://images.example/35846d5b-a2de-40ce-a3e8-5a5be5ab23dd.jpg?rect=0,0,3840,2160",
            title = "Top Gun: Maverick",
            programType = "https://images.example/c34eb8bd-d2e7-4c81-bb50-a9e38a811799.svg",
            seasons = "" +
                    "1 t. 2 min" +
                    "",
            info = "Kræver SkyShowtime",
            publicationLabel = ColorUtils.toHex(colorResource(id = R.color.play_blue)),
            metadata = "Action  •  2022  •  2 t. 5 min  •  ",
            strapline = "",
            parentalGuidanceRating = R.drawable.ic_parental_11,
            playButtonStatus = "Afspil",
            playButtonActive = true,
            brand = "",
            descriptionImageUrl = "https://images.example/7e83b8b8-0d13-46d6-959f-c844a737b5c3.jpg?rect=0,0,1280,1829",
            description = "Efter 30 års tjeneste som en af flådens bedste piloter skal Maverick træne en gruppe unge kandidater på en udfordrende mission, mens han konfronterer sine egne spøgelser fra fortiden.",
            footer = "Udløber om 42 dage",
            itemCount = 0,
            isSelected = false,
            offlineState = offlineState,
            watchProgressText = "",
            currentSeason = emptyList(),
            downloadedEpisodes = emptyList(),
            watchProgressWidth = 0.5f
        ),
        series = listOf(Entity.Vod.Series.EMPTY, Entity.Vod.Series.EMPTY, Entity.Vod.Series.EMPTY, Entity.Vod.Series.EMPTY),
        loadSeason = {},
        requestPlayButtonFocus = {},
        openLogin = {},
        playContent = {},
        showConfirmDeleteDialog = {},
        startDownload = {},
    )
}
