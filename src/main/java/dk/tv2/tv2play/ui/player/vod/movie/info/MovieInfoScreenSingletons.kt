/*
 * Holds composable lambdas as fields of one object, so each is created once and shared by every
 * caller. One draws the label above a lazy grid item, and one embeds a Cast MediaRouteButton view
 * inside Compose. The third renders MovieInfo with fixed sample content and callbacks that do
 * nothing.
 */
package dk.tv2.tv2play.ui.player.vod.movie.info

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.mediarouter.app.MediaRouteButton
import com.google.android.gms.cast.framework.CastButtonFactory
import dk.tv2.tv2play.R
import dk.tv2.tv2play.apollo.entity.entity.DownloadState
import dk.tv2.tv2play.apollo.entity.entity.Entity
import dk.tv2.tv2play.apollo.entity.entity.OfflineState
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.cast.close.CastMediaRouteDialogFactory
import dk.tv2.tv2play.ui.player.vod.VodInfoItem
import dk.tv2.tv2play.utils.color.ColorUtils

object MovieInfoScreenSingletons {

    // Header shown above the "others also watched" grid
    internal val lambda1: @Composable LazyGridItemScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.details_label_others_saw),
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 16.dp),
            color = PlayTheme.colors.neutralWhite,
            style = PlayTheme.typography.labelL
        )
    }

    // Scaled-down cast button
    internal val lambda2: @Composable () -> Unit = {
        AndroidView(
            factory = { context ->
                MediaRouteButton(context).apply {
                    // The dialog factory is set before the button is bound to Cast, so the button
                    // opens dialogs from CastMediaRouteDialogFactory instead of its default ones;
                    // this setup runs in the factory block for each newly created button.
                    setDialogFactory(CastMediaRouteDialogFactory())
                    // Modifier.scale(0.6f) shrinks only the drawing, not the measured size, so a
                    // 48dp button looks about 29dp wide but still takes 48dp of layout.
                    CastButtonFactory.setUpMediaRouteButton(context.applicationContext, this)
                }
            },
            modifier = Modifier.scale(0.6f)
        )
    }

    // Sample data for previewing the movie info screen
    internal val lambda3: @Composable () -> Unit = @Composable {
        // The unnamed 0 and false arguments are matched by position, so they must stay directly
        // after availability; colorResource works only because this lambda runs inside
        // composition, the four Movie.EMPTY entries fill the list argument, and the six empty
        // lambdas make every callback do nothing.
        MovieInfo(
            movieInfoItem = VodInfoItem.MovieInfoItem(
                movieId = "056b6ea2-a3e7-4fb5-a280-eea2c9069573",
                backgroundUrl = "https://images.example/35846d5b-a2de-40ce-a3e8-5a5be5ab23dd.jpg?rect=0,0,3840,2160",
                title = "Top Gun: Maverick",
                iconUrl = "https://images.example/c34eb8bd-d2e7-4c81-bb50-a9e38a811799.svg",
                rating = 0.5f,
                ratingText = "1 t. 2 min",
                monetizationText = "Kræver SkyShowtime",
                labelColor = ColorUtils.toHex(colorResource(id = R.color.play_blue)),
                metaData = "Action  •  2022  •  2 t. 5 min  •  ",
                originalTitle = "",
                parentalIcon = R.drawable.ic_parental_11,
                playButtonText = "Afspil",
                available = true,
                image = "https://images.example/7e83b8b8-0d13-46d6-959f-c844a737b5c3.jpg?rect=0,0,1280,1829",
                description = "Efter 30 års tjeneste som en af flådens bedste piloter skal Maverick træne en gruppe unge kandidater på en udfordrende mission, mens han konfronterer sine egne spøgelser fra fortiden.",
                availability = "Udløber om 42 dage",
                0,
                false,
                offlineState = OfflineState(offlineAvailable = true, downloadState = DownloadState.IN_PROGRESS, progress = .2f),
                breadcrumbs = ""
            ),
            listOf(Entity.Vod.Movie.EMPTY, Entity.Vod.Movie.EMPTY, Entity.Vod.Movie.EMPTY, Entity.Vod.Movie.EMPTY),
            {},
            {},
            {},
            {},
            {},
            {}
        )
    }
}
