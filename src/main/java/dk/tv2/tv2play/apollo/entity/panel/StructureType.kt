/*
 * Lists the panel layout kinds and makes the enum itself Parcelable by writing only its constant
 * name.
 */
package dk.tv2.tv2play.apollo.entity.panel

import android.os.Parcel
import android.os.Parcelable

enum class StructureType : Parcelable {
    TILE_VIEW,
    SLIDE_PANEL,
    STACK_PANEL,
    FILTER_PANEL,
    SEARCH_PANEL,
    FOCUS_DECK,
    CONTINUE_DECK,
    FAVORITES_PANEL,
    CHANNEL_NAVIGATION_DECK,
    CATEGORY_NAVIGATION_DECK,
    MENU_SECTION,
    CONTINUE_DECK_PROGRAM_PAGE;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<StructureType> = object : Parcelable.Creator<StructureType> {
            override fun createFromParcel(parcel: Parcel): StructureType {
                // valueOf throws IllegalArgumentException when the name matches no constant, for
                // example after a constant is renamed, and a null read fails at !!.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<StructureType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
