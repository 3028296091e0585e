/*
 * Copies entity references into References, turning a missing whatson value into an empty string.
 */
package dk.tv2.play.mapper.entity

import dk.tv2.play.data.entity.References
import dk.tv2.play.fragments.fragment.EntityFragment

internal fun EntityFragment.References.toViewData() =
    References(
        guid = guid,
        web = web,
        whatsOn = whatson ?: "",
    )
