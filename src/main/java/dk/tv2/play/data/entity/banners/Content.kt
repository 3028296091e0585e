/*
 * Bundles a banner's text, colors, label, background, video url and button, parceling them as one
 * flat sequence. Nested Label, Background and Button values write their fields inline rather than
 * as separate parcelables.
 */
package dk.tv2.play.data.entity.banners

import android.os.Parcel
import android.os.Parcelable

data class Content(
    val header: String,
    val synopsis: String,
    val textColor: String,
    val body: String,
    val label: Label,
    val background: Background,
    val videoUrl: String,
    val button: Button
) : Parcelable {
    companion object {
        val EMPTY = Content("", "", "", "", Label.EMPTY, Background.EMPTY, "", Button.EMPTY)

        @JvmField
        val CREATOR = object : Parcelable.Creator<Content> {
            // Each argument consumes the next value in the parcel, so this list must match
            // writeToParcel step for step. Example: the label's two strings sit between body and
            // the background's image fields. Any mismatch shifts every later read.
            override fun createFromParcel(parcel: Parcel): Content = Content(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                Label.CREATOR.createFromParcel(parcel),
                Background.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                Button.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<Content?> = arrayOfNulls(size)
        }
    }

    /**
     * Nested objects are written with the same flags; their field counts determine where videoUrl
     * and the button are found on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        parcel.writeString(synopsis)
        parcel.writeString(textColor)
        parcel.writeString(body)
        label.writeToParcel(parcel, flags)
        background.writeToParcel(parcel, flags)
        parcel.writeString(videoUrl)
        button.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0
}
