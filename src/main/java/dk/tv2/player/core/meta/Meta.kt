/*
 * Holds the metadata for one playable item (identity, live and start-over flags, timing, tracking
 * payloads, an optional EPG entry and media capabilities) in read-only properties, with defaults
 * for all but id, and moves it across Android Parcels by hand. writeToParcel and
 * Creator.createFromParcel are a pair that must keep the same field order and encoding, because a
 * Parcel stores no field names and the reader takes values in sequence. The tracking objects, Epg
 * and MediaCapabilities write and read their own data inline in that same stream. A shared EMPTY
 * instance serves as the default value, and isEmpty checks against it by equality.
 */
package dk.tv2.player.core.meta

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import dk.tv2.player.core.PlayerInitiationType
import dk.tv2.player.core.apollo.data.Epg
import dk.tv2.player.core.meta.tracking.AdobeTracking
import dk.tv2.player.core.meta.tracking.ConvivaTracking
import dk.tv2.player.core.meta.tracking.GallupTracking
import dk.tv2.player.core.meta.tracking.NielsenTracking
import dk.tv2.player.core.stream.video.MediaCapabilities

data class Meta(
    val id: String,
    val title: String = "",
    val subtitle: String = "",
    val isLive: Boolean = false,
    val isStartOver: Boolean = false,
    val duration: Long = 0L,
    val lastKnownPosition: Long = 0L,
    val channelGuid: String = "",
    val contentProviderTitle: String = "",
    val category: String = "",
    val labels: String = "",
    val gallupTracking: GallupTracking = GallupTracking.empty(),
    val nielsenTracking: NielsenTracking = NielsenTracking.empty(),
    val convivaTracking: ConvivaTracking = ConvivaTracking.empty(),
    val adobeTracking: AdobeTracking = AdobeTracking.empty(),
    val publicationDate: Long = -1L,
    val url: String = "",
    val isMain: Boolean = true,
    val enforceSubtitles: Boolean = false,
    val isRadio: Boolean = false,
    val initiationType: PlayerInitiationType = PlayerInitiationType.MANUAL,
    val epg: Epg? = null,
    val isAd: Boolean = false,
    val parentalRating: Int = -1,
    val channelImageUrl: String = "",
    val mediaCapabilities: MediaCapabilities = MediaCapabilities.empty(),
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Meta> = Creator()

        private val EMPTY = Meta("")

        fun empty() = EMPTY
    }

    fun isEmpty(): Boolean {
        // This uses data-class equality, so an instance counts as empty only if every property
        // equals EMPTY's; one non-default field, such as a title, makes it non-empty.
        return this == EMPTY
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(subtitle)
        // Booleans are stored as 1 or 0 ints, and createFromParcel treats any nonzero value as
        // true.
        dest.writeInt(if (isLive) 1 else 0)
        dest.writeInt(if (isStartOver) 1 else 0)
        dest.writeLong(duration)
        dest.writeLong(lastKnownPosition)
        dest.writeString(channelGuid)
        dest.writeString(contentProviderTitle)
        dest.writeString(category)
        dest.writeString(labels)
        // Each tracking object appends its own fields here, so its read in createFromParcel must
        // come at exactly the same point in the sequence.
        gallupTracking.writeToParcel(dest, flags)
        nielsenTracking.writeToParcel(dest, flags)
        convivaTracking.writeToParcel(dest, flags)
        adobeTracking.writeToParcel(dest, flags)
        dest.writeLong(publicationDate)
        dest.writeString(url)
        dest.writeInt(if (isMain) 1 else 0)
        dest.writeInt(if (enforceSubtitles) 1 else 0)
        dest.writeInt(if (isRadio) 1 else 0)
        // The enum is stored by its constant name and read back with valueOf, which throws if the
        // name is not a PlayerInitiationType constant, so renaming a constant breaks parcels that
        // hold the old name.
        dest.writeString(initiationType.name)
        // A 0 or 1 marker comes before the optional Epg so the reader knows whether any Epg data
        // follows; with 0, no Epg bytes are written or read.
        if (epg == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            epg.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isAd) 1 else 0)
        dest.writeInt(parentalRating)
        dest.writeString(channelImageUrl)
        mediaCapabilities.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<Meta> {
        override fun createFromParcel(parcel: Parcel): Meta {
            // Arguments are read in the exact order writeToParcel wrote them; the !! on each
            // readString holds because every String property is non-null when written.
            return Meta(
                id = parcel.readString()!!,
                title = parcel.readString()!!,
                subtitle = parcel.readString()!!,
                isLive = parcel.readInt() != 0,
                isStartOver = parcel.readInt() != 0,
                duration = parcel.readLong(),
                lastKnownPosition = parcel.readLong(),
                channelGuid = parcel.readString()!!,
                contentProviderTitle = parcel.readString()!!,
                category = parcel.readString()!!,
                labels = parcel.readString()!!,
                gallupTracking = GallupTracking.CREATOR.createFromParcel(parcel),
                nielsenTracking = NielsenTracking.CREATOR.createFromParcel(parcel),
                convivaTracking = ConvivaTracking.CREATOR.createFromParcel(parcel),
                adobeTracking = AdobeTracking.CREATOR.createFromParcel(parcel),
                publicationDate = parcel.readLong(),
                url = parcel.readString()!!,
                isMain = parcel.readInt() != 0,
                enforceSubtitles = parcel.readInt() != 0,
                isRadio = parcel.readInt() != 0,
                initiationType = PlayerInitiationType.valueOf(parcel.readString()!!),
                epg = if (parcel.readInt() == 0) null else parcelableCreator<Epg>().createFromParcel(parcel),
                isAd = parcel.readInt() != 0,
                parentalRating = parcel.readInt(),
                channelImageUrl = parcel.readString()!!,
                mediaCapabilities = MediaCapabilities.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<Meta?> {
            return arrayOfNulls(size)
        }
    }
}
