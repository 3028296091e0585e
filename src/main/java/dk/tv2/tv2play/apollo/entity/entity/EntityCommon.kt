/*
 * A teaser entity's shared data, parcelled by hand. writeToParcel and Creator.createFromParcel
 * walk the fields in the same order, and nested Art, Referred, References and EntityTeaser values
 * write and read themselves inline in the same parcel. Adding, removing or reordering a field
 * therefore needs the same change on both sides. autoplay is the only var and can change after
 * creation.
 */
package dk.tv2.tv2play.apollo.entity.entity

import android.os.Parcel
import android.os.Parcelable

data class EntityCommon(
    val id: String,
    val description: String,
    val title: String,
    val guid: String,
    val presentationTitle: String,
    val presentationSubtitle: String,
    val presentationDescription: String,
    val presentationArt: Art,
    val type: TeaserEntityType,
    val arts: List<Art>,
    val referred: Referred?,
    val references: References,
    val isFree: Boolean,
    val tags: List<String>,
    var autoplay: Boolean,
    val teaser: EntityTeaser
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EntityCommon> = Creator()

        /**
         * Placeholder: empty strings and lists, EPISODE type, no referred, not free, and each
         * nested type's EMPTY.
         */
        val EMPTY = EntityCommon(
            id = "",
            description = "",
            title = "",
            guid = "",
            presentationTitle = "",
            presentationSubtitle = "",
            presentationDescription = "",
            presentationArt = Art.EMPTY,
            type = TeaserEntityType.EPISODE,
            arts = emptyList(),
            referred = null,
            references = References.EMPTY,
            isFree = false,
            tags = emptyList(),
            autoplay = false,
            teaser = EntityTeaser.EMPTY
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(description)
        out.writeString(title)
        out.writeString(guid)
        out.writeString(presentationTitle)
        out.writeString(presentationSubtitle)
        out.writeString(presentationDescription)
        // Written inline without a class name, so the reader must call Art.CREATOR at this same
        // point.
        presentationArt.writeToParcel(out, flags)
        out.writeString(type.name)
        // The count goes first so the reader knows how many Art records follow; e.g. two arts
        // write 2, then two records.
        out.writeInt(arts.size)
        for (art in arts) {
            art.writeToParcel(out, flags)
        }
        // A 0 flag stands for null; 1 is followed by the Referred record.
        if (referred == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            referred.writeToParcel(out, flags)
        }
        references.writeToParcel(out, flags)
        // Booleans go as ints 1 or 0; the reader counts any non-zero as true.
        out.writeInt(if (isFree) 1 else 0)
        // writeStringList pairs with createStringArrayList on the read side.
        out.writeStringList(tags)
        out.writeInt(if (autoplay) 1 else 0)
        teaser.writeToParcel(out, flags)
    }

    class Creator : Parcelable.Creator<EntityCommon> {
        override fun createFromParcel(parcel: Parcel): EntityCommon {
            return with(parcel) {
                EntityCommon(
                    id = readString()!!,
                    description = readString()!!,
                    title = readString()!!,
                    guid = readString()!!,
                    presentationTitle = readString()!!,
                    presentationSubtitle = readString()!!,
                    presentationDescription = readString()!!,
                    presentationArt = Art.CREATOR.createFromParcel(this),
                    type = TeaserEntityType.valueOf(readString()!!),
                    arts = List<Art>(readInt()) {
                        // Runs once per index, in order, so the reads match the loop that wrote
                        // the arts.
                        Art.CREATOR.createFromParcel(this)
                    },
                    referred = if (readInt() == 0) null else Referred.CREATOR.createFromParcel(this),
                    references = References.CREATOR.createFromParcel(this),
                    isFree = readInt() != 0,
                    tags = createStringArrayList()!!,
                    autoplay = readInt() != 0,
                    teaser = EntityTeaser.CREATOR.createFromParcel(this)
                )
            }
        }

        override fun newArray(size: Int): Array<EntityCommon?> {
            return arrayOfNulls(size)
        }
    }
}
