/*
 * Groups avatars under a category name for parcelling: the name goes first, then the avatar count,
 * then each avatar written by Avatar's own writer. The creator rebuilds the list by reading that
 * count and calling Avatar.CREATOR that many times.
 */
package dk.tv2.play.data.profile

import android.os.Parcel
import android.os.Parcelable

data class AvatarCategory(
    val name: String,
    val avatars: List<Avatar>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(name)
            // The count tells the creator how many avatars to read back; an empty list writes 0
            // and nothing follows it.
            writeInt(avatars.size)
            avatars.forEach {
                it.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AvatarCategory> {
        override fun createFromParcel(parcel: Parcel): AvatarCategory {
            val name = parcel.readString()!!
            val count = parcel.readInt()
            val avatars = ArrayList<Avatar>(count)
            for (i in 0 until count) {
                avatars.add(Avatar.CREATOR.createFromParcel(parcel))
            }
            return AvatarCategory(name, avatars)
        }

        override fun newArray(size: Int): Array<AvatarCategory?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvatarCategory> = Creator()
    }
}
