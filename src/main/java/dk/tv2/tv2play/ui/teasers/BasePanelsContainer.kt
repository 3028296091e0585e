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
    // The loading screen shows until the view model has a panels model.
    if (panelINitializedModel == null) {
        LoadingScreen()
    } else {
        PanelsContainer(
            panelListState = panelINitializedModel.panelListState,
            triggerScroll = panelINitializedModel.triggerScroll,
            heroAutoScrollEnabled = panelINitializedModel.heroAutoScrollEnabled,
            scrollToTop = panelINitializedModel.scrollToTop,
            isRefreshing = panelINitializedModel.refreshing,
            onRefresh = panelINitializedModel::onRefresh,
            onBannersVisible = remember(viewModel) { viewModel::onBannersVisible },
            loadMore = panelINitializedModel::onSeeMoreClicked,
            onHeroTeaserDragged = panelINitializedModel::onHeroTeaserDragged,
            onPanelItemClick = panelINitializedModel::onTeaserClicked,
            onSeeRelatedMovielistClicked = panelINitializedModel::onOptionsClicked,
            onFocusDeckPanelItemClick = panelINitializedModel::onFocusDeckTeaserClicked,
            onFocusDeckSeeMoreClicked = panelINitializedModel::onFocusDeckSeeMoreClicked,
        )
    }
}
