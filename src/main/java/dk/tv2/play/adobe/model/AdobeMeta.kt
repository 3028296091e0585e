/*
 * Holds the metadata of one played item for Adobe tracking.
 */
package dk.tv2.play.adobe.model

/**
 * Labels, category, publication date and provider title default to empty strings, and isRadio
 * defaults to false.
 */
data class AdobeMeta(
    val id: String,
    val title: String,
    val isLive: Boolean,
    val labels: String = "",
    val initiationType: String,
    val isAdAllowed: Boolean,
    val category: String = "",
    val publicationDate: String = "",
    val contentProviderTitle: String = "",
    val adobeTrackingId: String,
    val adobeTrackingTitle: String,
    val isRadio: Boolean = false,
    val duration: Double
)
