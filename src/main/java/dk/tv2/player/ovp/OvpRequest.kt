/*
 * Holds the request type that OvpVideoContentLoader accepts. It has the same fields, id prefixing
 * and parcel layout as OvpDownloadRequest. Because it is a separate class, only instances of this
 * type pass the loader's type check. Update methods return copies, and the parcel write and read
 * must keep one field order.
 */
package dk.tv2.player.ovp

import android.os.Parcel
import android.os.Parcelable

import dk.tv2.player.core.PlayerInitiationType
import dk.tv2.player.core.Request
import dk.tv2.player.core.utils.extension.isNumber

public data class OvpRequest(
    val _id: String,
    override val startPosition: Long = 0,
    override var skipAds: Boolean = false,
    override val initiationType: PlayerInitiationType = PlayerInitiationType.MANUAL,
    override val channelImageUrl: String = "",
    override val requestAudioFocus: Boolean = true,
) : Request {

    /**
     * Numeric ids get the "r7-program-" prefix. SeriesIdentifier checks this derived id, not _id.
     */
    override val id: String
        get() = if (_id.isNumber()) "$PROGRAM_ID$_id" else _id


    override fun updateInitiationType(initiationType: PlayerInitiationType): Request {
        return copy(initiationType = initiationType)
    }
    override fun updateStartPosition(newStartPosition: Long): Request {
        return copy(startPosition = newStartPosition)
    }

    companion object {
        private const val PROGRAM_ID = "r7-program-"
        @JvmField
        val CREATOR = object : Parcelable.Creator<OvpRequest> {
            // Field order mirrors writeToParcel: id, start position, skipAds as an int, initiation
            // type name, image URL, then audio focus as an int. Any mismatch shifts every later
            // field.
            override fun createFromParcel(parcel: Parcel) = OvpRequest(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt() != 0,
                PlayerInitiationType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readInt() != 0,
            )

            override fun newArray(size: Int): Array<OvpRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    /**
     * A boolean is written as 1 for true and 0 for false. createFromParcel reads any nonzero int
     * as true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeLong(startPosition)
        parcel.writeInt((if (skipAds) 1 else 0))
        parcel.writeString(initiationType.name)
        parcel.writeString(channelImageUrl)
        parcel.writeInt((if (requestAudioFocus) 1 else 0))
    }
}
