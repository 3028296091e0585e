/*
 * Holds offline playback permission, download state and progress, with EMPTY as the all-defaults
 * value, and parcels the three fields in one fixed order that the creator reads back in turn.
 */
package dk.tv2.play.data.entity

import android.os.Parcel
import android.os.Parcelable

data class OfflineState(
    val isOfflinePlaybackAllowed: Boolean = false,
    val downloadState: DownloadState = DownloadState.NO_INFO,
    val downloadProgress: Float = 0f
) : Parcelable {
    companion object {
        val EMPTY: OfflineState = OfflineState()

        @JvmField
        val CREATOR: Parcelable.Creator<OfflineState> = object : Parcelable.Creator<OfflineState> {

            override fun createFromParcel(dest: Parcel): OfflineState {
                return OfflineState(
                    dest.readInt() != 0,
                    enumValueOf(dest.readString()!!),
                    dest.readFloat()
                )
            }

            override fun newArray(size: Int): Array<OfflineState?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isOfflinePlaybackAllowed) 1 else 0)
        // The enum travels as its constant name and comes back through enumValueOf, which throws
        // if the name matches no DownloadState constant.
        dest.writeString(downloadState.name)
        dest.writeFloat(downloadProgress)
    }
}
