/*
 * Parcelable provider record holding a guid, a title, a ScalableLogo and an Entity.Broadcast.
 */
package dk.tv2.tv2play.apollo.entity.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentProvider(
    val guid: String,
    val title: String,
    val scalableLogo: ScalableLogo,
    val broadcast: Entity.Broadcast
) : Parcelable {
    companion object {
        /**
         * Arguments are positional in declaration order: two empty strings for guid and title,
         * then the nested types' EMPTY values.
         */
        val EMPTY = ContentProvider(
            "",
            "",
            ScalableLogo.EMPTY,
            Entity.Broadcast.EMPTY
        )
    }
}
