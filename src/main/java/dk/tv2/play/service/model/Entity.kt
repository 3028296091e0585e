/*
 * Describes the content item an EPGEntry can point to, using the same Art and Referred types as
 * Broadcast.
 */
package dk.tv2.play.service.model

import dk.tv2.play.data.entity.Art

/**
 * Unlike in Broadcast, artList is non-null here.
 */
data class Entity(
    val id: String,
    val guid: String,
    val presentationArt: Art?,
    val artList: List<Art>,
    val title: String?,
    val originalTitle: String?,
    val subtitle: String?,
    val description: String?,
    val webReference: String,
    val type: String,
    val referred: Referred?
)
