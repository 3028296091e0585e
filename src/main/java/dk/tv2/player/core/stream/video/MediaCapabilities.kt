/*
 * Holds a media stream's capability settings as ten strings and lets them be passed between
 * Android components through a Parcel. writeToParcel writes the fields in a fixed order, and
 * Creator reads them back in that same order, so the two must change together. The companion adds
 * extension properties that classify a Media.Capability by its type string and join its values
 * with an underscore.
 */
package dk.tv2.player.core.stream.video

import android.os.Parcel
import android.os.Parcelable

import dk.tv2.player.core.apollo.data.playback.Media
import dk.tv2.player.mobile.type.Lar

data class MediaCapabilities(
    val audioCodec: String = "",
    val codec: String = "",
    val drm: String = "",
    val dynamicRange: String = "",
    val format: String = "",
    val frameRate: String = "",
    val lar: String = "",
    val maxBPS: String = "",
    val minBPS: String = "",
    val resolution: String = "",
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in declaration order. createFromParcel reads them by position, so
     * reordering or adding a field here without the same change there shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(audioCodec)
        parcel.writeString(codec)
        parcel.writeString(drm)
        parcel.writeString(dynamicRange)
        parcel.writeString(format)
        parcel.writeString(frameRate)
        parcel.writeString(lar)
        parcel.writeString(maxBPS)
        parcel.writeString(minBPS)
        parcel.writeString(resolution)
    }

    class Creator : Parcelable.Creator<MediaCapabilities> {
        /**
         * Each readString result is non-null-asserted. Values written from these non-null
         * properties come back as strings, but a parcel holding null at any position throws here.
         */
        override fun createFromParcel(parcel: Parcel) =
            MediaCapabilities(
                parcel.readString()!!, // audioCodec
                parcel.readString()!!, // codec
                parcel.readString()!!, // drm
                parcel.readString()!!, // dynamicRange
                parcel.readString()!!, // format
                parcel.readString()!!, // frameRate
                parcel.readString()!!, // lar
                parcel.readString()!!, // maxBPS
                parcel.readString()!!, // minBPS
                parcel.readString()!!, // resolution
            )

        override fun newArray(size: Int): Array<MediaCapabilities?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        private const val TYPE_AUDIOCODEC = "AUDIOCODEC"
        private const val TYPE_CODEC = "CODEC"
        private const val TYPE_DRM = "DRM"
        private const val TYPE_DYNAMICRANGE = "DYNAMICRANGE"
        private const val TYPE_FRAMERATE = "FRAMERATE"
        private const val TYPE_LAR = "LAR"
        private const val TYPE_MAXBPS = "MAXBPS"
        private const val TYPE_MINBPS = "MINBPS"
        private const val TYPE_RESOLUTION = "RESOLUTION"
        private const val VALUES_CONCAT_SEPARATOR = "_"

        private val EMPTY = MediaCapabilities()

        /**
         * Each check compares type exactly and case-sensitively against its constant, so a type of
         * "codec" in lower case matches none of them.
         */
        val Media.Capability.isAudiocodec: Boolean get() = type == TYPE_AUDIOCODEC
        val Media.Capability.isCodec: Boolean get() = type == TYPE_CODEC
        val Media.Capability.isDrm: Boolean get() = type == TYPE_DRM
        val Media.Capability.isDynamicRange: Boolean get() = type == TYPE_DYNAMICRANGE
        val Media.Capability.isFrameRate: Boolean get() = type == TYPE_FRAMERATE
        val Media.Capability.isLar: Boolean get() = type == TYPE_LAR
        val Media.Capability.isMaxBps: Boolean get() = type == TYPE_MAXBPS
        val Media.Capability.isMinBps: Boolean get() = type == TYPE_MINBPS
        val Media.Capability.isResolution: Boolean get() = type == TYPE_RESOLUTION
        /**
         * Compares the joined values rather than the type, so a capability that lists extra values
         * alongside that raw value does not match.
         */
        val Media.Capability.isVelnodex: Boolean get() = valuesString == Lar.VELNODEX_CS.rawValue

        /**
         * Joins the values in list order. An empty list gives an empty string, one value gives
         * itself, and ["a","b"] gives "a_b".
         */
        val Media.Capability.valuesString: String get() = values.joinToString(VALUES_CONCAT_SEPARATOR)

        /**
         * Returns the one shared EMPTY instance, with all ten fields as empty strings, so every
         * call yields the same object.
         */
        fun empty(): MediaCapabilities {
            return EMPTY
        }

        @JvmField
        val CREATOR: Parcelable.Creator<MediaCapabilities> = Creator()

    }
}
