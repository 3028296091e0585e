/*
 * Parcelable banner background of an image and a colour string, with an EMPTY placeholder.
 */
package dk.tv2.tv2play.apollo.banners

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Background(val image: Image, val color: String) : Parcelable {

    companion object {
        val EMPTY = Background(Image.EMPTY, "")
    }
}
