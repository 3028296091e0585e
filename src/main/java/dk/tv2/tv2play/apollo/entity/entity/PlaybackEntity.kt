/*
 * Combines an EntityCommon, a string code, a season number and a Progress into one Parcelable. The
 * nested objects are written inline, with no length or type marker in between.
 */
package dk.tv2.tv2play.apollo.entity.entity

import android.os.Parcel
import android.os.Parcelable

data class PlaybackEntity(
    val common: EntityCommon,
    val whatsOnProductionCode: String,
    val seasonNumber: Int,
    val progress: Progress
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The nested objects write straight into the same parcel, so createFromParcel must read in
        // the same sequence: EntityCommon.CREATOR, then the string, then the int, then
        // Progress.CREATOR. Any reordering here or there shifts every later read.
        common.writeToParcel(out, flags)
        out.writeString(whatsOnProductionCode)
        out.writeInt(seasonNumber)
        progress.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PlaybackEntity> {
            override fun createFromParcel(parcel: Parcel): PlaybackEntity {
                return PlaybackEntity(
                    common = EntityCommon.CREATOR.createFromParcel(parcel),
                    whatsOnProductionCode = parcel.readString()!!,
                    seasonNumber = parcel.readInt(),
                    progress = Progress.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<PlaybackEntity?> = arrayOfNulls(size)
        }

        /**
         * EMPTY is built from the other classes' EMPTY instances, with season number 0.
         */
        val EMPTY = PlaybackEntity(EntityCommon.EMPTY, "", 0, Progress.EMPTY)
    }
}
