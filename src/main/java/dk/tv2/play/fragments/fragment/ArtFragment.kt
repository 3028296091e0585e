/*
 * Holds an art item's url, type, ratio and width, each nullable.
 */
package dk.tv2.play.fragments.fragment

import dk.tv2.play.type.ArtRatioType

data class ArtFragment(
    val url: String?,
    val type: String?,
    val ratio: ArtRatioType?,
    val width: Int?,
)
