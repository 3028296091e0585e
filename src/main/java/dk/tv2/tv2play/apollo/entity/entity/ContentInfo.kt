/*
 * Parcelable list of Part values paired with a separator string; EMPTY has no parts and an empty
 * separator.
 */
package dk.tv2.tv2play.apollo.entity.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentInfo(
    val parts: List<Part>,
    val separator: String,

    ) : Parcelable {
    companion object {
        val EMPTY = ContentInfo(parts = emptyList(), separator = "")
    }
}
