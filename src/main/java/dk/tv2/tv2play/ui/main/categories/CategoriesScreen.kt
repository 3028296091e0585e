/*
 * Renders a full-screen categories overlay: a top row with a close button, then a lazy vertical
 * grid built from a list of panels. CategoriesScreen draws only when the view model's initialized
 * category panel model is non-null. Its teaser and see-more callbacks first forward to that model
 * and then ask the view model to dismiss the overlay. The close button only dismisses. Explore
 * category and explore channel panels become a full-width header followed by one-cell cards, while
 * every other panel type is drawn as a single full-width panel container.
 */
package dk.tv2.tv2play.ui.main.categories

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.explore.holders.ExploreCategoryItem
import dk.tv2.tv2play.ui.explore.holders.SimpleContentProviderLogoItem
import dk.tv2.tv2play.ui.main.MainActivityViewModel
import dk.tv2.tv2play.ui.teasers.PanelContainerItem
import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem
import dk.tv2.tv2play.ui.teasers.mapper.PanelListItem
import dk.tv2.tv2play.utils.compose.ScreenConfiguration
import dk.tv2.tv2play.utils.compose.buttons.MotorCircleButton

/**
 * Grid column counts chosen by getColumnCount, which picks the tablet value when the screen is a
 * tablet and the phone value otherwise.
 */
private const val PHONE_COLUMN_COUNT = 3
private const val TABLET_COLUMN_COUNT = 4

@Composable
fun CategoriesScreen(viewModel: MainActivityViewModel) {
    // When the model value is null, nothing is composed at all, not even the close button.
    viewModel.categoryPanelsInitializedModel.value?.also { model ->
        Categories(
            model.panelListState,
            onTeaserClicked = { panelListItem, panelIndex, entityListItem, entityIndex ->
                model.onTeaserClicked(panelListItem, panelIndex, entityListItem, entityIndex)
                viewModel.onCategoriesDismissRequest()
            },
            onSeeMoreClicked = { panelListItem, panelIndex ->
                model.onSeeMoreClicked(panelListItem, panelIndex)
                viewModel.onCategoriesDismissRequest()
            },
            onCloseClicked = viewModel::onCategoriesDismissRequest
        )
    }
}

/**
 * Stateless layout that takes its panels and callbacks as parameters, so the preview can drive it
 * without a view model.
 */
@Composable
private fun Categories(
    panelListItems: List<PanelListItem>,
    onTeaserClicked: (PanelListItem, Int, EntityListItem, Int) -> Unit,
    onSeeMoreClicked: (PanelListItem, Int) -> Unit,
    onCloseClicked: () -> Unit,
) {
    Column(
        modifier = Modifier.background(PlayTheme.colors.neutralMidnight),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Fills the width and aligns its content to the end, which pins the close button to the
        // trailing edge with 12dp of end padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp, end = 12.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            MotorCircleButton(onClick = onCloseClicked) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_close_logo),
                    contentDescription = null
                )
            }
        }

        // Column count feeds GridCells.Fixed, and it is also the value that maxLineSpan takes
        // inside fullSizeRow.
        val columnCount = getColumnCount()
        LazyVerticalGrid(
            columns = GridCells.Fixed(columnCount),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // panelIndex is the panel's position in panelListItems, and entityIndex is the card's
            // position within its panel. Both are passed back through onTeaserClicked and
            // onSeeMoreClicked.
            panelListItems.forEachIndexed { panelIndex, panelListItem ->
                when (panelListItem) {
                    is PanelListItem.ExploreCategoryPanel -> {
                        fullSizeRow {
                            Header(headerText = panelListItem.structureTitle)
                        }
                        panelListItem.navigationPages.forEachIndexed { entityIndex, entity ->
                            val card = entity as EntityListItem.PageListItem
                            // Each card occupies one cell. With 3 columns, a panel of 7 pages
                            // fills rows of 3, 3 and 1 cards, and the next panel's header still
                            // starts on a fresh row because it spans the whole line.
                            item(span = { GridItemSpan(1) }) {
                                ExploreCategoryItem(
                                    card.teaserImage,
                                    card.title,
                                    card.useLegacyCategoryIcons,
                                    onItemClicked = {
                                        onTeaserClicked(panelListItem, panelIndex, card, entityIndex)
                                    })
                            }
                        }
                    }

                    is PanelListItem.ExploreChannelPanel -> {
                        fullSizeRow {
                            Header(headerText = panelListItem.structureTitle)
                        }
                        panelListItem.navigationPages.forEachIndexed { entityIndex, entity ->
                            val card = entity as EntityListItem.PageListItem
                            // Same layout as the category branch, but each card shows only the
                            // teaser image, drawn as a content provider logo.
                            item(span = { GridItemSpan(1) }) {
                                SimpleContentProviderLogoItem(
                                    imageUrl = card.teaserImage,
                                    onContentProviderClicked = {
                                        onTeaserClicked(panelListItem, panelIndex, card, entityIndex)
                                    })
                            }
                        }
                    }

                    else -> {
                        // Other panels are shown as a full-width panel container with no-op extra callbacks
                        fullSizeRow {
                            // The container's own panel and index arguments are discarded in its
                            // callbacks and replaced by the outer panelListItem and panelIndex, so
                            // the reported index is the panel's position in this grid and not the
                            // fixed 0 passed here.
                            PanelContainerItem(
                                contentPadding = PaddingValues(0.dp),
                                panel = panelListItem,
                                onSeeMoreClicked = { _, _ ->
                                    onSeeMoreClicked(panelListItem, panelIndex)
                                },
                                index = 0,
                                focusDeckToolbar = {},
                                scrollTriggerKey = -1L,
                                heroAutoScrollEnabled = false,
                                onHeroTeaserDragged = {},
                                onTeaserClicked = { _, _, entityListItem, entityIndex ->
                                    onTeaserClicked(panelListItem, panelIndex, entityListItem, entityIndex)
                                },
                                onOptionsClicked = { _, _, _, _ -> },
                                onFocusTeaserClicked = { _, _, _, _, _ -> },
                                onFocusDeckSeeMoreClicked = { }
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * maxLineSpan equals the grid's current column count, so this item always takes a full row
 * regardless of phone or tablet layout.
 */
private fun LazyGridScope.fullSizeRow(
    content: @Composable LazyGridItemScope.() -> Unit,
) = item(span = { GridItemSpan(maxLineSpan) }, content = content)

/**
 * Section title for explore panels, drawn in the theme's white colour and labelL style.
 */
@Composable
internal fun Header(headerText: String) {
    Text(
        text = headerText,
        color = PlayTheme.colors.neutralWhite,
        style = PlayTheme.typography.labelL
    )
}

@Composable
private fun getColumnCount(): Int =
    if (ScreenConfiguration.isTablet()) {
        TABLET_COLUMN_COUNT
    } else {
        PHONE_COLUMN_COUNT
    }

@Preview
@Composable
fun PreviewCategories() {
    PlayTheme {
        // With an empty list, only the close button row and an empty grid are shown.
        Categories(
            panelListItems = emptyList(),
            onTeaserClicked = { _,_,_,_ -> },
            onSeeMoreClicked = { _,_ -> },
            onCloseClicked = { })
    }
}
