/*
 * Pairs a Request with its Meta and makes the pair Parcelable: the request is written as a nested
 * Parcelable, then Meta writes its own fields after it.
 */
package dk.tv2.player.core

import android.os.Parcel
import android.os.Parcelable

import dk.tv2.player.core.meta.Meta

data class Video(
    val request: Request,
    val meta: Meta = Meta.empty()
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeParcelable(request, flags)
        meta.writeToParcel(parcel, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Video> {
        /**
         * Reads the request and then Meta, the same order writeToParcel uses; the !! throws if
         * readParcelable returns null.
         */
        override fun createFromParcel(parcel: Parcel) = Video(
            request = parcel.readParcelable(Video::class.java.classLoader)!!,
            meta = Meta.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<Video>(size)
    }
}
