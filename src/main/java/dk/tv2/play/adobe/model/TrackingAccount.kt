/*
 * Holds the account identifiers and the optional ad-tracking consent flag used for tracking.
 */
package dk.tv2.play.adobe.model

data class TrackingAccount(
    val userId: String?,
    val adobeVid: String?,
    val isAdTrackingAllowed: Boolean? = null
)
