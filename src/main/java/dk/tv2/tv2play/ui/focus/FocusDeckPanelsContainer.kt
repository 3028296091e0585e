package dk.tv2.tv2play.ui.focus

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import dk.tv2.tv2play.ui.loading.LoadingScreen
import dk.tv2.tv2play.ui.teasers.PanelsContainer

/**
 * Callers must also opt in to ExperimentalMaterialApi, because this annotation passes the
 * requirement on.
 */
@ExperimentalMaterialApi
@Composable
fun FocusDeckPanelsContainer(viewModel: FocusViewModel) {
    val model = viewModel.panelsInitializedModel.value

    // Until the model exists, only the loading screen is shown. Returning early keeps every
    // callback below from ever referring to a null model.
    if (model == null) {
        LoadingScreen()
        return
    }

    // Most callbacks go to the model, but back navigation and banner visibility go straight to the
    // view model.
    PanelsContainer(
        toolbarContent = { FocusDeckToolbar { viewModel.onBackClicked() } },
        panelListState = model.panelListState,
        triggerScroll = model.triggerScroll,
        heroAutoScrollEnabled = model.heroAutoScrollEnabled,
        scrollToTop = model.scrollToTop,
        userRefreshRequest = model.refreshing,
        onUserRefreshRequest = { model.onRefresh() },
        onBannersVisible = viewModel::onBannersVisible,
        onSeeMoreClicked = { panelListItem, panelIndex -> model.onSeeMoreClicked(panelListItem, panelIndex) },
        onHeroTeaserDragged = { model.onHeroTeaserDragged() },
        onFeaturedTeaserClicked = { panelListItem, panelIndex, entityListItem, entityIndex ->
            model.onTeaserClicked(panelListItem, panelIndex, entityListItem, entityIndex)
        },
        onFeaturedTeaserEngaged = { _, _, _, _ -> },
        onFocusDeckTeaserClicked = { deckIndex, panelListItem, panelIndex, entityListItem, entityIndex ->
            model.onFocusDeckTeaserClicked(deckIndex, panelListItem, panelIndex, entityListItem, entityIndex)
        },
        onFocusDeckSeeMoreClicked = { focusDeckPanel -> model.onFocusDeckSeeMoreClicked(focusDeckPanel) }
    )
}
