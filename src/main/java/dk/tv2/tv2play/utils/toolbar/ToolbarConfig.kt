/*
 * Holds one screen's toolbar options as an immutable value whose defaults show the bar and the
 * cast button with an empty title and no back button, radio or download editing.
 */
package dk.tv2.tv2play.utils.toolbar

import com.google.android.material.appbar.AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
import com.google.android.material.appbar.AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
import com.google.android.material.appbar.AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP

/**
 * The default scroll flags make the bar scroll off with content, come back on any reverse scroll,
 * and snap fully shown or hidden.
 */
data class ToolbarConfig(
    val title: String = "",
    val logoConfig: ToolbarLogoConfig = ToolbarLogoConfig(),
    val hasBackButton: Boolean = false,
    val searchConfig: SearchConfig = SearchConfig(),
    val isVisible: Boolean = true,
    val isCastButtonVisible: Boolean = true,
    val radioVisibility: Boolean = false,
    val isEditDownloadVisible: Boolean = false,
    val scrollFlags: Int = SCROLL_FLAG_SCROLL or SCROLL_FLAG_ENTER_ALWAYS or SCROLL_FLAG_SNAP,
    val categoriesConfig: CategoriesToolbarConfig = CategoriesToolbarConfig()
)
