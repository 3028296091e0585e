/*
 * Remembers which bottom-navigation tab was selected so the next tab-page load can report it.
 * onMenuSelected stores the chosen tab's data under the path of the previously selected tab.
 * getTabMenuIcId hands that data out once and then resets it to IcIdData.EMPTY. The very first
 * call returns EMPTY even though home data is preset.
 */
package dk.tv2.tv2play.utils.analytics.adobe.icid

import dk.tv2.play.adobe.model.AdobePageName
import dk.tv2.play.data.panel.StructureType
import dk.tv2.tv2play.utils.compose.navigation.BottomNavigationItem
import dk.tv2.tv2play.utils.extensions.getName

class IcIdMenuFactory {
    private var isFirstLoad = true
    private var currentIcIdData = homeMenuIcIdData
    private var lastTabPath = currentIcIdData.path

    fun getTabMenuIcId(): IcIdData = consumeIcIdData()

    /**
     * A second call with no new selection in between returns EMPTY, so each tab selection is
     * reported at most once.
     */
    private fun consumeIcIdData(): IcIdData {
        if (isFirstLoad) {
            isFirstLoad = false
            return IcIdData.EMPTY
        }

        return currentIcIdData.copy().also {
            currentIcIdData = IcIdData.EMPTY
        }
    }

    fun onMenuSelected(navigationItem: BottomNavigationItem) {
        val selectedIcIdData = when(navigationItem) {
            BottomNavigationItem.HOME, BottomNavigationItem.KIDS_HOME -> homeMenuIcIdData
            BottomNavigationItem.LIVE -> liveMenuIcIdData
            BottomNavigationItem.SEARCH -> searchMenuIcIdData
            BottomNavigationItem.LOGIN, BottomNavigationItem.MY_PAGE -> profileMenuIcIdData
        }

        // The path records the tab the user left: choosing Live after Home gives Live data with
        // path "/", and lastTabPath becomes "/live". HOME and KIDS_HOME share the "/" path, as do
        // LOGIN and MY_PAGE with "/profile".
        currentIcIdData = selectedIcIdData.copy(path = lastTabPath)
        lastTabPath = selectedIcIdData.path
    }

    companion object {
        /**
         * This is the shared base for every tab: MENU_SECTION structure type and "page" teaser
         * type. The tab entries below differ only in path and presentation title.
         */
        private val menuIcIdData = IcIdData(
            structureType = StructureType.MENU_SECTION.getName(),
            teaserType = IcIdInfoFactory.TEASER_TYPE_PAGE
        )

        private val homeMenuIcIdData = menuIcIdData.copy(
            path = "/",
            presentationTitle = AdobePageName.HOME.customName
        )

        private val liveMenuIcIdData = menuIcIdData.copy(
            path = "/live",
            presentationTitle = AdobePageName.LIVE.customName
        )

        private val searchMenuIcIdData = menuIcIdData.copy(
            path = "/soeg",
            presentationTitle = AdobePageName.SEARCH.customName
        )

        private val profileMenuIcIdData = menuIcIdData.copy(
            path = "/profile",
            presentationTitle = AdobePageName.PROFILE.customName
        )
    }
}
