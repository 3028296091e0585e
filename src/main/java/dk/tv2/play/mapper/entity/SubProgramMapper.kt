/*
 * Maps EPG and event sub-programs into one SubProgram type, with missing times as 0 and missing
 * live as false.
 */
package dk.tv2.play.mapper.entity

import dk.tv2.play.data.entity.SubProgram
import dk.tv2.play.fragments.fragment.EpgFragment
import dk.tv2.play.fragments.fragment.EventFragment

fun EpgFragment.SubProgram.toViewData(): SubProgram = SubProgram(
    start = start ?: 0,
    stop = stop ?: 0,
    live = live ?: false
)

/**
 * programStart and programStop become start and stop.
 */
fun EventFragment.SubProgram.toViewData(): SubProgram = SubProgram(
    start = programStart ?: 0,
    stop = programStop ?: 0,
    live = live ?: false
)
