/*
 * Holds a list of Part values and a separator string. It is parcelled as a count, then each Part,
 * then the separator.
 */
package dk.tv2.play.data.entity

import android.os.Parcel
import android.os.Parcelable

data class ContentInfo(val parts: List<Part>, val separator: String) : Parcelable {
    companion object {

        val EMPTY = ContentInfo(emptyList(), "")

        @JvmField
        val CREATOR: Parcelable.Creator<ContentInfo> = object : Parcelable.Creator<ContentInfo> {
            override fun createFromParcel(source: Parcel): ContentInfo {
                val parts = mutableListOf<Part>()

                // The leading count says how many Parts to read back. For example, two parts are
                // written as an int 2 and then two Part records. Each Part.CREATOR call must
                // consume exactly what Part.writeToParcel wrote, or the separator read after the
                // loop lands on the wrong bytes.
                repeat(source.readInt()) {
                    parts.add(Part.CREATOR.createFromParcel(source))
                }

                return ContentInfo(parts, source.readString()!!)
            }

            override fun newArray(size: Int) = arrayOfNulls<ContentInfo>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(parts.size)

        parts.forEach {
            it.writeToParcel(dest, flags)
        }

        writeString(separator)
    }
}
