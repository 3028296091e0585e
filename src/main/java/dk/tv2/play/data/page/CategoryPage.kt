/*
 * Holds a category page's title, path and CategoryPageType, and can be written into a Parcel.
 */
package dk.tv2.play.data.page

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryPage (
    val title: String,
    val categoryPageType: CategoryPageType,
    val path: String
) : Parcelable {

    companion object {
        /**
         * All strings blank, but the type still defaults to POPULAR.
         */
        val EMPTY = CategoryPage("", CategoryPageType.POPULAR, "")
    }
}
