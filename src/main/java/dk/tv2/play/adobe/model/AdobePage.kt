/*
 * Holds one page's descriptive fields as an immutable value that Android can pass between
 * components through a Parcel. writeToParcel writes every field in declaration order, and
 * Creator.createFromParcel reads them back in that same order, so the two methods must change
 * together. The nullable enum, map and Boolean fields each start with an int flag, 0 for null and
 * 1 for present, while the strings are written directly. toString builds a one-line summary and
 * leaves out contentId and myList.
 */
package dk.tv2.play.adobe.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Only serviceChannel and pageSubtype have non-null defaults, "online" and "page"; every other
 * field defaults to null.
 */
data class AdobePage(
    val pageName: String? = null,
    val channel: String? = null,
    val channel2: String? = null,
    val channel3: String? = null,
    val channelLevel: ChannelLevel? = null,
    val channelType: String? = null,
    val serviceChannel: String? = "online",
    val contentId: String? = null,
    val source: String? = null,
    val icId: Map<String, String>? = null,
    val myList: Boolean? = null,
    val pageSubtype: String? = "page"
) : Parcelable {

    /**
     * Parcelling stores the constant's name, such as "FIRST", and restores it with valueOf;
     * toString also prints the name, not label.
     */
    enum class ChannelLevel(val label: String) {
        FIRST("1st level"),
        SECOND("2nd level"),
        THIRD("3rd level")
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("adobePageName=[").append(pageName).append("]  ")
        sb.append("source=").append(source).append("  ")
        sb.append("channel=").append(channel).append("  ")
        sb.append("channel2=").append(channel2).append("  ")
        sb.append("channel3=").append(channel3).append("  ")
        sb.append("channelLevel=").append(channelLevel).append("  ")
        sb.append("channelType=").append(channelType).append("  ")
        sb.append("serviceChannel=").append(serviceChannel).append("  ")
        sb.append("icid=").append(icId).append("  ")
        sb.append("pageSubtype=").append(pageSubtype)

        return sb.toString()
    }

    class Creator : Parcelable.Creator<AdobePage> {
        /**
         * Each argument is read positionally, so its place must match the write order. The map's
         * entry count is read once, as the range bound, and each key is read before its value;
         * toString() turns a null string into "null".
         */
        override fun createFromParcel(`in`: Parcel): AdobePage {
            return AdobePage(
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                if (`in`.readInt() != 0) ChannelLevel.valueOf(`in`.readString()!!) else null,
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                if (`in`.readInt() != 0) mutableMapOf<String,String>().also { map ->
                    for (i in 0 until `in`.readInt()) map.put(`in`.readString().toString(),`in`.readString().toString()) } else null,
                if (`in`.readInt() != 0) `in`.readInt() != 0 else null,
                `in`.readString(),
            )
        }

        /**
         * Android calls this to size arrays of parcelled pages; every slot starts as null.
         */
        override fun newArray(size: Int): Array<AdobePage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where the Parcelable machinery
         * looks for it.
         */
        @JvmField val CREATOR: Parcelable.Creator<AdobePage> = Creator()
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pageName)
        parcel.writeString(channel)
        parcel.writeString(channel2)
        parcel.writeString(channel3)
        if (channelLevel == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(channelLevel.name)
        }
        parcel.writeString(channelType)
        parcel.writeString(serviceChannel)
        parcel.writeString(contentId)
        parcel.writeString(source)
        // For example, mapOf("a" to "b") is written as 1, 1, "a", "b"; a null map is written as
        // just 0.
        if (icId == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(icId.size)
            for (entry in icId) {
                parcel.writeString(entry.key)
                parcel.writeString(entry.value)
            }
        }
        // The Boolean takes two ints, the presence flag then its value: false writes 1, 0, and
        // null writes only 0.
        if (myList == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (myList) 1 else 0)
        }
        parcel.writeString(pageSubtype)
    }
}
