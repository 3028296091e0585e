/*
 * Draws the home page's panels and its overlays from a view model. HomeScreen forwards resume and
 * pause lifecycle events to the model and draws the panel list through HomePanelsContainer. It
 * shows an options sheet while the model's options are set and an error dialog while playError is
 * set. HomePanelsContainer shows a loading screen until the view model has an initialised panels
 * model, then passes that model's state and callbacks to PanelsContainer. The hosting activity's
 * view model supplies the scroll-to-top key, which click and drag handlers reset.
 */
package dk.tv2.tv2play.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.LifecycleEventEffect
import dk.tv2.tv2play.ui.home.options.ContinueWatchingOptionsSheet
import dk.tv2.tv2play.ui.live.shortepg.compose.ShortEpgData
import dk.tv2.tv2play.ui.loading.LoadingScreen
import dk.tv2.tv2play.ui.main.MainActivityViewModel
import dk.tv2.tv2play.ui.teasers.PanelsContainer
import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem
import dk.tv2.tv2play.ui.teasers.mapper.PanelListItem
import dk.tv2.tv2play.utils.compose.error.ErrorDialog
import dk.tv2.tv2play.utils.extensions.findActivity
import dk.tv2.tv2play.utils.viewmodel.BaseEntityListViewModel

/**
 * The default model comes from Hilt and is scoped to the nearest view model store owner.
 */
@Composable
fun HomeScreen(
    model: HomeViewModel = hiltViewModel()
) {
    // Each resume calls onViewResumed first and then onResume.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        model.onViewResumed()
        model.onResume()
    }
    // The live teasers' timer runs only while the screen is resumed.
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) {
        model.onPause()
    }

    // The panels are composed before the sheet and the dialog, so those overlays come after them
    // in the composition.
    HomePanelsContainer(model)

    // The sheet is composed only while options is non-null. The details callback captures both
    // halves of the destructured pair. The other actions are passed as method references that take
    // their arguments from the sheet.
    model.options?.let {
        val (panelEntity, icIdData) = it

        ContinueWatchingOptionsSheet(
            vod = panelEntity,
            onDetailsClicked = { model.onContinueWatchingTeaserDetailsClicked(panelEntity, icIdData) },
            onMarkAsWatchedClicked = model::onMarkAsWatchedClicked,
            onRemoveOptionClicked = model::onRemoveFromContinueWatchingClicked,
            onCancelClicked = model::onOptionsCancelClicked
        )
    }

    // The dialog stays in the composition for as long as playError is non-null.
    model.playError?.let {
        ErrorDialog(
            tvPlayError = it
        )
    }
}

/**
 * Any BaseEntityListViewModel can drive this container, not only HomeViewModel.
 */
@Composable
fun HomePanelsContainer(
    viewModel: BaseEntityListViewModel,
    // Shared with the hosting activity so the scroll-to-top state is common across screens
    mainViewModel: MainActivityViewModel = hiltViewModel(LocalContext.current.findActivity() as ViewModelStoreOwner),
) {
    val initialisedModel = viewModel.panelsInitializedModel.value

    // A null initialised model means the panels are not ready yet, so only the loading screen is
    // shown.
    if (initialisedModel != null) {
        // Swipe-to-refresh and banner visibility go straight to their models. Every click,
        // see-more and drag callback first calls resetScrollToTop and then forwards its arguments
        // unchanged. A broadcast click, for example, maps to onShortEpgDataClicked.
        PanelsContainer(
            panels = initialisedModel.panelListState,
            heroScrollTriggerKey = initialisedModel.triggerScroll,
            heroAutoScrollEnabled = initialisedModel.heroAutoScrollEnabled,
            scrollTriggerKey = mainViewModel.scrollToTop,
            isRefreshing = initialisedModel.refreshing,
            onSwipeToRefresh = initialisedModel::onRefresh,
            onBannerVisible = viewModel::onBannersVisible,
            onSeeMoreClicked = { panelListItem: PanelListItem, panelIndex: Int ->
                mainViewModel.resetScrollToTop()
                initialisedModel.onSeeMoreClicked(panelListItem, panelIndex)
            },
            onHeroTeaserDragged = {
                mainViewModel.resetScrollToTop()
                initialisedModel.onHeroTeaserDragged()
            },
            onTeaserClicked = { panelListItem: PanelListItem, panelIndex: Int, entityListItem: EntityListItem, entityIndex: Int ->
                mainViewModel.resetScrollToTop()
                initialisedModel.onTeaserClicked(panelListItem, panelIndex, entityListItem, entityIndex)
            },
            onOptionsClicked = { panelListItem: PanelListItem, panelIndex: Int, entityListItem: EntityListItem, entityIndex: Int ->
                mainViewModel.resetScrollToTop()
                initialisedModel.onOptionsClicked(panelListItem, panelIndex, entityListItem, entityIndex)
            },
            onFocusDeckTeaserClicked = { deckIndex: Int, panelListItem: PanelListItem, panelIndex: Int, entityListItem: EntityListItem, entityIndex: Int ->
                mainViewModel.resetScrollToTop()
                initialisedModel.onFocusDeckTeaserClicked(deckIndex, panelListItem, panelIndex, entityListItem, entityIndex)
            },
            onFocusDeckSeeMoreClicked = { focusDeckPanel: PanelListItem.FocusDeckPanel ->
                mainViewModel.resetScrollToTop()
                initialisedModel.onFocusDeckSeeMoreClicked(focusDeckPanel)
            },
            onBroadcastClicked = { panelListItem: PanelListItem.EpgViewDataPanel, panelIndex: Int, shortEpgData: ShortEpgData, shortEpgDataIndex: Int ->
                mainViewModel.resetScrollToTop()
                initialisedModel.onShortEpgDataClicked(panelListItem, panelIndex, shortEpgData, shortEpgDataIndex)
            }
        )

    } else {
        LoadingScreen()
    }
}
