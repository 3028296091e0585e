/*
 * Chooses the top app bar for the main screen from the current navigation route and shows any
 * service message banner beneath it. MainTopBar gets the route string from its caller and matches
 * it against bottom navigation and MainScreen routes. It wires each bar's clicks to the view model
 * or to the navigator. Pages whose title comes from navigation get it through getPageTitle, which
 * reads the "pageTitle" argument of the current back stack entry. A route with no match shows no
 * bar, but the service message still appears.
 */
package dk.tv2.tv2play.ui.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState

import dk.tv2.tv2play.R
import dk.tv2.tv2play.navigation.AppNavigator
import dk.tv2.tv2play.ui.main.servicemessage.ServiceMessageDisplay
import dk.tv2.tv2play.utils.compose.navigation.BottomNavigationItem
import dk.tv2.tv2play.utils.toolbar.HomeTopAppBar
import dk.tv2.tv2play.utils.toolbar.KidsHomeTopAppBar
import dk.tv2.tv2play.utils.toolbar.SearchTopAppBar
import dk.tv2.tv2play.utils.toolbar.SimpleTopAppBar

@Composable
fun MainTopBar(
    viewModel: MainActivityViewModel,
    navigator: AppNavigator,
    navHostController: NavHostController,
    currentRoute: String
) {
    // Collected as State so that a new back stack entry recomposes this bar. Only the branches
    // that take their title from navigation arguments read it.
    val stateBackStackEntry = navHostController.currentBackStackEntryAsState()
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each branch matches the whole route string. Most MainScreen pages are matched as route
        // plus graphRoute joined together, so the same destination reached under any other pattern
        // falls through and shows no bar.
        when (currentRoute) {
            BottomNavigationItem.HOME.screen.route -> HomeTopAppBar(
                onCategoriesClicked = { viewModel.onCategoriesShowRequest() },
            )
            BottomNavigationItem.LIVE.screen.route -> SimpleTopAppBar(
                titleResId = R.string.live_fragment_title,
                showCastButton = viewModel.isCastButtonVisible
            )
            // The search tab and the search action route share one bar, and isSearchAction tells
            // them apart. The search action click reaches the view model only when currentRoute
            // equals MainScreen.Search.route.
            BottomNavigationItem.SEARCH.screen.route, MainScreen.SearchAction.route -> SearchTopAppBar(
                viewModel.searchQuery,
                isSearchAction = currentRoute == MainScreen.SearchAction.route,
                onSearchActionClick = {
                    if (currentRoute == MainScreen.Search.route) viewModel.onSearchButtonClicked()
                },
                onSearchInputChanged = viewModel::onTextChanged,
                onCloseSearchActionClick = { navigator.popBackStack() },
                onSaveSearchClick = viewModel::onSaveSearchClicked,
            )
            BottomNavigationItem.MY_PAGE.screen.route -> SimpleTopAppBar(
                titleResId = R.string.my_page_title_min_side,
                showCastButton = viewModel.isCastButtonVisible
            )
            // The title is read from the entry's arguments and is an empty string when none is
            // present.
            MainScreen.Category.route + MainScreen.Category.graphRoute -> {
                SimpleTopAppBar(
                    showBackButton = true,
                    title = getPageTitle(stateBackStackEntry.value),
                    onBackClick = { navigator.popBackStack() }
                )
            }
            MainScreen.Sport.route + MainScreen.Sport.graphRoute -> {
                SimpleTopAppBar(
                    titleResId = R.string.fragment_sport_title,
                    showBackButton = true,
                    onBackClick = { navigator.popBackStack() }
                )
            }
            // Only this branch shows a radio button, and its click asks the navigator to play
            // radio.
            MainScreen.News.route + MainScreen.News.graphRoute -> {
                SimpleTopAppBar(
                    titleResId = R.string.fragment_news_title,
                    showBackButton = true,
                    showCastButton = viewModel.isCastButtonVisible,
                    showRadioButton = true,
                    onRadioClick = { navigator.playRadio() },
                    onBackClick = { navigator.popBackStack() }
                )
            }
            // Matched on the bare route, without a graphRoute suffix, in the same way as Settings
            // and KidsHome below.
            MainScreen.Kids.route -> {
                SimpleTopAppBar(
                    titleResId = R.string.fragment_kids_title,
                    showBackButton = true,
                    onBackClick = { navigator.popBackStack() }
                )
            }
            MainScreen.SeeMore.route + MainScreen.SeeMore.graphRoute -> {
                SimpleTopAppBar(
                    showBackButton = true,
                    title = getPageTitle(stateBackStackEntry.value),
                    onBackClick = { navigator.popBackStack() }
                )
            }
            MainScreen.Favorites.route + MainScreen.Favorites.graphRoute -> {
                SimpleTopAppBar(
                    titleResId = R.string.favorite_title,
                    showBackButton = true,
                    onBackClick = { navigator.popBackStack() }
                )
            }
            MainScreen.Settings.route -> {
                SimpleTopAppBar(
                    titleResId = R.string.settings_title,
                    showBackButton = true,
                    onBackClick = { navigator.popBackStack() }
                )
            }
            // The kids home bar takes only the cast flag, so it shows no back button.
            MainScreen.KidsHome.route -> {
                KidsHomeTopAppBar(
                    showCastButton = viewModel.isCastButtonVisible,
                )
            }
            MainScreen.Help.route + MainScreen.Help.graphRoute -> {
                SimpleTopAppBar(
                    titleResId = R.string.help_title,
                    showBackButton = true,
                    onBackClick = { navigator.popBackStack() }
                )
            }
            MainScreen.ContentProvider.route + MainScreen.ContentProvider.graphRoute -> {
                SimpleTopAppBar(
                    showBackButton = true,
                    title = getPageTitle(stateBackStackEntry.value),
                    onBackClick = { navigator.popBackStack() }
                )
            }
            MainScreen.NowAndNext.route + MainScreen.NowAndNext.graphRoute -> {
                SimpleTopAppBar(
                    showBackButton = true,
                    title = getPageTitle(stateBackStackEntry.value),
                    onBackClick = { navigator.popBackStack() }
                )
            }
        }
        // Placed after the bar so the banner sits below it in the Column. A null message adds
        // nothing.
        val serviceMessage = viewModel.serviceMessage
        serviceMessage?.let { message ->
            ServiceMessageDisplay(message = message) { url ->
                if (!url.isNullOrBlank()) {
                    // Null or blank urls are dropped here, so the view model is only handed a
                    // non-blank url.
                    viewModel.onServiceMessageClicked(url)
                }
            }
        }
    }
}

/**
 * Returns the "pageTitle" string argument of the entry, or "" when there is no entry, the entry
 * has no arguments, or the key is missing. For example, arguments holding pageTitle = "Drama" give
 * "Drama", and an empty bundle gives "" through the default value of getString.
 */
@Composable
private fun getPageTitle(entry: NavBackStackEntry?): String {
    return when (entry?.arguments) {
        null -> ""
        else -> entry?.arguments?.getString("pageTitle", "") ?: ""
    }
}
