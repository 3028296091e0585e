/*
 * Holds a season's id, title and number, each possibly null, with content-based equality.
 */
package dk.tv2.player.mobile.fragments.fragment

data class SeasonWithoutEpisodesFragment(
    val id: String?,
    val title: String?,
    val seasonNumber: Int?,
)
