/*
 * Maps sub-programs from EPG and event fragments into the same SubProgram type, turning null times
 * into 0 and a null live flag into false.
 */
package dk.tv2.tv2play.apollo.mapper.entity

import dk.tv2.tv2play.apollo.entity.entity.SubProgram
import dk.tv2.tv2play.fragments.fragment.EpgFragment
import dk.tv2.tv2play.fragments.fragment.EventFragment

/**
 * EPG sub-programs name their times start and stop, while event sub-programs use programStart and
 * programStop.
 */
fun EpgFragment.SubProgram.toViewData() =
        SubProgram(
                programStart = start ?: 0,
                programStop = stop ?: 0,
                live = live ?: false
        )

fun EventFragment.SubProgram.toViewData() =
        SubProgram(
                programStart = programStart ?: 0,
                programStop = programStop ?: 0,
                live = live ?: false
        )
