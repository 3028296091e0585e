/*
 * Pairs an entity with its icId string as one immutable value.
 */
package dk.tv2.tv2play.utils.analytics.adobe.icid

import dk.tv2.tv2play.apollo.entity.entity.Entity

data class IcIdEntity(
    val entity: Entity,
    val icId: String,
)
