/*
 * Supplies the content blocks a navigation graph hands to its destinations. Each property is a
 * composable lambda whose receiver is AnimatedContentScope and whose parameter is the
 * NavBackStackEntry, which matches the content slot of Navigation Compose's composable() builder.
 * Because the properties live in an object, each lambda is built once, when the object is first
 * accessed, and the same instance is reused whenever the graph is rebuilt.
 */
package dk.tv2.tv2play.ui.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import dk.tv2.tv2play.ui.categories.CategoryTabs
import dk.tv2.tv2play.ui.contentprovider.ContentProviderScreen
import dk.tv2.tv2play.ui.download.DownloadDetailsScreen
import dk.tv2.tv2play.ui.download.DownloadsScreen
import dk.tv2.tv2play.ui.explore.SearchScreen
import dk.tv2.tv2play.ui.favorites.FavoritesScreen
import dk.tv2.tv2play.ui.focus.FocusScreen
import dk.tv2.tv2play.ui.help.HelpScreen
import dk.tv2.tv2play.ui.home.HomeScreen
import dk.tv2.tv2play.ui.kids.KidsScreen
import dk.tv2.tv2play.ui.live.LiveScreen
import dk.tv2.tv2play.ui.live.NowAndNextScreen
import dk.tv2.tv2play.ui.more.SeeMoreScreen
import dk.tv2.tv2play.ui.mypage.MyPageScreen
import dk.tv2.tv2play.ui.news.NewsScreen
import dk.tv2.tv2play.ui.recovery.RecoveryScreen
import dk.tv2.tv2play.ui.search.screens.SearchActionScreen
import dk.tv2.tv2play.ui.settings.SettingsScreen
import dk.tv2.tv2play.ui.sport.SportScreen
import dk.tv2.tv2play.utils.debug.DebugMenuScreen

/**
 * Content lambdas for the main navigation graph destinations, each showing
 * its screen with default arguments.
 */
internal object MainNavigationGraphLambdas {
    
    /**
     * None of these lambdas read the back stack entry or the AnimatedContentScope receiver, so any
     * route arguments held in the entry are never passed on to the screens here.
     */
    val homeScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { HomeScreen() }
    val kidsScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { KidsScreen() }
    val liveScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { LiveScreen() }
    /**
     * SearchScreen comes from the explore package, while the search action destination below uses
     * a different composable, SearchActionScreen.
     */
    val searchScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { SearchScreen() }
    val myPageScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { MyPageScreen() }
    val searchActionScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { SearchActionScreen() }
    val categoryTabs: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { CategoryTabs() }
    val contentProviderScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { ContentProviderScreen() }
    val sportScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { SportScreen() }
    val newsScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { NewsScreen() }
    /**
     * Calls the same KidsScreen with the same defaults as kidsScreen, so both destinations show
     * identical content. They are still separate lambda instances, so editing one leaves the other
     * unchanged.
     */
    val kidsScreenSecond: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { KidsScreen() }
    val focusScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { FocusScreen() }
    val favoritesScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { FavoritesScreen() }
    val seeMoreScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { SeeMoreScreen() }
    val downloadsScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { DownloadsScreen() }
    val downloadDetailsScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { DownloadDetailsScreen() }
    val settingsScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { SettingsScreen() }
    val debugMenuScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { DebugMenuScreen() }
    val helpScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { HelpScreen() }
    val recoveryScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { RecoveryScreen() }
    /**
     * The order of properties in this object has no effect on navigation, because the graph
     * decides which route each lambda serves.
     */
    val nowAndNextScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { NowAndNextScreen() }
}
