/*
 * Parcelable banner entry with an id, a position (0 by default) and its content.
 */
package dk.tv2.tv2play.apollo.banners

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Deck(val id: String, val position : Int = 0, val content: Content) : Parcelable {

    companion object {
        val EMPTY = Deck("",0, Content.EMPTY)
    }
}
