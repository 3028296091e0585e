/*
 * Holds one recovery broadcast's identity, artwork and playable streams, with JSON field names
 * mapped through Moshi.
 */
package dk.tv2.tv2play.apollo.usecase.recovery

import com.squareup.moshi.Json

data class RecoveryBroadcast(
    val guid: String,
    val title: String,
    val presentationArt: RecoveryArt?,
    val streams: List<RecoveryStream>
) {

    data class RecoveryArt(
        val url: String?
    )

    /**
     * The JSON key license_url maps onto licenseUrl.
     */
    data class RecoveryStream(
        val format: String,
        val url: String,
        val token: String? = null,
        @Json(name = "license_url") val licenseUrl: String? = null
    )

    companion object {
        val EMPTY = RecoveryBroadcast("", "", RecoveryArt(null), emptyList())
    }
}
