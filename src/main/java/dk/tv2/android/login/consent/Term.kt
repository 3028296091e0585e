package dk.tv2.android.login.consent

import android.os.Parcel
import android.os.Parcelable

/**
 * A term or policy in a new version that the user has to see, and accept unless its subtype is info.
 * The dates are ISO 8601 strings as the consents service sends them.
 */
data class Term(
    val id: Int?,
    val conditionType: String?,
    val description: String?,
    val version: String?,
    val validFrom: String?,
    val validTo: String?,
    val conditionUrl: String?,
    val contextText: String?,
    val conditionSubType: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeString(conditionType)
        dest.writeString(description)
        dest.writeString(version)
        dest.writeString(validFrom)
        dest.writeString(validTo)
        dest.writeString(conditionUrl)
        dest.writeString(contextText)
        dest.writeString(conditionSubType)
    }

    companion object {
        /**
         * Stands for "nothing to show"; its id -1 is no id the service gives.
         */
        val EMPTY = Term(-1, "", "", "", "", "", "", "", "")

        @JvmField
        val CREATOR: Parcelable.Creator<Term> = object : Parcelable.Creator<Term> {
            // Reads in the order writeToParcel writes.
            override fun createFromParcel(source: Parcel): Term = Term(
                source.readValue(Int::class.java.classLoader) as Int?,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )

            override fun newArray(size: Int): Array<Term?> = arrayOfNulls(size)
        }
    }
}
