package dk.tv2.tv2play.ui.main

import androidx.compose.runtime.Composable
import dk.tv2.tv2play.ui.categories.CategoryTabs
import dk.tv2.tv2play.ui.contentprovider.ContentProviderScreen
import dk.tv2.tv2play.ui.download.DownloadDetailsScreen
import dk.tv2.tv2play.ui.download.DownloadsScreen
import dk.tv2.tv2play.ui.favorites.FavoritesScreen
import dk.tv2.tv2play.ui.focus.FocusScreen
import dk.tv2.tv2play.ui.help.HelpScreen
import dk.tv2.tv2play.ui.live.NowAndNextScreen
import dk.tv2.tv2play.ui.more.SeeMoreScreen
import dk.tv2.tv2play.ui.news.NewsScreen
import dk.tv2.tv2play.ui.recovery.RecoveryScreen
import dk.tv2.tv2play.ui.settings.SettingsScreen
import dk.tv2.tv2play.ui.sport.SportScreen
import dk.tv2.tv2play.utils.debug.DebugMenuScreen

/**
 * The destinations of MainNavigationGraph that take route arguments. Each shows its screen; the
 * screen's view model is created for the destination's back stack entry, so it reads the same
 * arguments (pagePath, pageTitle, pageId, icid, seriesGuid, supportUrl) from its SavedStateHandle.
 */
@Composable
fun CategoryGraph(pagePath: String, pageTitle: String, icid: String) {
    CategoryTabs()
}

@Composable
fun ContentProviderGraph(pagePath: String, pageTitle: String, icid: String) {
    ContentProviderScreen()
}

@Composable
fun SportGraph(icid: String) {
    SportScreen()
}

@Composable
fun NewsGraph(icid: String) {
    NewsScreen()
}

@Composable
fun FocusGraph(pagePath: String, icid: String) {
    FocusScreen()
}

@Composable
fun FavoritesGraph(icid: String) {
    FavoritesScreen()
}

@Composable
fun SeeMoreGraph(pageId: String, pageTitle: String, icid: String) {
    SeeMoreScreen()
}

@Composable
fun DownloadsGraph() {
    DownloadsScreen()
}

@Composable
fun DownloadDetailsGraph(seriesGuid: String) {
    DownloadDetailsScreen()
}

@Composable
fun SettingsGraph() {
    SettingsScreen()
}

@Composable
fun DebugGraph() {
    DebugMenuScreen()
}

@Composable
fun HelpGraph(supportUrl: String) {
    HelpScreen()
}

@Composable
fun RecoveryGraph() {
    RecoveryScreen()
}

@Composable
fun NowAndNextGraph(pageTitle: String, icid: String) {
    NowAndNextScreen()
}
