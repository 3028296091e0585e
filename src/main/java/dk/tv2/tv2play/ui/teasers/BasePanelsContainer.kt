/*
 * Renders a view model's panel list: a loading screen while panelsInitializedModel is still null,
 * and otherwise PanelsContainer wired to the model's panel state, scroll triggers, refresh flag
 * and event handlers.
 */
package dk.tv2.tv2play.ui.teasers

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import dk.tv2.tv2play.ui.loading.LoadingScreen
import dk.tv2.tv2play.utils.viewmodel.BaseEntityListViewModel

@Composable
@ExperimentalMaterialApi
fun BasePanelsContainer(
    viewModel: BaseEntityListViewModel
) {
    val panelINitializedModel = viewModel.panelsInitializedModel.value
    // Null means no panel model exists yet, so the loading screen stands in until data arrives.
    if (panelINitializedModel == null) {
        LoadingScreen()
    } else {
        PanelsContainer(
            panels = panelINitializedModel.panelListState,
            heroScrollTriggerKey = panelINitializedModel.triggerScroll,
            heroAutoScrollEnabled = panelINitializedModel.heroAutoScrollEnabled,
            scrollTriggerKey = panelINitializedModel.scrollToTop,
            isRefreshing = panelINitializedModel.refreshing,
            onSwipeToRefresh = panelINitializedModel::onRefresh,
            onBannerVisible = remember(viewModel) { viewModel::onBannersVisible },
            onSeeMoreClicked = panelINitializedModel::onSeeMoreClicked,
            onHeroTeaserDragged = panelINitializedModel::onHeroTeaserDragged,
            onTeaserClicked = panelINitializedModel::onTeaserClicked,
            onOptionsClicked = panelINitializedModel::onOptionsClicked,
            onFocusDeckTeaserClicked = panelINitializedModel::onFocusDeckTeaserClicked,
            onFocusDeckSeeMoreClicked = panelINitializedModel::onFocusDeckSeeMoreClicked,
        )
    }
}
