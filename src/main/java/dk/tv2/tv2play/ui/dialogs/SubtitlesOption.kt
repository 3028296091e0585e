/*
 * Subtitle choices, each tied to a label string, made Parcelable by writing the constant's name
 * and reading it back with valueOf.
 */
package dk.tv2.tv2play.ui.dialogs

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.StringRes

import dk.tv2.tv2play.R

enum class SubtitlesOption(@StringRes val stringId: Int) : Parcelable {
    ON(R.string.cast_subtitles_turn_on_label),
    OFF(R.string.cast_subtitles_turn_off_label);

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubtitlesOption> {
            // A null string fails at the non-null assertion, and an unknown name makes valueOf
            // throw, so renaming a constant breaks parcels holding the old name.
            override fun createFromParcel(parcel: Parcel) =
                SubtitlesOption.valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<SubtitlesOption?> {
                return arrayOfNulls(size)
            }
        }
    }
}
