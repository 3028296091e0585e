/*
 * Carries parcelable, mutable placement data that IcIdFactory turns into icid tracking values.
 */
package dk.tv2.tv2play.utils.analytics.adobe.icid

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Number fields use -1 for unset.
 */
@Parcelize
data class IcIdData(
    var path: String = "",
    var structureNumber: Int = -1,
    var structureType: String = "",
    var structureTitle: String = "",
    var entityNumber: Int = -1,
    var teaserType: String = "",
    var presentationTitle: String = "",
    var label: String = "unknown",
    var structureId: String = "undefined",
    var entityListId: String = "undefined"
) : Parcelable {

    companion object {
        val EMPTY = IcIdData()

        /**
         * Data class equality means any instance holding only default values counts as empty.
         */
        fun IcIdData.isEmpty(): Boolean = this == EMPTY
    }
}
