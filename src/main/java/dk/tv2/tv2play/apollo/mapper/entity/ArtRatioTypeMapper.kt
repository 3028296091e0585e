package dk.tv2.tv2play.apollo.mapper.entity

import dk.tv2.tv2play.type.ArtRatioType
import dk.tv2.tv2play.apollo.entity.entity.ArtRatioType as ViewDataArtRatioType

// Matches by name ignoring case; unknown values fall back to UNSPECIFIED.
fun ArtRatioType.toViewData(): ViewDataArtRatioType =
    ViewDataArtRatioType.values()
        .firstOrNull { it.name.equals(this.name, true) }
        ?: ViewDataArtRatioType.UNSPECIFIED
