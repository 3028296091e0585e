/*
 * Shows the detail panel for a single video once the view model has produced its initialized
 * model. When that model is present, its item decides whether a movie panel or a program panel is
 * drawn; both sit in a download scaffold with adaptive padding. Every button callback is a method
 * reference bound to the same model instance, so user actions go straight back to it.
 */
package dk.tv2.tv2play.ui.player.vod.single

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import dk.tv2.tv2play.ui.player.vod.VodInfoItem
import dk.tv2.tv2play.ui.player.vod.movie.MovieInfo
import dk.tv2.tv2play.ui.player.vod.program.single.ProgramInfo
import dk.tv2.tv2play.utils.compose.DownloadScaffold
import dk.tv2.tv2play.utils.compose.adaptivePaddings

@Composable
fun SingleVodScreen(viewModel: SingleVodInfoViewModel) {
    // A null value means initialization has not finished, so the screen composes nothing until it
    // has.
    val initializedModel = viewModel.initializedModel.value

    initializedModel?.let { model ->
        when (val vodInfoItem = model.vodInfoItem) {
            is VodInfoItem.MovieInfoItem -> {
                // The download state is read from the view model each time this branch composes,
                // not from the model.
                DownloadScaffold(isDownloading = viewModel.isDownloading()) {
                    Box(
                        modifier = Modifier.adaptivePaddings,
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Movies get the related movies list and the movie-specific play and
                        // related-item handlers.
                        MovieInfo(
                            movieInfo = vodInfoItem,
                            relatedMovies = model.relatedMovies,
                            onPlayClick = model::onPlayMovieClicked,
                            onCloseClick = model::onCloseClicked,
                            onShareClick = model::onShareClicked,
                            onFavoriteClick = model::onFavoriteClicked,
                            onRelatedMovieClick = model::onRelatedMovieClicked,
                            onDownloadClicked = model::onDownloadClicked
                        )
                    }
                }
            }

            is VodInfoItem.ProgramInfoItem -> {
                DownloadScaffold(isDownloading = viewModel.isDownloading()) {
                    Box(
                        modifier = Modifier.adaptivePaddings,
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Programs use the related programs list and program handlers; the close,
                        // share, favorite and download handlers are the same ones the movie branch
                        // uses.
                        ProgramInfo(
                            programItem = vodInfoItem,
                            relatedPrograms = model.relatedPrograms,
                            onPlayClick = model::onPlayProgramClicked,
                            onCloseClick = model::onCloseClicked,
                            onShareClick = model::onShareClicked,
                            onFavoriteClick = model::onFavoriteClicked,
                            onRelatedProgramClick = model::onRelatedProgramClicked,
                            onDownloadClicked = model::onDownloadClicked
                        )
                    }
                }
            }

            else -> {}
        }
    }
}
