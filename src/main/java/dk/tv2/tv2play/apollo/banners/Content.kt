/*
 * Parcelable banner body that bundles texts, colour, label, background, video link and button, so
 * a whole banner can be passed on in one Parcelable.
 */
package dk.tv2.tv2play.apollo.banners

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Content(val header: String,
                   val synopsis: String,
                   val textColor: String,
                   val body: String,
                   val label: Label,
                   val background: Background,
                   val videoUrl: String,
                   val button: Button) : Parcelable {

    companion object {
        /**
         * Built from the other types' EMPTY values, so no nested part is ever null.
         */
        val EMPTY = Content("","","","", Label.EMPTY, Background.EMPTY, "", Button.EMPTY)
    }
}
