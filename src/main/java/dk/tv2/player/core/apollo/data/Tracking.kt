/*
 * Carries content analytics metadata as four groups of strings and lets the whole set pass through
 * Android Parcels. The outer Tracking writes each nested part into one shared parcel in a fixed
 * order: Adobe, Conviva, Nielsen, then Gallup. Its CREATOR reads them back in that same order, so
 * every writeToParcel must stay in step, field by field, with its matching createFromParcel. Each
 * type also has an EMPTY value of empty strings, and these combine into Tracking.EMPTY.
 */
package dk.tv2.player.core.apollo.data

import android.os.Parcel
import android.os.Parcelable

data class Tracking(
    val adobe: Adobe,
    val conviva: Conviva,
    val nielsen: Nielsen,
    val gallup: Gallup
) : Parcelable {

    data class Adobe(
        val id: String,
        val title: String,
        val programTitle: String,
        val seriesTitle: String,
        val type: String,
        val labels: String,
        val category: String
    ) : Parcelable {

        /**
         * Returns 0 because none of these types hold special objects such as file descriptors.
         */
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(title)
            dest.writeString(programTitle)
            dest.writeString(seriesTitle)
            dest.writeString(type)
            dest.writeString(labels)
            dest.writeString(category)
        }

        companion object {
            val EMPTY = Adobe("", "", "", "", "", "", "")

            @JvmField
            val CREATOR = object : Parcelable.Creator<Adobe> {
                // Each read is non-null asserted, so a null string coming out of the parcel throws
                // NullPointerException instead of building an Adobe.
                override fun createFromParcel(parcel: Parcel) = Adobe(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )

                // Gives the typed array with null slots that Parcelable.Creator needs when whole
                // arrays are unparcelled.
                override fun newArray(size: Int) = arrayOfNulls<Adobe>(size)
            }
        }
    }

    data class Conviva(
        val guid: String,
        val type: String,
        val title: String,
        val trackingString: String
    ) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(guid)
            dest.writeString(type)
            dest.writeString(title)
            dest.writeString(trackingString)
        }

        companion object {
            val EMPTY = Conviva("", "", "", "")

            @JvmField
            val CREATOR = object : Parcelable.Creator<Conviva> {
                override fun createFromParcel(parcel: Parcel) = Conviva(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )

                override fun newArray(size: Int) = arrayOfNulls<Conviva>(size)
            }
        }
    }

    data class Nielsen(
        val trackingObject: String
    ) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(trackingObject)
        }

        companion object {
            /**
             * Nielsen has a single field, so its whole parcel form is one string.
             */
            val EMPTY = Nielsen("")

            @JvmField
            val CREATOR = object : Parcelable.Creator<Nielsen> {
                override fun createFromParcel(parcel: Parcel) = Nielsen(
                    parcel.readString()!!
                )

                override fun newArray(size: Int) = arrayOfNulls<Nielsen>(size)
            }
        }
    }

    data class Gallup(
        val type: String,
        val channelId: String,
        val title: String,
        val season: String,
        val episode: String,
        val programStartTime: String,
        val programStartDate: String,
        val programId: String,
        val trackingString: String
    ) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(type)
            dest.writeString(channelId)
            dest.writeString(title)
            dest.writeString(season)
            dest.writeString(episode)
            dest.writeString(programStartTime)
            dest.writeString(programStartDate)
            dest.writeString(programId)
            dest.writeString(trackingString)
        }

        companion object {
            val EMPTY = Gallup("", "", "", "", "", "", "", "", "")

            @JvmField
            val CREATOR = object : Parcelable.Creator<Gallup> {
                override fun createFromParcel(parcel: Parcel) = Gallup(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )

                override fun newArray(size: Int) = arrayOfNulls<Gallup>(size)
            }
        }
    }

    override fun describeContents() = 0

    /**
     * Nested parts write straight into dest with no class name or marker in between, so the parcel
     * is simply their fields joined: 7 + 4 + 1 + 9 = 21 strings. flags are passed through
     * unchanged.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        adobe.writeToParcel(dest, flags)
        conviva.writeToParcel(dest, flags)
        nielsen.writeToParcel(dest, flags)
        gallup.writeToParcel(dest, flags)
    }

    companion object {
        /**
         * Built only from the nested EMPTY values. Data class equality lets callers test a
         * Tracking against it with ==.
         */
        val EMPTY = Tracking(Adobe.EMPTY, Conviva.EMPTY, Nielsen.EMPTY, Gallup.EMPTY)

        @JvmField
        val CREATOR = object : Parcelable.Creator<Tracking> {
            // Calls the nested CREATORs directly rather than readParcelable, which matches the
            // writer because no class names were written. Each call uses up exactly that part's
            // strings before the next one starts.
            override fun createFromParcel(parcel: Parcel) = Tracking(
                Adobe.CREATOR.createFromParcel(parcel),
                Conviva.CREATOR.createFromParcel(parcel),
                Nielsen.CREATOR.createFromParcel(parcel),
                Gallup.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<Tracking>(size)
        }
    }
}
