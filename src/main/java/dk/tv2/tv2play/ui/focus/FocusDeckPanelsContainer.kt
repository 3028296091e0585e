/*
 * Shows the focus-deck page. It draws a loading screen until the view model holds an initialized
 * panels model, then a panels container that takes its state from that model and forwards user
 * events back to it. Back navigation and banner visibility go to the view model itself.
 */
package dk.tv2.tv2play.ui.focus

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import dk.tv2.tv2play.ui.loading.LoadingScreen
import dk.tv2.tv2play.ui.teasers.PanelsContainer

@ExperimentalMaterialApi
@Composable
fun FocusDeckPanelsContainer(viewModel: FocusViewModel) {
    val model = viewModel.panelsInitializedModel.value

    // While no model exists there are no panels or callbacks to pass, so the loader is drawn and
    // the function returns early.
    if (model == null) {
        LoadingScreen()
        return
    }

    // After the null check, model is smart-cast to non-null, so every argument can read its
    // members directly.
    PanelsContainer(
        focusDeckToolbar = { FocusDeckToolbar { viewModel.onBackClicked() } },
        panels = model.panelListState,
        heroScrollTriggerKey = model.triggerScroll,
        heroAutoScrollEnabled = model.heroAutoScrollEnabled,
        scrollTriggerKey = model.scrollToTop,
        isRefreshing = model.refreshing,
        onSwipeToRefresh = { model.onRefresh() },
        onBannerVisible = viewModel::onBannersVisible,
        onSeeMoreClicked = { panelListItem, panelIndex -> model.onSeeMoreClicked(panelListItem, panelIndex) },
        onHeroTeaserDragged = { model.onHeroTeaserDragged() },
        onTeaserClicked = { panelListItem, panelIndex, entityListItem, entityIndex ->
            model.onTeaserClicked(panelListItem, panelIndex, entityListItem, entityIndex)
        },
        onOptionsClicked = { _, _, _, _ -> },
        onFocusDeckTeaserClicked = { deckIndex, panelListItem, panelIndex, entityListItem, entityIndex ->
            model.onFocusDeckTeaserClicked(deckIndex, panelListItem, panelIndex, entityListItem, entityIndex)
        },
        onFocusDeckSeeMoreClicked = { focusDeckPanel -> model.onFocusDeckSeeMoreClicked(focusDeckPanel) }
    )
}
