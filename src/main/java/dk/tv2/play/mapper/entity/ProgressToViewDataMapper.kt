/*
 * Maps a progress fragment to Progress, reading a missing position or duration as 0.
 */
package dk.tv2.play.mapper.entity

import dk.tv2.play.data.entity.Progress
import dk.tv2.play.fragments.fragment.ProgressFragment

internal fun ProgressFragment.toViewData() =
    Progress(
        this.position ?: 0,
        this.duration ?: 0,
    )
