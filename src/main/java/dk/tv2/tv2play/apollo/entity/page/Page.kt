/*
 * Carries a page's id, title, path, two image strings and a title-hidden flag as a Parcelable data
 * class. writeToParcel writes five strings and then an int, and the creator reads them back in
 * that exact order, so a new field must go in the same place in both.
 */
package dk.tv2.tv2play.apollo.entity.page

import android.os.Parcel
import android.os.Parcelable

data class Page(
        val id: String,
        val title: String,
        val path: String,
        val teaserImage: String = "",
        val backgroundPoster: String,
        val isTitleHidden: Boolean) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.id)
        parcel.writeString(this.title)
        parcel.writeString(this.path)
        parcel.writeString(this.teaserImage)
        parcel.writeString(this.backgroundPoster)
        // The flag is written as an int, true as 1 and false as 0, and reading treats any nonzero
        // value as true.
        parcel.writeInt(if (this.isTitleHidden) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Page> = object : Parcelable.Creator<Page> {

            override fun createFromParcel(parcel: Parcel): Page {
                return Page(id = parcel.readString()!!,
                        title = parcel.readString()!!,
                        path = parcel.readString()!!,
                        teaserImage = parcel.readString()!!,
                        backgroundPoster = parcel.readString()!!,
                        isTitleHidden = parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<Page?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Blank placeholder with every string empty and the title marked hidden.
         */
        val EMPTY = Page(id = "", title = "", path = "", teaserImage = "", backgroundPoster = "", isTitleHidden = true)
    }
}
