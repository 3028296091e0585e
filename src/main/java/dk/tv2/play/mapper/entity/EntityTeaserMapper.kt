/*
 * Maps a teaser fragment to EntityTeaser, turning missing watermark, text or colour into empty
 * strings and a missing label into EntityLabel.EMPTY.
 */
package dk.tv2.play.mapper.entity

import dk.tv2.play.data.entity.EntityLabel
import dk.tv2.play.data.entity.EntityTeaser
import dk.tv2.play.fragments.fragment.EntityTeaserFragment

fun EntityTeaserFragment.toEntityTeaser(): EntityTeaser =
    EntityTeaser(
        watermark = watermark ?: "",
        label = label?.toViewData() ?: EntityLabel.EMPTY
    )


private fun EntityTeaserFragment.Label.toViewData(): EntityLabel =
    EntityLabel(
        text = text ?: "",
        backgroundColor = backgroundColor ?: ""
    )
