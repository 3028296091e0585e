/*
 * Picks the first art of type "promotion" from the entity's common data, or null.
 */
package dk.tv2.tv2play.utils.extensions

import dk.tv2.play.data.entity.Art
import dk.tv2.play.data.entity.Epg

fun Epg.getPromotionArt(): Art? =
    entityCommon?.arts?.firstOrNull { it.type == "promotion" }
