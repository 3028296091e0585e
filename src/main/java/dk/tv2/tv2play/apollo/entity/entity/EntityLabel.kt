/*
 * Holds a label's text and background colour as two strings and makes them Parcelable so they can
 * be passed between Android components; writeToParcel and CREATOR must handle the fields in the
 * same order, text then background colour.
 */
package dk.tv2.tv2play.apollo.entity.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Entity label entity
 */
data class EntityLabel(
    val text: String,
    val backgroundColor: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(backgroundColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EntityLabel> {
            override fun createFromParcel(parcel: Parcel): EntityLabel {
                // Reads the fields back in the order writeToParcel wrote them; the !! holds
                // because both were written from non-null strings.
                return EntityLabel(
                    text = parcel.readString()!!,
                    backgroundColor = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<EntityLabel?> {
                return arrayOfNulls(size)
            }
        }

        val EMPTY = EntityLabel(
            text = "",
            backgroundColor = ""
        )
    }
}
