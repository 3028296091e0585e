/*
 * Immutable value classes holding one entity's fields, artwork, required web reference and
 * optional referred entity, with generated equality and copy.
 */
package dk.tv2.player.mobile.fragments.fragment

import dk.tv2.player.mobile.type.EntityType

data class EntityFragment(
    val id: String,
    val description: String?,
    val type : EntityType?,
    val guid: String?,
    val title: String?,
    val art: Art,
    val presentationArt: PresentationArt?,
    val presentationTitle: String?,
    val presentationSubtitle: String?,
    val references: References,
    val referred: Referred?
) {
    /**
     * Both the node list and each node in it may be null.
     */
    data class Art(
        val nodes: List<Node?>?
    )

    data class Node(
        val url: String?,
        val type: String?
    )

    data class PresentationArt(
        val url: String?,
        val type: String?
    )

    data class References(
        val web: String
    )

    /**
     * Nothing here enforces any order or range between start and stop.
     */
    data class Referred(
        val entity: Entity?,
        val start: Double?,
        val stop: Double?
    )

    data class Entity(
        val guid: String?,
        val type : EntityType?
    )
}
