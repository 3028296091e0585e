/*
 * Builds an Art from an ArtFragment, using empty strings, ratio UNSPECIFIED and width 0 for null
 * fields.
 */
package dk.tv2.play.mapper.entity

import dk.tv2.play.data.entity.Art
import dk.tv2.play.data.entity.ArtRatioType
import dk.tv2.play.fragments.fragment.ArtFragment

fun ArtFragment.toViewData() = Art(
    url = this.url ?: "",
    type = this.type ?: "",
    ratio = this.ratio?.toViewData() ?: ArtRatioType.UNSPECIFIED,
    width = this.width ?: 0
)
