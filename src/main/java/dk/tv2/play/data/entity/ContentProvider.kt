/*
 * Describes a content provider with its id, title, logo and broadcast data. These are flattened
 * into a Parcel in a fixed order: the two strings, then the logo, then the broadcast. Parcel
 * fields carry no names, so createFromParcel must read them back in that same order.
 */
package dk.tv2.play.data.entity

import android.os.Parcel
import android.os.Parcelable
import dk.tv2.play.data.entity.Entity.Broadcast
import kotlinx.parcelize.parcelableCreator

data class ContentProvider(
    val guid: String,
    val title: String,
    val scalableLogo: ScalableLogo,
    val broadcast: Broadcast
) : Parcelable {
    companion object {
        val EMPTY = ContentProvider("", "", ScalableLogo.EMPTY, Broadcast.EMPTY)

        @JvmField
        val CREATOR: Parcelable.Creator<ContentProvider> = object : Parcelable.Creator<ContentProvider> {
            // The logo is rebuilt with its explicit CREATOR, while the Broadcast creator comes
            // from kotlinx.parcelize's parcelableCreator. Each must read exactly what its
            // writeToParcel call below wrote.
            override fun createFromParcel(source: Parcel) = ContentProvider(
                source.readString()!!, source.readString()!!, ScalableLogo.CREATOR.createFromParcel(source),
                parcelableCreator<Broadcast>().createFromParcel(source)
            )

            override fun newArray(size: Int) = arrayOfNulls<ContentProvider>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(guid)
        writeString(title)
        scalableLogo.writeToParcel(dest, flags)
        broadcast.writeToParcel(dest, flags)
    }
}
