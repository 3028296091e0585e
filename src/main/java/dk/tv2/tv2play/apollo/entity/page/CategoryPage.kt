/*
 * Holds a category page's title, type and path as a Parcelable data class. writeToParcel writes
 * three strings and the creator reads them back in the same order, so any new field must be added
 * at the same position in both.
 */
package dk.tv2.tv2play.apollo.entity.page

import android.os.Parcel
import android.os.Parcelable

data class CategoryPage(
    val title: String,
    val categoryPageType: CategoryPageType,
    val path: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.title)
        // The enum is stored by its constant name, so renaming a constant breaks reading parcels
        // written before the rename.
        parcel.writeString(this.categoryPageType.name)
        parcel.writeString(this.path)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CategoryPage> = object : Parcelable.Creator<CategoryPage> {

            override fun createFromParcel(parcel: Parcel): CategoryPage {
                // A null string read here fails at the !! check, and an unknown type name makes
                // valueOf throw.
                return CategoryPage(title = parcel.readString()!!,
                        categoryPageType = CategoryPageType.valueOf(parcel.readString()!!),
                        path = parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<CategoryPage?> {
                return arrayOfNulls(size)
            }
        }

        val EMPTY = CategoryPage(title = "", categoryPageType = CategoryPageType.POPULAR, path = "")
    }
}
