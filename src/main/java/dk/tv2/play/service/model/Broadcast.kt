/*
 * Holds one broadcast's metadata together with its programme guide as a list of EPGEntry.
 */
package dk.tv2.play.service.model

import dk.tv2.play.data.entity.Art

/**
 * Only id, guid, displayAttributes, epgEntries and webReference are non-null; callers must
 * null-check every other field.
 */
data class Broadcast(
    val id: String,
    val guid: String,
    val presentationArt: Art?,
    val artList: List<Art>?,
    val title: String?,
    val originalTitle: String?,
    val subtitle: String?,
    val description: String?,
    val displayAttributes: List<String>,
    val epgEntries: List<EPGEntry>,
    val annotations: List<String>?,
    val webReference: String,
    val referred: Referred?,
    val isFree: Boolean?,
    val channelLogoUrl: String?,
    val epgUpdateInterval: Int?
)
