/*
 * Contract for toggling navigation visibility and navigating by path string, Uri or bottom
 * navigation item.
 */
package dk.tv2.tv2play.utils.base

import android.net.Uri
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.compose.navigation.BottomNavigationItem

interface NavigationHolder {
    fun showNavigation()
    fun hideNavigation()
    /**
     * Omitted icIdData defaults to a new IcIdData().
     */
    fun navigateTo(path: String, icIdData: IcIdData = IcIdData())
    fun navigateToUri(uri: Uri)
    fun navigateToScreen(navigationItem: BottomNavigationItem)
}
