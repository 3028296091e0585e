/*
 * Describes a profile with its token, avatar and flags, and writes it to a Parcel field by field,
 * with booleans as 1 or 0 and the avatar through its own writer. The creator reads the fields in
 * exactly that order, so a change on one side must be matched on the other.
 */
package dk.tv2.play.data.profile

import android.os.Parcel
import android.os.Parcelable

data class Profile(
    val profileId: Int,
    var name: String,
    val restricted: Boolean,
    val profileToken: String,
    var avatarId: String,
    val avatar: Avatar,
    val isPrimary: Boolean = false,
    var isCurrentProfile: Boolean = false
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(profileId)
            writeString(name)
            // The reader treats any non-zero int as true, so 1 reads back as true and 0 as false.
            writeInt(if (restricted) 1 else 0)
            writeString(profileToken)
            writeString(avatarId)
            // The avatar's three strings sit between avatarId and isPrimary, where the creator
            // reads them through Avatar.CREATOR.
            avatar.writeToParcel(this, flags)
            writeInt(if (isPrimary) 1 else 0)
            writeInt(if (isCurrentProfile) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Profile> {
        override fun createFromParcel(parcel: Parcel): Profile = Profile(
            parcel.readInt(),
            parcel.readString()!!,
            (parcel.readInt() != 0),
            parcel.readString()!!,
            parcel.readString()!!,
            Avatar.CREATOR.createFromParcel(parcel),
            (parcel.readInt() != 0),
            (parcel.readInt() != 0)
        )

        override fun newArray(size: Int): Array<Profile?> = arrayOfNulls(size)
    }

    companion object {

        val EMPTY = Profile(
            0,
            "",
            false,
            "",
            "",
            Avatar.EMPTY
        )

        @JvmField
        val CREATOR: Parcelable.Creator<Profile> = Creator()
    }
}
