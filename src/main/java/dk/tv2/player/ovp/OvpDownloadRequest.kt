/*
 * Describes one item for the player to load as a parcelable value. The update methods return
 * changed copies and never alter this instance. The id getter rewrites numeric ids. writeToParcel
 * and CREATOR must handle the six fields in one shared order.
 */
package dk.tv2.player.ovp

import android.os.Parcel
import android.os.Parcelable

import dk.tv2.player.core.PlayerInitiationType
import dk.tv2.player.core.Request
import dk.tv2.player.core.utils.extension.isNumber

public data class OvpDownloadRequest(
    val _id: String,
    override val startPosition: Long = 0,
    override var skipAds: Boolean = false,
    override val initiationType: PlayerInitiationType = PlayerInitiationType.MANUAL,
    override val channelImageUrl: String = "",
    override val requestAudioFocus: Boolean = true,
) : Request {

    /**
     * If isNumber() accepts "123", id becomes "r7-program-123". Any other raw id is returned
     * unchanged.
     */
    override val id: String
        get() =
            if (_id.isNumber()) {
                "$PROGRAM_ID$_id"
            } else {
                _id
            }

    /**
     * copy keeps every other field, including the current value of the mutable skipAds.
     */
    override fun updateInitiationType(initiationType: PlayerInitiationType): Request {
        return copy(initiationType = initiationType)
    }
    override fun updateStartPosition(newStartPosition: Long): Request {
        return copy(startPosition = newStartPosition)
    }

    companion object {
        private const val PROGRAM_ID = "r7-program-"
        @JvmField val CREATOR =
            object : Parcelable.Creator<OvpDownloadRequest> {
                // Reads fields in exactly the order writeToParcel wrote them. valueOf throws if
                // the stored name matches no PlayerInitiationType, and each !! throws if a string
                // was null.
                override fun createFromParcel(parcel: Parcel): OvpDownloadRequest =
                    OvpDownloadRequest(
                        parcel.readString()!!,
                        parcel.readLong(),
                        parcel.readInt() != 0,
                        PlayerInitiationType.valueOf(parcel.readString()!!),
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                    )

                override fun newArray(size: Int): Array<OvpDownloadRequest?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    /**
     * Booleans are written as 1 or 0 and the enum as its name, which createFromParcel converts
     * back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeLong(this.startPosition)
        parcel.writeInt(if (this.skipAds) 1 else 0)
        parcel.writeString(this.initiationType.name)
        parcel.writeString(this.channelImageUrl)
        parcel.writeInt(if (this.requestAudioFocus) 1 else 0)
    }
}
