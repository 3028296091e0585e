/*
 * Holds offline-playback information (whether offline playback is allowed, a download state and a
 * download progress) and moves it through an Android Parcel. writeToParcel and CREATOR must handle
 * the three fields in the same order: boolean, state name, then progress.
 */
package dk.tv2.tv2play.apollo.entity.entity

import android.os.Parcel
import android.os.Parcelable

data class OfflineState(
    val isOfflinePlaybackAllowed: Boolean = false,
    val downloadState: DownloadState = DownloadState.NO_INFO,
    val downloadProgress: Float = 0.0f
) : Parcelable {
    override fun describeContents() = 0
    /**
     * The boolean is written as an int, 1 for true and 0 for false. The chained writes keep the
     * order that createFromParcel reads back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(if (isOfflinePlaybackAllowed) 1 else 0).also {
        out.writeString(downloadState.name)
        out.writeFloat(downloadProgress)
    }

    companion object {
        val EMPTY = OfflineState()

        @JvmField
        val CREATOR: Parcelable.Creator<OfflineState> = object : Parcelable.Creator<OfflineState> {
            // DownloadState.valueOf throws if the stored name matches no constant, and !! throws
            // if a null string is read.
            override fun createFromParcel(parcel: Parcel): OfflineState =
                OfflineState(parcel.readInt() != 0, DownloadState.valueOf(parcel.readString()!!), parcel.readFloat())
            override fun newArray(size: Int): Array<OfflineState?> = arrayOfNulls(size)
        }
    }
}
