/*
 * Lists the navigation destinations as a closed set of singleton objects, each holding a base
 * route plus a query-argument template. routeWithGraphRoute joins the two into the full route
 * pattern. The companion keys name the arguments that appear inside the braces.
 */
package dk.tv2.tv2play.ui.main

sealed class MainScreen(val route: String, val graphRoute: String) {
    object Home : MainScreen(route = "home", graphRoute = "")
    /**
     * For example, Category.routeWithGraphRoute is
     * "category?pagePath={pagePath}&pageTitle={pageTitle}&icid={icid}". The literal names here
     * spell the same text as KEY_PAGE_PATH and KEY_PAGE_TITLE.
     */
    object Category : MainScreen(route = "category", graphRoute = "?pagePath={$KEY_PAGE_PATH}&pageTitle={$KEY_PAGE_TITLE}&$KEY_ICID={$KEY_ICID}")
    object Search : MainScreen(route = "search", graphRoute = "")
    object LiveTv : MainScreen(route = "liveTv", graphRoute = "")
    object NowAndNext : MainScreen(route = "nowAndNext", graphRoute = "?$KEY_PAGE_TITLE={$KEY_PAGE_TITLE}&$KEY_ICID={$KEY_ICID}")
    object MyPage : MainScreen(route = "myPage", graphRoute = "")
    object Settings : MainScreen(route = "settings", graphRoute = "")
    object Recovery : MainScreen(route = "recovery", graphRoute = "")
    object Debug : MainScreen(route = "debug", graphRoute = "")
    object SearchAction : MainScreen(route = "searchAction", graphRoute = "")
    object ContentProvider : MainScreen(route = "contentProvider", graphRoute = "?pagePath={$KEY_PAGE_PATH}&pageTitle={$KEY_PAGE_TITLE}&$KEY_ICID={$KEY_ICID}")
    object Focus : MainScreen(route = "focus", graphRoute = "?pagePath={$KEY_PAGE_PATH}&$KEY_ICID={$KEY_ICID}")
    object Favorites : MainScreen(route = "favorites", graphRoute = "?$KEY_ICID={$KEY_ICID}")
    object News : MainScreen(route = "news", graphRoute = "?$KEY_ICID={$KEY_ICID}")
    object Sport : MainScreen(route = "sport", graphRoute = "?$KEY_ICID={$KEY_ICID}")
    object Kids : MainScreen(route = "kids", graphRoute = "")
    object KidsHome : MainScreen(route = "kidsHome", graphRoute = "")
    object Downloads : MainScreen(route = "downloads", graphRoute = "")
    object DownloadDetails : MainScreen(route = "downloadDetails", graphRoute = "?seriesGuid={$KEY_SERIES_GUID}")
    object SeeMore : MainScreen(route = "seeMore", graphRoute = "?$KEY_PAGE_ID={$KEY_PAGE_ID}&$KEY_PAGE_TITLE={$KEY_PAGE_TITLE}&$KEY_ICID={$KEY_ICID}")
    object Help : MainScreen(route = "help", graphRoute = "?$KEY_SUPPORT_URL={$KEY_SUPPORT_URL}")
    object Login : MainScreen(route = "login", graphRoute = "")

    /**
     * Rebuilt on each access. When graphRoute is empty it is the same as route, for example
     * "home".
     */
    val routeWithGraphRoute: String
        get() = route + graphRoute

    /**
     * Each placeholder in braces uses one of these names, so looking an argument up by its key
     * matches that placeholder.
     */
    companion object {
        const val KEY_PAGE_PATH = "pagePath"
        const val KEY_PAGE_TITLE = "pageTitle"
        const val KEY_PAGE_ID = "pageId"
        const val KEY_ICID = "icid"
        const val KEY_SERIES_GUID = "seriesGuid"
        const val KEY_SUPPORT_URL = "supportUrl"
    }
}
