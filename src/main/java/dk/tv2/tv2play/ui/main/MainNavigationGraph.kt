/*
 * Registers every top-level destination of the main screen in a single Compose NavHost and maps
 * each route to the screen or sub-graph composable that renders it. Destinations without arguments
 * register `MainScreen.X.route`. Destinations with arguments register `routeWithGraphRoute`,
 * declare each argument as a string, and read those strings back from the back stack entry before
 * passing them on as plain parameters. The caller owns the NavHostController and the start route,
 * so navigation calls made elsewhere on that controller drive which branch below is composed.
 */
package dk.tv2.tv2play.ui.main

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import dk.tv2.tv2play.ui.explore.SearchScreen
import dk.tv2.tv2play.ui.home.HomeScreen
import dk.tv2.tv2play.ui.kids.KidsScreen
import dk.tv2.tv2play.ui.live.LiveScreen
import dk.tv2.tv2play.ui.mypage.MyPageScreen
import dk.tv2.tv2play.ui.search.screens.SearchActionScreen

/**
 * The caller supplies the controller and the first route. `startDestination` must equal one of the
 * route strings registered in this graph, because NavHost resolves the start destination against
 * the destinations built below.
 */
@Composable
fun MainNavigationGraph(
    navHostController: NavHostController,
    startDestination: String
) {
    // Setting all four transition lambdas to None makes every switch instant, both on forward
    // navigation and when the back stack is popped. Removing any one of them brings back the
    // default animation for that direction only.
    NavHost(
        navHostController,
        startDestination = startDestination,
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None },
        popEnterTransition = { EnterTransition.None },
        popExitTransition = { ExitTransition.None },
    ) {
        // Besides normal navigation, an incoming URI matching this exact pattern resolves to the
        // Home destination. Home takes no arguments, so nothing is read from the link.
        composable(
            route = MainScreen.Home.route,
            deepLinks = listOf(
                navDeepLink { uriPattern = "https://streaming.example/forside" }
            )) {
            HomeScreen()
        }

        // KidsHome and Kids, registered further down, are separate routes that both render
        // KidsScreen. Navigating to either one shows the same screen under a different back stack
        // entry.
        composable(route = MainScreen.KidsHome.route) {
            KidsScreen()
        }

        composable(route = MainScreen.LiveTv.route) {
            LiveScreen()
        }

        composable(route = MainScreen.Search.route) {
            SearchScreen()
        }

        composable(route = MainScreen.MyPage.route) {
            MyPageScreen()
        }

        composable(route = MainScreen.SearchAction.route) {
            SearchActionScreen()
        }

        // Each name given to navArgument must match a placeholder in `routeWithGraphRoute`. If
        // they differ, the lookup below finds no value for that key and the Elvis fallback takes
        // over.
        composable(
            route = MainScreen.Category.routeWithGraphRoute,
            arguments = listOf(
                navArgument("pagePath") { type = NavType.StringType },
                navArgument("pageTitle") { type = NavType.StringType },
                navArgument("icid") { type = NavType.StringType }
            )) {
            // When the arguments bundle or a key is absent, the Elvis operator substitutes "". For
            // example, an entry carrying only pagePath yields pageTitle = "" and icid = "". The
            // sub-graph therefore always receives non-null strings and has to treat "" as the
            // missing case.
            val pagePath = it.arguments?.getString("pagePath") ?: ""
            val pageTitle = it.arguments?.getString("pageTitle") ?: ""
            val icid = it.arguments?.getString("icid") ?: ""
            CategoryGraph(
                pagePath = pagePath,
                pageTitle = pageTitle,
                icid = icid,
            )
        }

        // This destination declares the same three arguments as Category and extracts them the
        // same way, but hands them to ContentProviderGraph.
        composable(
            route = MainScreen.ContentProvider.routeWithGraphRoute,
            arguments = listOf(
                navArgument("pagePath") { type = NavType.StringType },
                navArgument("pageTitle") { type = NavType.StringType },
                navArgument("icid") { type = NavType.StringType }
            )) {
            val pagePath = it.arguments?.getString("pagePath") ?: ""
            val pageTitle = it.arguments?.getString("pageTitle") ?: ""
            val icid = it.arguments?.getString("icid") ?: ""
            ContentProviderGraph(
                pagePath = pagePath,
                pageTitle = pageTitle,
                icid = icid
            )
        }

        // Sport and the following News destination take only icid, so any other value in the route
        // is not read here.
        composable(
            route = MainScreen.Sport.routeWithGraphRoute,
            arguments = listOf(
                navArgument("icid") { type = NavType.StringType }
            )
        ) {
            val icid = it.arguments?.getString("icid") ?: ""
            SportGraph(
                icid = icid,
            )
        }

        composable(
            route = MainScreen.News.routeWithGraphRoute,
            arguments = listOf(
                navArgument("icid") { type = NavType.StringType }
            )
        ) {
            val icid = it.arguments?.getString("icid") ?: ""
            NewsGraph(
                icid = icid,
            )
        }

        composable(route = MainScreen.Kids.route) {
            KidsScreen()
        }

        // Focus reads pagePath and icid but declares no pageTitle argument.
        composable(
            route = MainScreen.Focus.routeWithGraphRoute,
            arguments = listOf(
                navArgument("pagePath") { type = NavType.StringType },
                navArgument("icid") { type = NavType.StringType }
            )) {
            val pagePath = it.arguments?.getString("pagePath") ?: ""
            val icid = it.arguments?.getString("icid") ?: ""
            FocusGraph(
                pagePath = pagePath,
                icid = icid,
            )
        }

        composable(
            route = MainScreen.Favorites.routeWithGraphRoute,
            arguments = listOf(
                navArgument("icid") { type = NavType.StringType }
            )) {
            val icid = it.arguments?.getString("icid") ?: ""
            FavoritesGraph(
                icid = icid,
            )
        }

        // SeeMore is identified by pageId instead of pagePath, together with a title and icid.
        composable(
            route = MainScreen.SeeMore.routeWithGraphRoute,
            arguments = listOf(
                navArgument("pageId") { type = NavType.StringType },
                navArgument("pageTitle") { type = NavType.StringType },
                navArgument("icid") { type = NavType.StringType }
            )) {
            val pageId = it.arguments?.getString("pageId") ?: ""
            val pageTitle = it.arguments?.getString("pageTitle") ?: ""
            val icid = it.arguments?.getString("icid") ?: ""
            SeeMoreGraph(
                pageId = pageId,
                pageTitle = pageTitle,
                icid = icid,
            )
        }

        composable(route = MainScreen.Downloads.route) {
            DownloadsGraph()
        }

        // The seriesGuid is forwarded unchanged. An absent value arrives as "", not null.
        composable(
            route = MainScreen.DownloadDetails.routeWithGraphRoute,
            arguments = listOf(
                navArgument("seriesGuid") { type = NavType.StringType }
            )) {
            val seriesGuid = it.arguments?.getString("seriesGuid") ?: ""
            DownloadDetailsGraph(
                seriesGuid = seriesGuid,
            )
        }

        composable(route = MainScreen.Settings.route) {
            SettingsGraph()
        }

        composable(route = MainScreen.Debug.route) {
            DebugGraph()
        }

        // The support address travels as an ordinary string argument and reaches HelpGraph as ""
        // if it is missing.
        composable(
            route = MainScreen.Help.routeWithGraphRoute,
            arguments = listOf(
                navArgument("supportUrl") { type = NavType.StringType }
            )) {
            val supportUrl = it.arguments?.getString("supportUrl") ?: ""
            HelpGraph(
                supportUrl = supportUrl,
            )
        }

        composable(route = MainScreen.Recovery.route) {
            RecoveryGraph()
        }

        // NowAndNext receives a title and icid but no page path, so any content selection happens
        // inside NowAndNextGraph.
        composable(
            route = MainScreen.NowAndNext.routeWithGraphRoute,
            arguments = listOf(
                navArgument("pageTitle") { type = NavType.StringType },
                navArgument("icid") { type = NavType.StringType }
            ),
        ) {
            val pageTitle = it.arguments?.getString("pageTitle") ?: ""
            val icid = it.arguments?.getString("icid") ?: ""
            NowAndNextGraph(
                pageTitle = pageTitle,
                icid = icid,
            )
        }
    }
}
