/*
 * Maps a progress fragment to Progress, and a missing position or duration becomes 0.
 */
package dk.tv2.tv2play.apollo.mapper.entity

import dk.tv2.tv2play.apollo.entity.entity.Progress
import dk.tv2.tv2play.fragments.fragment.ProgressFragment

fun ProgressFragment.toViewData(): Progress =
    Progress(
        position = position ?: 0,
        duration = duration ?: 0
    )
