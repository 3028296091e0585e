/*
 * Carries a direct stream URL, playback options and optional DRM fields, and can be passed through
 * an Android Parcel. The private Parcel constructor must read fields in the same order that
 * writeToParcel writes them. Booleans travel as ints and initiationType as its enum name.
 */
package dk.tv2.player.core.contentloader.url

import android.os.Parcel
import android.os.Parcelable

import dk.tv2.player.core.PlayerInitiationType
import dk.tv2.player.core.Request

data class UrlRequest(
        override val id: String,
        override val startPosition: Long = 0,
        override val skipAds: Boolean = false,
        override val initiationType: PlayerInitiationType = PlayerInitiationType.MANUAL,
        override val requestAudioFocus: Boolean = true,
        val drmToken: String = "",
        val licenseUrl: String = "",
        override val channelImageUrl: String = ""
) : Request, Parcelable {

    /**
     * Returns a modified copy and leaves this instance unchanged, as does updateStartPosition.
     */
    override fun updateInitiationType(initiationType: PlayerInitiationType): Request {
        return copy(initiationType = initiationType)
    }

    override fun updateStartPosition(newStartPosition: Long): Request {
        return copy(startPosition = newStartPosition)
    }

    /**
     * The !! calls rely on each string having been written non-null. A name unknown to
     * PlayerInitiationType makes valueOf throw.
     */
    private constructor(source: Parcel) : this(
            source.readString()!!,
            source.readLong(),
            source.readInt() != 0,
            PlayerInitiationType.valueOf(source.readString()!!),
            source.readInt() != 0,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeLong(startPosition)
        // Writes 1 for true and 0 for false. The reader treats any non-zero value as true.
        writeInt((if (skipAds) 1 else 0))
        writeString(initiationType.name)
        writeInt((if (requestAudioFocus) 1 else 0))
        writeString(drmToken)
        writeString(licenseUrl)
        writeString(channelImageUrl)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UrlRequest> = object : Parcelable.Creator<UrlRequest> {
            override fun createFromParcel(source: Parcel): UrlRequest = UrlRequest(source)
            override fun newArray(size: Int): Array<UrlRequest?> = arrayOfNulls(size)
        }
    }
}
