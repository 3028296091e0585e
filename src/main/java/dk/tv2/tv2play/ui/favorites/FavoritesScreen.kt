/*
 * Shows the user's favourites as a grid of series teasers, or an empty-state message when there
 * are none, using state read from FavoritesViewModel. Each time the screen resumes it calls
 * onViewResumed on the model. While entityItems is null no list content is drawn. An empty list
 * shows NoFavoritesContent, and a non-empty list shows FavoritesContent, whose teaser clicks go
 * back to the model with the entity and its index. A play error is shown in a dialog on top of
 * whichever of these states is showing.
 */
package dk.tv2.tv2play.ui.favorites

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import dk.tv2.play.data.entity.Entity
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.teasers.label.TeaserLabelItem
import dk.tv2.tv2play.ui.teasers.series.SeriesTeaserRowItem
import dk.tv2.tv2play.utils.compose.ScreenConfiguration
import dk.tv2.tv2play.utils.compose.buttons.MotorButtonS
import dk.tv2.tv2play.utils.compose.error.ErrorDialog
import dk.tv2.tv2play.utils.extensions.getContentProviderLogoUrl
import dk.tv2.tv2play.utils.extensions.getLabelText
import dk.tv2.tv2play.utils.extensions.getSeriesTeaserArt

@Composable
fun FavoritesScreen(model: FavoritesViewModel = hiltViewModel()) {
    // This fires on every resume, not just the first display, so the model's handler also runs
    // when the user comes back from another screen.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        model.onViewResumed()
    }

    // A null list shows neither the empty state nor the grid. That is different from an empty
    // list, which shows the empty-state message.
    model.entityItems?.let {
        if (it.isEmpty()) {
            NoFavoritesContent(
                onExploreClicked = model::onExploreClicked,
                isProfileRestricted = model.isProfileRestricted,
                showExploreOption = model.showExploreOption
            )
        } else {
            FavoritesContent(it, model::onFavoriteClicked)
        }
    }

    // This sits outside the list branch, so the dialog can appear alongside any of the three list
    // states, including when nothing else is drawn.
    model.playError?.let { ErrorDialog(it) }
}

@Composable
private fun FavoritesContent(
    entities: List<Entity>,
    onTeaserClicked: (Entity, Int) -> Unit
) {
    // The column count comes from favoritesColumnCount when this composes, and the padding and
    // horizontal spacing come from dimension resources.
    LazyVerticalGrid(
        columns = GridCells.Fixed(favoritesColumnCount()),
        contentPadding = PaddingValues(
            start = dimensionResource(id = R.dimen.content_padding_start_end),
            end = dimensionResource(id = R.dimen.content_padding_start_end),
            bottom = dimensionResource(id = R.dimen.content_padding_bottom)
        ),
        verticalArrangement = Arrangement.spacedBy(32.dp),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.default_grid_spacing))
    ) {
        // The index passed to the click handler is the entity's position in the entities list. The
        // image falls back to presentationArt when getSeriesTeaserArt returns null or has no url.
        itemsIndexed(entities) { index, entity ->
            SeriesTeaserRowItem(
                title = entity.common.presentationTitle,
                subtitle = entity.common.presentationSubtitle,
                imageUrl = entity.getSeriesTeaserArt()?.url
                    ?: entity.common.presentationArt.url,
                contentProviderLogoUrl = entity.getContentProviderLogoUrl(),
                teaserLabel = TeaserLabelItem.CustomLabel(
                    title = entity.getLabelText(LocalContext.current.resources),
                    backgroundColor = entity.common.teaser.label.backgroundColor
                ),
                fullWidth = true
            ) { onTeaserClicked(entity, index) }
        }
    }
}

@Composable
internal fun NoFavoritesContent(
    onExploreClicked: () -> Unit,
    isProfileRestricted: Boolean,
    showExploreOption: Boolean
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 32.dp, top = 56.dp, end = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.favorite_text_no_elements_title),
            color = PlayTheme.colors.neutralWhite,
            textAlign = TextAlign.Center,
            style = PlayTheme.typography.headlineXXS
        )
        Text(
            text = stringResource(id = R.string.favorite_text_no_elements_description),
            color = PlayTheme.colors.neutralWhite,
            textAlign = TextAlign.Center,
            style = PlayTheme.typography.bodyS
        )
        // The explore button is offered only to unrestricted profiles
        if (!isProfileRestricted && showExploreOption) {
            // The spacer is added only together with the button, so the description has no
            // trailing gap when the button is hidden.
            Spacer(Modifier.height(32.dp))
            MotorButtonS(
                PlayTheme.colors.primaryTv2Red,
                { onExploreClicked() }
            ) {
                Text(text = stringResource(id = R.string.favorite_button_explore))
            }
        }
    }
}

// Three columns on landscape tablets, two in landscape otherwise, one in portrait
@Composable
private fun favoritesColumnCount(): Int = when {
    // The tablet check must come first. Otherwise a landscape tablet would match the next branch
    // and get two columns instead of three.
    ScreenConfiguration.isTablet() && !ScreenConfiguration.isPortrait() -> 3
    !ScreenConfiguration.isPortrait() -> 2
    else -> 1
}

@Composable
@PreviewScreenSizes
private fun NoFavoritesContentPreview() {
    PlayTheme {
        // With showExploreOption false, this preview renders only the title and description,
        // without the explore button.
        NoFavoritesContent(
            {},
            false,
            false
        )
    }
}
