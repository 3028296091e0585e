/*
 * Holds the page attributes reported to Adobe analytics, with defaults for platform, service
 * channel, site and page subtype, and makes them Parcelable by hand. writeToParcel and
 * Creator.createFromParcel must handle the fields in exactly the same order, since a Parcel is
 * read back sequentially. Nullable fields that are not strings get an int flag first, 0 for null
 * and 1 for present, so the reader knows whether a value follows. CREATOR exposes the Creator as
 * the static field Android looks up when unparcelling.
 */
package dk.tv2.tv2play.utils.analytics.adobe

import android.os.Parcel
import android.os.Parcelable

data class AdobePage constructor(
    val pageName: String? = null,
    val channel: String? = null,
    val channel2: String? = null,
    val channel3: String? = null,
    val channelLevel: ChannelLevel? = null,
    val channelType: String? = null,
    val platform: String? = "android app",
    val serviceChannel: String? = "online",
    val site: String? = "tv2play",
    val contentId: String? = null,
    val source: String? = null,
    val icId: Map<String, String>? = null,
    val myList: Boolean? = null,
    val pageSubtype: String? = "page",
) : Parcelable {

    /**
     * label holds the readable level text, while parceling stores the constant name instead.
     */
    enum class ChannelLevel constructor(val label: String) {
        FIRST("1st level"),
        SECOND("2nd level"),
        THIRD("3rd level")
    }

    public override fun toString(): String {
        return "adobePageName=[" + pageName + "]" +
                "  site=" + site +
                "  source=" + source +
                "  channel=" + channel +
                "  channel2=" + channel2 +
                "  channel3=" + channel3 +
                "  channelLevel=" + channelLevel +
                "  channelType=" + channelType +
                "  serviceChannel=" + serviceChannel +
                "  platform=" + platform +
                "  icid=" + icId +
                "  pageSubtype=" + pageSubtype
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pageName)
        dest.writeString(channel)
        dest.writeString(channel2)
        dest.writeString(channel3)
        // An enum is written as a presence flag then its constant name, so SECOND becomes 1 then
        // "SECOND" and null becomes a lone 0.
        if (channelLevel == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeString(channelLevel.name)
        }
        dest.writeString(channelType)
        dest.writeString(platform)
        dest.writeString(serviceChannel)
        dest.writeString(site)
        dest.writeString(contentId)
        dest.writeString(source)
        // The map is written as a flag, the entry count, then each key and value in turn, so {a=x}
        // becomes 1, 1, "a", "x".
        if (icId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            val map = icId

            dest.writeInt(map.size)

            for (entry in map.entries) {
                dest.writeString(entry.key)
                dest.writeString(entry.value)
            }
        }
        // Boolean takes two ints: true is 1 then 1, false is 1 then 0, and null is a single 0.
        if (myList == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (myList) 1 else 0)
        }
        dest.writeString(pageSubtype)
    }

    class Creator : Parcelable.Creator<AdobePage> {
        override fun createFromParcel(source: Parcel): AdobePage {
            val pageName: String? = source.readString()
            val channel: String? = source.readString()
            val channel2: String? = source.readString()
            val channel3: String? = source.readString()
            val channelLevel: ChannelLevel?
            channelLevel =
                if (source.readInt() == 0) null else ChannelLevel.valueOf(source.readString()!!)
            val channelType: String? = source.readString()
            val platform: String? = source.readString()
            val serviceChannel: String? = source.readString()
            val site: String? = source.readString()
            val contentId: String? = source.readString()
            val source1: String? = source.readString()
            val icId: Map<String, String>?
            if (source.readInt() == 0) {
                icId = null
            } else {
                val size: Int
                size = source.readInt()
                // LinkedHashMap keeps the entries in the order they were written.
                val map = LinkedHashMap<String, String>(size)
                for (i in 0 until size) {
                    // The key is read before the value, matching the writer's order.
                    map.put(source.readString()!!, source.readString()!!)
                }
                icId = map
            }

            val myList: Boolean?
            myList = if (source.readInt() == 0) null else source.readInt() != 0
            val pageSubtype: String? = source.readString()
            // The arguments are positional, so their order must follow the constructor's parameter
            // list; source1 carries the source field, since the name source is taken by the Parcel
            // parameter.
            return AdobePage(
                pageName, channel, channel2, channel3, channelLevel, channelType,
                platform, serviceChannel, site, contentId,
                source1, icId, myList, pageSubtype
            )
        }

        override fun newArray(size: Int): Array<AdobePage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdobePage> = Creator()
    }
}
