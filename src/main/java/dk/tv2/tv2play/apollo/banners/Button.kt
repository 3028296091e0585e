/*
 * Parcelable banner button holding a link and its text, with a blank EMPTY value.
 */
package dk.tv2.tv2play.apollo.banners

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Button(val url: String, val text: String) : Parcelable {

    companion object {
        val EMPTY = Button("", "")
    }
}
