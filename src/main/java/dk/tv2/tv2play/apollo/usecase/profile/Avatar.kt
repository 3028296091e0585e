/*
 * Parcelable avatar value with id, alt text and URL; EMPTY sets all three to empty strings.
 */
package dk.tv2.tv2play.apollo.usecase.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Avatar(
    val id: String,
    val altText: String,
    val url: String,
) : Parcelable {
    companion object {
        val EMPTY = Avatar("", "", "")
    }
}
