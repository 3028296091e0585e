/*
 * Renders the live overview page from a LiveOverviewViewModel. Resume and pause lifecycle events
 * are passed to the view model. A loading screen shows until the view model has a panel model, and
 * after that the panel container's callbacks are routed back into that model. When a play error is
 * set, it is shown as a dialog on top.
 */
package dk.tv2.tv2play.ui.live.overview

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import dk.tv2.tv2play.ui.live.shortepg.compose.ShortEpgData
import dk.tv2.tv2play.ui.loading.LoadingScreen
import dk.tv2.tv2play.ui.teasers.PanelsContainer
import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem
import dk.tv2.tv2play.ui.teasers.mapper.PanelListItem
import dk.tv2.tv2play.utils.compose.error.ErrorDialog

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LiveOverviewScreen(viewModel: LiveOverviewViewModel) {
    // Every resume, including the first, makes the view model reload the live page and restart its
    // timer.
    LifecycleEventEffect(event = Lifecycle.Event.ON_RESUME) { viewModel.onViewResumed() }
    // The live timer runs only while the screen is resumed.
    LifecycleEventEffect(event = Lifecycle.Event.ON_PAUSE) { viewModel.onViewPaused() }
    LivePanelsContainer(viewModel)
    // This is composed after the panels, so the dialog sits over them, and nothing is shown while
    // playError is null.
    viewModel.playError?.let { ErrorDialog(it) }
}

@ExperimentalMaterialApi
@Composable
private fun LivePanelsContainer(model: LiveOverviewViewModel) {
    // The value stays null until the view model has built its panel model from a loaded page, and
    // until then only the loading screen is shown.
    val value = model.panelsInitializedModel.value
    if (value == null) {
        LoadingScreen()
    } else {
        // Every callback except onBannerVisible calls into the captured panel model, so it acts on
        // the model instance read in this composition. Banner visibility goes to the view model
        // itself.
        PanelsContainer(
            panels = value.panelListState,
            heroScrollTriggerKey = value.triggerScroll,
            heroAutoScrollEnabled = value.heroAutoScrollEnabled,
            scrollTriggerKey = value.scrollToTop,
            isRefreshing = value.refreshing,
            onSwipeToRefresh = { value.onRefresh() },
            onBannerVisible = model::onBannersVisible,
            onSeeMoreClicked = { panelListItem: PanelListItem, index: Int ->
                value.onSeeMoreClicked(panelListItem, index)
            },
            onHeroTeaserDragged = { value.onHeroTeaserDragged() },
            onTeaserClicked = { panelListItem: PanelListItem, panelIndex: Int, entityListItem: EntityListItem, entityIndex: Int ->
                value.onTeaserClicked(panelListItem, panelIndex, entityListItem, entityIndex)
            },
            onOptionsClicked = { panelListItem: PanelListItem, panelIndex: Int, entityListItem: EntityListItem, entityIndex: Int ->
                value.onOptionsClicked(panelListItem, panelIndex, entityListItem, entityIndex)
            },
            onFocusDeckTeaserClicked = { deckIndex: Int, panelListItem: PanelListItem, panelIndex: Int, entityListItem: EntityListItem, entityIndex: Int ->
                value.onFocusDeckTeaserClicked(deckIndex, panelListItem, panelIndex, entityListItem, entityIndex)
            },
            onFocusDeckSeeMoreClicked = { focusDeckPanel: PanelListItem.FocusDeckPanel ->
                value.onFocusDeckSeeMoreClicked(focusDeckPanel)
            },
            onBroadcastClicked = { panelListItem: PanelListItem.EpgViewDataPanel, panelIndex: Int, epgItem: ShortEpgData, epgIndex: Int ->
                value.onShortEpgDataClicked(panelListItem, panelIndex, epgItem, epgIndex)
            },
            contentTopPadding = 28.dp
        )
    }
}
