/*
 * Describes one guide slot, which can nest further slots in subPrograms and link to an Entity.
 */
package dk.tv2.play.service.model

data class EPGEntry(
    val title: String,
    val description: String?,
    val synopsis: String?,
    val start: Int,
    val stop: Int,
    val imageUrl: String?,
    val isLive: Boolean,
    val startOverAvailable: Boolean,
    val transmissionId: String?,
    val subPrograms: List<EPGEntry>?,
    val entity: Entity?
)
