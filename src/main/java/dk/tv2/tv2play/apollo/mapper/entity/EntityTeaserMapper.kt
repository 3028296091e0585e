/*
 * Maps a teaser fragment and its optional label to view data, replacing each missing value with ""
 * or EntityLabel.EMPTY.
 */
package dk.tv2.tv2play.apollo.mapper.entity

import dk.tv2.tv2play.apollo.entity.entity.EntityLabel
import dk.tv2.tv2play.apollo.entity.entity.EntityTeaser
import dk.tv2.tv2play.fragments.fragment.EntityTeaserFragment

fun EntityTeaserFragment.toEntityTeaser() = EntityTeaser (
    watermark = watermark ?: "",
    label = this.label?.toViewData() ?: EntityLabel.EMPTY)

private fun EntityTeaserFragment.Label.toViewData() = EntityLabel(
    text = text ?: "",
    backgroundColor = backgroundColor ?: ""
)
