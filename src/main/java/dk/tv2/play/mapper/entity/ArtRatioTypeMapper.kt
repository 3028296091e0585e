/*
 * Matches the query enum to the local ArtRatioType by case-insensitive name, else UNSPECIFIED.
 */
package dk.tv2.play.mapper.entity

import dk.tv2.play.data.entity.ArtRatioType

fun dk.tv2.play.type.ArtRatioType.toViewData() =
    ArtRatioType.entries.find { it.name.equals(this.name, true) } ?: ArtRatioType.UNSPECIFIED
