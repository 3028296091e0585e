/*
 * Defines the fixed set of bottom-navigation tabs, each pairing an unselected icon, a selected
 * icon and a title string resource with the MainScreen destination it maps to.
 */
package dk.tv2.tv2play.utils.compose.navigation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import dk.tv2.tv2play.R
import dk.tv2.tv2play.ui.main.MainScreen

/**
 * Entries keep declaration order, so values() and ordinal list HOME first and KIDS_HOME last.
 */
enum class BottomNavigationItem(
    @DrawableRes val drawableRes: Int,
    @DrawableRes val selectedDrawableRes: Int,
    @StringRes val titleRes: Int,
    val screen: MainScreen,
) {
    HOME(
        drawableRes = R.drawable.ic_tab_bar_icon_home,
        selectedDrawableRes = R.drawable.ic_tab_bar_icon_home_selected,
        titleRes = R.string.tab_bar_frontpage,
        screen = MainScreen.Home,
    ),
    LIVE(
        drawableRes = R.drawable.ic_tab_bar_icon_live,
        selectedDrawableRes = R.drawable.ic_tab_bar_icon_live_selected,
        titleRes = R.string.tab_bar_livetv,
        screen = MainScreen.LiveTv,
    ),
    SEARCH(
        drawableRes = R.drawable.ic_tab_bar_icon_search,
        selectedDrawableRes = R.drawable.ic_tab_bar_icon_search_selected,
        titleRes = R.string.tab_bar_search,
        screen = MainScreen.Search,
    ),
    /**
     * LOGIN and MY_PAGE use the same profile icon for both states, so selecting either shows no
     * icon change; they differ only in title and screen.
     */
    LOGIN(
        drawableRes = R.drawable.ic_tab_bar_icon_profile,
        selectedDrawableRes = R.drawable.ic_tab_bar_icon_profile,
        titleRes = R.string.tab_bar_login,
        screen = MainScreen.Login,
    ),
    MY_PAGE(
        drawableRes = R.drawable.ic_tab_bar_icon_profile,
        selectedDrawableRes = R.drawable.ic_tab_bar_icon_profile,
        titleRes = R.string.tab_bar_mypage,
        screen = MainScreen.MyPage,
    ),
    /**
     * Reuses HOME's icons and frontpage title, so it looks identical to HOME and differs only in
     * mapping to MainScreen.KidsHome.
     */
    KIDS_HOME(
        drawableRes = R.drawable.ic_tab_bar_icon_home,
        selectedDrawableRes = R.drawable.ic_tab_bar_icon_home_selected,
        titleRes = R.string.tab_bar_frontpage,
        screen = MainScreen.KidsHome,
    ),
}
