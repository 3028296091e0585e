/*
 * Describes what to play as either a video-on-demand item or a series episode, both sharing the
 * fields declared on the sealed base and both passed between Android components as Parcelables.
 * Each subclass writes its fields to a Parcel by hand in writeToParcel and reads them back in the
 * same order in its CREATOR, so the two must be changed together; a field added, dropped or
 * swapped on one side shifts every later read. Booleans travel as ints, the optional progress as a
 * nested Parcelable and the episode's initiation type as its enum name. Each type also offers an
 * EMPTY value with blank strings, false flags and no progress.
 */
package dk.tv2.tv2play.apollo.entity.entity

import android.os.Parcel
import android.os.Parcelable
import dk.tv2.play.data.entity.Progress
import dk.tv2.player.core.PlayerInitiationType
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import kotlinx.parcelize.parcelableCreator

/**
 * Fields shared by every playback kind, so callers can read them without knowing which subclass
 * they hold.
 */
sealed class PlaybackInfo : Parcelable {
    abstract val guid: String
    abstract val isFree: Boolean
    abstract val isForInfo: Boolean
    abstract val type: String
    abstract val autoplay: Boolean
    abstract val progress: Progress?
    abstract val webReference: String
    abstract val title: String
    abstract val icIdData: IcIdData

    companion object {
        /**
         * Its inferred type is VodPlaybackInfo, not PlaybackInfo; it equals VodPlaybackInfo.EMPTY
         * by data-class equality because every field matches, though the two are separate
         * instances.
         */
        val EMPTY = VodPlaybackInfo(
            guid = "",
            isForInfo = false,
            icIdData = IcIdData(),
            autoplay = false,
            title = "",
            isFree = false,
            progress = null,
            webReference = "",
            type = ""
        )
    }

    data class VodPlaybackInfo(
        override val guid: String,
        override val isForInfo: Boolean,
        override val icIdData: IcIdData,
        override val autoplay: Boolean,
        override val title: String,
        override val isFree: Boolean,
        override val progress: Progress?,
        override val webReference: String,
        override val type: String
    ) : PlaybackInfo(), Parcelable {

        /**
         * The order of these writes is the wire format: createFromParcel must read in exactly this
         * order, for example guid first and then isForInfo as an int.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(guid)
            // Stored as 1 or 0; the reader treats any non-zero int as true.
            dest.writeInt(if (isForInfo) 1 else 0)
            // IcIdData writes itself inline rather than through writeParcelable, so no class name
            // precedes it and the reader must call its creator directly.
            icIdData.writeToParcel(dest, flags)
            dest.writeInt(if (autoplay) 1 else 0)
            dest.writeString(title)
            dest.writeInt(if (isFree) 1 else 0)
            // writeParcelable also accepts a null progress, which readParcelable then returns as
            // null.
            dest.writeParcelable(progress, flags)
            dest.writeString(webReference)
            dest.writeString(type)
        }

        /**
         * Zero means the parcel carries no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<VodPlaybackInfo> = object : Parcelable.Creator<VodPlaybackInfo> {
                override fun createFromParcel(parcel: Parcel): VodPlaybackInfo {
                    // Each readString()!! throws NullPointerException if a null string was stored;
                    // the writer only writes non-null String fields, so this holds for parcels it
                    // produced.
                    return VodPlaybackInfo(
                        guid = parcel.readString()!!,
                        isForInfo = parcel.readInt() != 0,
                        icIdData = parcelableCreator<IcIdData>().createFromParcel(parcel),
                        autoplay = parcel.readInt() != 0,
                        title = parcel.readString()!!,
                        isFree = parcel.readInt() != 0,
                        progress = parcel.readParcelable(VodPlaybackInfo::class.java.classLoader),
                        webReference = parcel.readString()!!,
                        type = parcel.readString()!!
                    )
                }

                // Gives a null-filled array of the requested size, as Parcelable.Creator requires.
                override fun newArray(size: Int): Array<VodPlaybackInfo?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * Same values as PlaybackInfo.EMPTY, reachable directly on the subclass.
             */
            val EMPTY = VodPlaybackInfo(
                guid = "",
                isForInfo = false,
                icIdData = IcIdData(),
                autoplay = false,
                title = "",
                isFree = false,
                progress = null,
                webReference = "",
                type = ""
            )
        }
    }

    /**
     * Adds the series guid, season number and how playback was started on top of the shared
     * fields.
     */
    data class EpisodePlaybackInfo(
        override val guid: String,
        override val isForInfo: Boolean,
        override val icIdData: IcIdData,
        override val autoplay: Boolean,
        override val title: String,
        override val isFree: Boolean,
        override val progress: Progress?,
        override val webReference: String,
        override val type: String,
        val seriesGuid: String,
        val seasonNumber: Int,
        val initiationType: PlayerInitiationType
    ) :
        PlaybackInfo(), Parcelable {

        /**
         * Writes the shared fields in the same order as VodPlaybackInfo, then the three episode
         * fields; the reader below depends on both parts of this order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(guid)
            dest.writeInt(if (isForInfo) 1 else 0)
            icIdData.writeToParcel(dest, flags)
            dest.writeInt(if (autoplay) 1 else 0)
            dest.writeString(title)
            dest.writeInt(if (isFree) 1 else 0)
            dest.writeParcelable(progress, flags)
            dest.writeString(webReference)
            dest.writeString(type)
            dest.writeString(seriesGuid)
            dest.writeInt(seasonNumber)
            // Sent as the enum constant's name; on read, valueOf throws IllegalArgumentException
            // if no constant has that name, so renaming a constant breaks parcels written under
            // the old name.
            dest.writeString(initiationType.name)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<EpisodePlaybackInfo> = object : Parcelable.Creator<EpisodePlaybackInfo> {
                override fun createFromParcel(parcel: Parcel): EpisodePlaybackInfo {
                    // Reads mirror writeToParcel step by step; seasonNumber comes back as the raw
                    // int, so the 0 of EMPTY survives a round trip.
                    return EpisodePlaybackInfo(
                        guid = parcel.readString()!!,
                        isForInfo = parcel.readInt() != 0,
                        icIdData = parcelableCreator<IcIdData>().createFromParcel(parcel),
                        autoplay = parcel.readInt() != 0,
                        title = parcel.readString()!!,
                        isFree = parcel.readInt() != 0,
                        progress = parcel.readParcelable(EpisodePlaybackInfo::class.java.classLoader),
                        webReference = parcel.readString()!!,
                        type = parcel.readString()!!,
                        seriesGuid = parcel.readString()!!,
                        seasonNumber = parcel.readInt(),
                        initiationType = PlayerInitiationType.valueOf(parcel.readString()!!)
                    )
                }

                override fun newArray(size: Int): Array<EpisodePlaybackInfo?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * Blank episode with empty strings, season 0 and MANUAL initiation; being an
             * EpisodePlaybackInfo, it is never equal to either of the VodPlaybackInfo EMPTY
             * values.
             */
            val EMPTY = EpisodePlaybackInfo(
                guid = "",
                isForInfo = false,
                icIdData = IcIdData(),
                autoplay = false,
                title = "",
                isFree = false,
                progress = null,
                webReference = "",
                type = "",
                seriesGuid = "",
                seasonNumber = 0,
                initiationType = PlayerInitiationType.MANUAL
            )
        }
    }
}
