/*
 * Holds label text and its color as parcelable strings, with a shared EMPTY instance.
 */
package dk.tv2.tv2play.apollo.banners

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Label(val text: String, val color: String) : Parcelable {

    companion object {
        val EMPTY = Label("", "")
    }
}
