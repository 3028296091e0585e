/*
 * Wraps a single logo string in a Parcelable so it can travel in Android parcels, with a shared
 * EMPTY value.
 */
package dk.tv2.tv2play.apollo.entity.entity

import android.os.Parcel
import android.os.Parcelable

public data class ScalableLogo(

    val regular: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.regular)
    }

    public companion object {

        /**
         * EMPTY is a shared placeholder whose regular value is the empty string.
         */
        val EMPTY: ScalableLogo = ScalableLogo("")

        @JvmField
        val CREATOR: Parcelable.Creator<ScalableLogo> = object : Parcelable.Creator<ScalableLogo> {

            override fun createFromParcel(parcel: Parcel): ScalableLogo {
                // The `!!` throws NullPointerException if the parcel holds a null string at this
                // position.
                return ScalableLogo(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ScalableLogo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
