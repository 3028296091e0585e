/*
 * Dagger module that supplies new DayViewDataMapper and PrimeTimeResolver instances; neither
 * provider is scoped, so each injection gets its own.
 */
package dk.tv2.tv2play.ui.epg

import dagger.Module
import dagger.Provides
import dk.tv2.tv2play.ui.epg.days.DayViewDataMapper
import dk.tv2.tv2play.utils.time.PrimeTimeResolver

@Module
object EpgModule {

    @Provides
    fun provideDayMapper() = DayViewDataMapper()

    @Provides
    fun providePrimeTimeResolver() = PrimeTimeResolver()
}
