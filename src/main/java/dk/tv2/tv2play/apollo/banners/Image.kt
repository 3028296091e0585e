/*
 * Holds a parcelable image url, with a shared EMPTY instance.
 */
package dk.tv2.tv2play.apollo.banners

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Image(val url: String) : Parcelable {

    companion object {
        val EMPTY = Image("")
    }
}
