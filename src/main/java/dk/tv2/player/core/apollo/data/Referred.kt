/*
 * Identifies a referenced entity by guid and EntityType, with start and stop values, and lets it
 * travel in a Parcel.
 */
package dk.tv2.player.core.apollo.data

import android.os.Parcel
import android.os.Parcelable
import dk.tv2.player.mobile.type.EntityType

data class Referred(
    val guid: String,
    val type: EntityType,
    val start: Double,
    val stop: Double
) : Parcelable {
    companion object {
        val EMPTY = Referred("", EntityType.BROADCAST, 0.0, 0.0)

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Referred> = Creator()
    }

    class Creator : Parcelable.Creator<Referred> {
        /**
         * Reads fields in the order writeToParcel writes them; reordering either side breaks round
         * trips.
         */
        override fun createFromParcel(parcel: Parcel) = Referred(
            parcel.readString()!!,
            EntityType.valueOf(parcel.readString()!!),
            parcel.readDouble(),
            parcel.readDouble()
        )

        override fun newArray(size: Int) = arrayOfNulls<Referred?>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(guid)
            // The enum travels by name, so valueOf throws on names EntityType lacks.
            writeString(type.name)
            writeDouble(start)
            writeDouble(stop)
        }
    }
}
