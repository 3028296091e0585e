/*
 * Wraps one Content with an id and an integer position, parceling id, then position, then the
 * content's fields inline.
 */
package dk.tv2.play.data.entity.banners

import android.os.Parcel
import android.os.Parcelable

data class Deck(
    val id: String,
    val position: Int = 0,
    val content: Content
) : Parcelable {
    companion object {
        val EMPTY = Deck("", 0, Content.EMPTY)

        @JvmField
        val CREATOR = object : Parcelable.Creator<Deck> {
            // The read order is string, int, then nested Content. The position is read directly
            // from the parcel, so the constructor default of 0 applies only to construction in
            // code.
            override fun createFromParcel(parcel: Parcel): Deck = Deck(
                parcel.readString()!!,
                parcel.readInt(),
                Content.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<Deck?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(position)
        content.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0
}
