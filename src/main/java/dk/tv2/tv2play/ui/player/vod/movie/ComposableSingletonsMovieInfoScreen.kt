/*
 * Keeps three composable lambdas as properties of an internal object, so each lambda is created
 * once and reused instead of being rebuilt at every call site. The first is a grid item header: a
 * white label taken from the details_label_others_saw string resource. The second embeds the Cast
 * framework's MediaRouteButton, an Android View, in Compose. The third calls MovieInfo with a
 * fully populated sample item, four empty movies and no-op callbacks.
 */
package dk.tv2.tv2play.ui.player.vod.movie

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.mediarouter.app.MediaRouteButton
import com.google.android.gms.cast.framework.CastButtonFactory
import dk.tv2.play.data.entity.DownloadState
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.OfflineState
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.cast.close.CastMediaRouteDialogFactory
import dk.tv2.tv2play.ui.player.vod.VodInfoItem
import dk.tv2.tv2play.utils.color.ColorUtils

internal object ComposableSingletonsMovieInfoScreen {
    /**
     * The lambda takes LazyGridItemScope as its receiver so it can be passed directly as a lazy
     * grid item's content. The receiver itself is never used in the body.
     */
    val lambda1: @Composable LazyGridItemScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.details_label_others_saw),
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 16.dp),
            color = PlayTheme.colors.neutralWhite,
            style = PlayTheme.typography.labelL,
        )
    }
    /**
     * The factory runs when AndroidView creates its view. The custom dialog factory is set on the
     * button before it is handed to CastButtonFactory for setup. Scaling to 0.6 shrinks only the
     * drawing, not the space the view takes up in layout.
     */
    val lambda2: @Composable () -> Unit = {
        AndroidView(
            factory = { context: Context ->
                return@AndroidView MediaRouteButton(context).apply {
                    dialogFactory = CastMediaRouteDialogFactory()
                    // The application context is passed here, not the context the view was created
                    // with.
                    CastButtonFactory.setUpMediaRouteButton(context.applicationContext, this)
                }
            },
            modifier = Modifier.scale(scale = 0.6f),
        )
    }
    /**
     * The sample MovieInfoItem is built with positional arguments, so each value's meaning depends
     * on the order of the constructor's parameters. Its offline state is a download in progress at
     * 0.2. The colour comes from a resource through colorResource, which only works inside
     * composition, and is then turned into a hex string. The six empty lambdas fill every
     * callback, so interacting with the sample has no effect.
     */
    val lambda3: @Composable () -> Unit = {
        MovieInfo(
            VodInfoItem.MovieInfoItem(
                "056b6ea2-a3e7-4fb5-a280-eea2c9069573",
                "https://cdn.example/35846d5b-a2de-40ce-a3e8-5a5be5ab23dd.jpg?rect=0,0,3840,2160",
                "Top Gun: Maverick",
                "https://cdn.example/c34eb8bd-d2e7-4c81-bb50-a9e38a811799.svg",
                "1 t. 2 min",
                "Kræver SkyShowtime",
                ColorUtils.toHex(colorResource(id = R.color.play_blue)),
                "Action  •  2022  •  2 t. 5 min  •  ",
                "",
                R.drawable.ic_parental_11,
                "Afspil",
                true,
                "https://cdn.example/7e83b8b8-0d13-46d6-959f-c844a737b5c3.jpg?rect=0,0,1280,1829",
                "Efter 30 års tjeneste som en af flådens bedste piloter skal Maverick træne en gruppe unge kandidater på en udfordrende mission, mens han konfronterer sine egne spøgelser fra fortiden.",
                "Udløber om 42 dage",
                0,
                false,
                OfflineState(
                    true,
                    DownloadState.IN_PROGRESS,
                    0.2f,
                ),
                "",
                emptyList(),
                emptyList(),
                0.5f,
            ),
            listOf(
                Entity.Vod.Movie.EMPTY,
                Entity.Vod.Movie.EMPTY,
                Entity.Vod.Movie.EMPTY,
                Entity.Vod.Movie.EMPTY,
            ),
            {},
            {},
            {},
            {},
            {},
            {},
        )
    }
}
