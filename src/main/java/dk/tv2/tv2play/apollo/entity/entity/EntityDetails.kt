/*
 * Detail-screen data for an entity, parcelled by hand. writeToParcel writes the fields in
 * declaration order and Creator reads them back in that same order. ContentInfo and EntityLabel
 * are nested inline, so both sides must change together.
 */
package dk.tv2.tv2play.apollo.entity.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class EntityDetails(
    val title: String,
    val subtitle: String,
    val parentalGuidanceImageUrl: String,
    val contentInfo: ContentInfo,
    val playbackLabel: String,
    val description: String,
    val playbackState: TeaserPlaybackState,
    val entityLabel: EntityLabel,
    val upcomingEpisodeLabel: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EntityDetails> = Creator()

        /**
         * Placeholder: empty strings, PLAY state, and the EMPTY content info and entity label.
         */
        val EMPTY = EntityDetails(
            title = "",
            subtitle = "",
            parentalGuidanceImageUrl = "",
            contentInfo = ContentInfo.EMPTY,
            playbackLabel = "",
            description = "",
            playbackState = TeaserPlaybackState.PLAY,
            entityLabel = EntityLabel.EMPTY,
            upcomingEpisodeLabel = ""
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(title)
        writeString(subtitle)
        writeString(parentalGuidanceImageUrl)
        // Written inline; the reader rebuilds it at this position with parcelize's
        // parcelableCreator.
        contentInfo.writeToParcel(this, flags)
        writeString(playbackLabel)
        writeString(description)
        // Stored by enum name and read back with valueOf, which throws on an unknown name.
        writeString(playbackState.name)
        entityLabel.writeToParcel(this, flags)
        writeString(upcomingEpisodeLabel)
    }

    class Creator : Parcelable.Creator<EntityDetails> {
        override fun createFromParcel(parcel: Parcel): EntityDetails = with(parcel) {
            // Each readString()!! expects a non-null string, which holds because every written
            // string field is non-null.
            EntityDetails(
                title = readString()!!,
                subtitle = readString()!!,
                parentalGuidanceImageUrl = readString()!!,
                contentInfo = parcelableCreator<ContentInfo>().createFromParcel(this),
                playbackLabel = readString()!!,
                description = readString()!!,
                playbackState = TeaserPlaybackState.valueOf(readString()!!),
                entityLabel = EntityLabel.CREATOR.createFromParcel(this),
                upcomingEpisodeLabel = readString()!!
            )
        }

        override fun newArray(size: Int): Array<EntityDetails?> {
            return arrayOfNulls(size)
        }
    }
}
