/*
 * Checks DayViewDataMapper. create turns a list of EpgDate values into DayViewData items in the
 * same order and flags the item that matches the chosen date. update takes a list create made and
 * moves that flag to a new date. Both give an empty list when the dates are null.
 */
package dk.tv2.tv2play.ui.epg.days

import dk.tv2.play.data.entity.EpgDate
import org.junit.Assert.assertEquals
import org.junit.Test

class DayViewDataMapperTest {

    private val mapper = DayViewDataMapper()

    /**
     * The three dates are built so that a wrong match shows up: tuesday and nextYearsTuesday have
     * the same month, day and names and differ only in year. A match that ignored the year would
     * flag two items.
     */
    private val monday = EpgDate(2026, 12, 14, "Mandag", "14. dec")
    private val tuesday = EpgDate(2026, 12, 15, "Tirsdag", "15. dec")
    private val nextYearsTuesday = EpgDate(2027, 12, 15, "Tirsdag", "15. dec")

    @Test
    fun `the selected day is matched on year, month and day, not on its names`() {
        // The chosen date is tuesday with both name fields replaced. Comparing whole EpgDate
        // values would flag nothing here, and comparing names would also flag nextYearsTuesday, so
        // only a year, month and day comparison gives false, true, false.
        val days = mapper.create(listOf(monday, tuesday, nextYearsTuesday), tuesday.copy(name = "I dag", dateName = ""))

        assertEquals(listOf(false, true, false), days.map { it.isSelected })
        assertEquals(listOf(monday, tuesday, nextYearsTuesday), days.map { it.date })
    }

    @Test
    fun `changing the day moves the selection and keeps the dates`() {
        val days = mapper.create(listOf(monday, tuesday), monday)

        // update works on the items create returned, not on the raw dates, and the dates must come
        // back unchanged.
        val updated = mapper.update(days, tuesday)

        assertEquals(listOf(false, true), updated.map { it.isSelected })
        assertEquals(listOf(monday, tuesday), updated.map { it.date })
    }

    @Test
    fun `no dates give no days`() {
        assertEquals(emptyList<DayViewData>(), mapper.create(null, monday))
        assertEquals(emptyList<DayViewData>(), mapper.update(null, monday))
    }
}
