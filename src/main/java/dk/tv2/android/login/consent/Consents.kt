/*
 * Holds the new-version terms and the prompts returned for a user, and makes them Parcelable so
 * they can be passed between Android components. Each list is written as a presence flag, then its
 * size, then its elements. It is read back in the same order.
 */
package dk.tv2.android.login.consent

import android.os.Parcel
import android.os.Parcelable

data class Consents(val newVersion: List<Term>?, val prompts: List<Prompt>?) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Consents> = object : Parcelable.Creator<Consents> {
            override fun createFromParcel(source: Parcel): Consents {
                var tempNewVersion: MutableList<Term>? = null
                // A flag of 0 means the list was null; any other value means a size follows, then
                // that many elements.
                if (source.readInt() != 0) {
                    val count = source.readInt()
                    tempNewVersion = mutableListOf()
                    for (i in 0 until count) {
                        tempNewVersion.add(Term.CREATOR.createFromParcel(source))
                    }
                }
                // Prompts must be read after terms because writeToParcel writes them in that
                // order.
                var tempPrompts: MutableList<Prompt>? = null
                if (source.readInt() != 0) {
                    val count = source.readInt()
                    tempPrompts = mutableListOf()
                    for (i in 0 until count) {
                        tempPrompts.add(Prompt.CREATOR.createFromParcel(source))
                    }
                }
                return Consents(tempNewVersion, tempPrompts)
            }

            override fun newArray(size: Int): Array<Consents?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * True only when both lists are present and empty. Consents(null, listOf()) gives false
         * because the null side compares as null, not true.
         */
        fun isEmpty(consents: Consents): Boolean = consents.newVersion?.isEmpty() == true && consents.prompts?.isEmpty() == true

        val EMPTY = Consents(listOf(), listOf())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (newVersion == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(newVersion.size)
            newVersion.forEach { it.writeToParcel(dest, flags) }
        }
        if (prompts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(prompts.size)
            prompts.forEach { it.writeToParcel(dest, flags) }
        }
    }
}
