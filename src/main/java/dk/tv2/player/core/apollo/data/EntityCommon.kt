/*
 * Carries the fields shared across entity kinds (ids, titles, description, presentation art, type,
 * referred data and display attributes) and is Parcelable through @Parcelize so it can be passed
 * between Android components.
 */
package dk.tv2.player.core.apollo.data

import android.os.Parcelable
import dk.tv2.player.mobile.type.EntityType
import kotlinx.parcelize.Parcelize

@Parcelize
data class EntityCommon(
    val id: String,
    val description: String,
    val title: String,
    val guid: String,
    val presentationTitle: String,
    val presentationSubtitle: String,
    val presentationArt: Art,
    val type: EntityType,
    val arts: List<Art>,
    val referred: Referred,
    val displayAttributes: List<String>
) : Parcelable {
    companion object {
        /**
         * The type is set to EPISODE because the non-null enum needs some value, and the nested
         * fields use Art.EMPTY and Referred.EMPTY.
         */
        val EMPTY = EntityCommon(
            id = "",
            description = "",
            title = "",
            guid = "",
            presentationTitle = "",
            presentationSubtitle = "",
            presentationArt = Art.EMPTY,
            type = EntityType.EPISODE,
            arts = emptyList(),
            referred = Referred.EMPTY,
            displayAttributes = emptyList()
        )
    }
}
