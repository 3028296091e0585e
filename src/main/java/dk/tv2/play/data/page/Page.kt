/*
 * Holds a page's id, title, path, teaser image, background poster and title-hidden flag, and can
 * be written into a Parcel.
 */
package dk.tv2.play.data.page

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Page(
        val id: String,
        val title: String,
        val path: String,
        val teaserImage: String = "",
        val backgroundPoster: String,
        val isTitleHidden: Boolean
) : Parcelable {

    companion object {
        /**
         * All strings blank, with the title marked hidden.
         */
        val EMPTY = Page("", "", "", "", "", true)
    }
}
