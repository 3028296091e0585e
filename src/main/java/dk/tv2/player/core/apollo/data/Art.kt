/*
 * Parcelable artwork reference by URL and type, with an all-empty EMPTY placeholder.
 */
package dk.tv2.player.core.apollo.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Art(
    val url: String,
    val type: String
) : Parcelable {

    companion object {
        val EMPTY = Art("", "")
    }
}
