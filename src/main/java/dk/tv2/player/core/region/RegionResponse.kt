package dk.tv2.player.core.region

/**
 * The user's region preference; value is null when none is stored.
 */
data class RegionResponse(
    val value: String?
)
