/*
 * Pairs a guide date with a flag for whether it is the selected day, which is unselected by
 * default.
 */
package dk.tv2.tv2play.ui.epg.days

import dk.tv2.play.data.entity.EpgDate

data class DayViewData(
    val date: EpgDate,
    val isSelected: Boolean = false
)
