/*
 * Copies an entity's references into the References model, and a missing whatson value becomes an
 * empty string.
 */
package dk.tv2.tv2play.apollo.mapper.entity

import dk.tv2.tv2play.apollo.entity.entity.References
import dk.tv2.tv2play.fragments.fragment.EntityFragment

fun EntityFragment.References.toViewData(): References =
    References(
        guid = guid,
        web = web,
        whatson = whatson ?: ""
    )
