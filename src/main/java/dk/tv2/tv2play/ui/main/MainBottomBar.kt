/*
 * Draws the app's bottom navigation bar from the view model's item list, marks one tab as selected
 * and passes taps back to the view model. The selection is worked out again on every
 * recomposition: it starts from the view model's selectedTabIndex flow, and any item whose screen
 * route equals currentRoute takes precedence. Each tap goes to onBottomNavigationItemClicked,
 * which chooses between scrolling to the top, going back and navigating to the tapped item.
 */
package dk.tv2.tv2play.ui.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.BottomNavigation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.compose.navigation.BottomNavigationContent
import dk.tv2.tv2play.utils.compose.navigation.BottomNavigationItem

@Composable
fun MainBottomBar(
    viewModel: MainActivityViewModel,
    currentRoute: String,
    modifier: Modifier = Modifier
) {
    // Local selection state, starting at 0; the click callback below also writes to it.
    var selectedTabIndex by remember { mutableIntStateOf(0) }
    val viewModelTabIndex by viewModel.selectedTabIndex.collectAsState()
    // Copies the view model's index on every recomposition, so an index set by a click lasts only
    // until the next recomposition. A tab whose route matches currentRoute still overrides it
    // before any tab is drawn.
    selectedTabIndex = viewModelTabIndex
    // indexOfLast returns -1 when no item's route matches, so the view model's index is kept; when
    // items 1 and 3 both match, 3 is used.
    viewModel.bottomNavigationItems.indexOfLast { it.screen.route == currentRoute }
        .let { if (it >= 0) selectedTabIndex = it }
    BottomNavigation(backgroundColor = PlayTheme.colors.neutralMidnight) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(PlayTheme.colors.neutralMidnight),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            viewModel.bottomNavigationItems.forEachIndexed { index, navigationItem: BottomNavigationItem ->
                // Keep selectedTabIndex in sync with the current route
                if (navigationItem.screen.route == currentRoute) selectedTabIndex = index
                // Compared again for each item, so an item is drawn selected if the index equals
                // its position at the moment it is drawn.
                val isSelectedIndex = selectedTabIndex == index
                BottomNavigationContent(
                    navigationItem = navigationItem,
                    isSelected = isSelectedIndex,
                    avatarUrl = viewModel.profileAvatarUrl,
                    downloadProgress = viewModel.downloadProgressState,
                    onDebugButtonClicked = viewModel::onDebugMenuClicked,
                    onItemClick = {
                        onBottomNavigationItemClicked(
                            index = index,
                            navigationItem = navigationItem,
                            currentRoute = currentRoute,
                            viewModel = viewModel,
                            selectedTabIndex = selectedTabIndex
                        ) { selectedTabIndex = it }
                    },
                    onLoginButtonClick = { viewModel.onLoginTabClicked() }
                )
            }
        }
    }
}

/**
 * Re-tapping HOME or KIDS_HOME while it is already selected either scrolls to the top, when the
 * route is Home or KidsHome, or goes back, when another screen is open on top of it. Every other
 * tap navigates to the tapped item.
 */
private fun onBottomNavigationItemClicked(
    index: Int,
    navigationItem: BottomNavigationItem,
    currentRoute: String,
    viewModel: MainActivityViewModel,
    selectedTabIndex: Int,
    setSelectedTabIndex: (Int) -> Unit
) {
    val isRootTab = navigationItem == BottomNavigationItem.HOME || navigationItem == BottomNavigationItem.KIDS_HOME
    // Computed before setSelectedTabIndex changes the index, so it reflects the selection as it
    // was before this tap.
    val isSelectedIndex = selectedTabIndex == index
    // The index is set whichever branch runs.
    setSelectedTabIndex(index)
    if (isSelectedIndex && isRootTab) {
        if (currentRoute == MainScreen.Home.route || currentRoute == MainScreen.KidsHome.route) {
            viewModel.onScrollToTop()
        } else {
            viewModel.onBackClicked()
        }
    } else {
        viewModel.onNavigationItemClicked(navigationItem)
    }
}
