/*
 * Wraps a single string as a Parcelable, written and read back as one parcel string; EMPTY wraps
 * an empty string.
 */
package dk.tv2.play.data.entity

import android.os.Parcel
import android.os.Parcelable

data class ScalableLogo(
    val regular: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ScalableLogo> {
            // The non-null assertion throws NullPointerException if the parcel holds a null string
            // at this position.
            override fun createFromParcel(source: Parcel): ScalableLogo = ScalableLogo(
                source.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<ScalableLogo?>(size)
        }
        val EMPTY = ScalableLogo("")
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(regular)
    }
}
