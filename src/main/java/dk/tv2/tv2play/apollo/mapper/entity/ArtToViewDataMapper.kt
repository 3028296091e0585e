/*
 * Maps an art fragment to Art, with missing url and type as empty strings, missing width as 0, and
 * an absent ratio as UNSPECIFIED.
 */
package dk.tv2.tv2play.apollo.mapper.entity

import dk.tv2.tv2play.apollo.entity.entity.Art
import dk.tv2.tv2play.fragments.fragment.ArtFragment
import dk.tv2.tv2play.apollo.entity.entity.ArtRatioType as ViewDataArtRatioType

fun ArtFragment.toViewData(): Art =
    Art(
        url = this.url ?: "",
        type = this.type ?: "",
        ratio = this.ratio?.toViewData() ?: ViewDataArtRatioType.UNSPECIFIED,
        width = this.width ?: 0
    )
