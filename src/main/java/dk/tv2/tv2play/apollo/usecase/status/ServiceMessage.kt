/*
 * Holds one service status message from the status endpoint; recoveryEnabled defaults to false.
 */
package dk.tv2.tv2play.apollo.usecase.status

data class ServiceMessage(
    val id: String,
    val description: String?,
    val severity: Int,
    val link: String?,
    val streamingUrl: String?,
    val state: String,
    val created: Long, // ms
    val updated: Long, // ms
    val recoveryEnabled: Boolean = false
) {
    companion object {
        /**
         * The timestamps are taken once, when the companion is first loaded, and every copy of
         * this template keeps them.
         */
        val EMPTY = ServiceMessage(
            id = "",
            description = "",
            severity = 1,
            link = null,
            streamingUrl = null,
            state = "open",
            created = System.currentTimeMillis(),
            updated = System.currentTimeMillis(),
        )
    }
}
