/*
 * Holds a title and a path that can be written into a Parcel; both default to empty strings, so
 * Link() equals EMPTY.
 */
package dk.tv2.play.data.panel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Link (
    val title: String = "",
    val path: String = ""
) : Parcelable {

    companion object {
        val EMPTY = Link("", "")
    }
}
