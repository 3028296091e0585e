/*
 * Maps movie and program progress fragments to the same Progress type, with a missing position or
 * duration defaulting to 0.
 */
package dk.tv2.player.core.apollo.mappers

import dk.tv2.player.core.apollo.data.Progress
import dk.tv2.player.mobile.fragments.fragment.MovieFragment
import dk.tv2.player.mobile.fragments.fragment.ProgramFragment

internal fun MovieFragment.Progress.toProgressViewData(): Progress =
    Progress(
        position = position ?: 0,
        duration = duration ?: 0,
    )

/**
 * Identical to the movie overload, for ProgramFragment's own type.
 */
internal fun ProgramFragment.Progress.toProgressViewData(): Progress =
    Progress(
        position = position ?: 0,
        duration = duration ?: 0,
    )
