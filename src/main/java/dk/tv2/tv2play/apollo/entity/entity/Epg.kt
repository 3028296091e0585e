/*
 * Carries one programme-guide entry between Android components by writing it to a Parcel and
 * reading it back. writeToParcel and Creator.createFromParcel must handle the fields in the same
 * order and with the same encoding. Text goes as strings and the type as its enum name. Each list
 * has an int count before its items, and each nullable object has a 0/1 int flag before it. Nested
 * Art, Referred, EntityCommon and SubProgram records are written by their own writeToParcel and
 * read back by their own CREATOR in the same stream.
 */
package dk.tv2.tv2play.apollo.entity.entity

import android.os.Parcel
import android.os.Parcelable

data class Epg(
    val guid: String,
    val presentationTitle: String,
    val presentationSubtitle: String,
    val presentationDescription: String,
    val type: TeaserEntityType,
    val arts: List<Art>,
    val referred: Referred?,
    val title: String,
    val start: Int,
    val stop: Int,
    val synopsis: String,
    val description: String,
    val imageUrl: String,
    val entityCommon: EntityCommon?,
    val live : Boolean = false,
    val subPrograms : List<SubProgram> = emptyList()
) : Parcelable {

    /**
     * The order of writes here is the wire format. Any field that is added or moved must be
     * mirrored in createFromParcel, or every later read lands on the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(guid)
        parcel.writeString(presentationTitle)
        parcel.writeString(presentationSubtitle)
        parcel.writeString(presentationDescription)
        // The enum is sent by name, and TeaserEntityType.valueOf throws IllegalArgumentException
        // when the reader meets a name it has no constant for.
        parcel.writeString(type.name)
        // The count comes first so the reader knows how many Art records follow. For example, two
        // arts write 2 and then two records, and an empty list writes only 0.
        parcel.writeInt(arts.size)
        for (art in arts) {
            art.writeToParcel(parcel, flags)
        }
        // A flag of 0 means null, and nothing else is written. A flag of 1 means a Referred record
        // follows.
        if (referred == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            referred.writeToParcel(parcel, flags)
        }
        parcel.writeString(title)
        parcel.writeInt(start)
        parcel.writeInt(stop)
        parcel.writeString(synopsis)
        parcel.writeString(description)
        parcel.writeString(imageUrl)
        if (entityCommon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            entityCommon.writeToParcel(parcel, flags)
        }
        // The Boolean travels as an int: 1 for true, 0 for false.
        parcel.writeInt(if (live) 1 else 0)
        parcel.writeInt(subPrograms.size)
        for (it in subPrograms) {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * EMPTY has empty strings, the EPISODE type, start and stop of 0, and no referred or
         * common part. It keeps the defaults live = false and no sub-programs.
         */
        val EMPTY = Epg("", "", "", "", TeaserEntityType.EPISODE, emptyList(), null, "", 0, 0, "", "", "", null)

        @JvmField
        val CREATOR: Parcelable.Creator<Epg> = Creator()
    }
    class Creator : Parcelable.Creator<Epg> {
        override fun createFromParcel(parcel: Parcel): Epg {
            // The !! throws NullPointerException if a null string is read. The writer only writes
            // these non-null properties.
            val guid = parcel.readString()!!
            val presentationTitle = parcel.readString()!!
            val presentationSubtitle = parcel.readString()!!
            val presentationDescription = parcel.readString()!!
            val type = TeaserEntityType.valueOf(parcel.readString()!!)
            val artCount = parcel.readInt()
            // The capacity is presized from the count, so adding the items does not grow the list.
            val arts = ArrayList<Art>(artCount)
            for (i in 0 until artCount) {
                arts.add(Art.CREATOR.createFromParcel(parcel))
            }
            // This reads the flag that writeToParcel put before the optional Referred.
            val referred : Referred? = if (parcel.readInt() == 0) {
                null
            } else {
                Referred.CREATOR.createFromParcel(parcel)
            }
            val title = parcel.readString()!!
            val start = parcel.readInt()
            val stop = parcel.readInt()
            val synopsis = parcel.readString()!!
            val description = parcel.readString()!!
            val imageUrl = parcel.readString()!!
            val entityCommon : EntityCommon? = if (parcel.readInt() == 0) {
                null
            } else {
                EntityCommon.CREATOR.createFromParcel(parcel)
            }
            // Any nonzero value reads as true.
            val live = parcel.readInt() != 0
            val subProgramCount = parcel.readInt()
            val subPrograms = ArrayList<SubProgram>(subProgramCount)
            for (i in 0 until subProgramCount) {
                subPrograms.add(SubProgram.CREATOR.createFromParcel(parcel))
            }
            return Epg(
                guid,
                presentationTitle,
                presentationSubtitle,
                presentationDescription,
                type,
                arts,
                referred,
                title,
                start,
                stop,
                synopsis,
                description,
                imageUrl,
                entityCommon,
                live,
                subPrograms
            )
        }

        override fun newArray(size: Int): Array<out Epg?> {
            return arrayOfNulls(size)
        }
    }
}
