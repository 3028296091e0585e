/*
 * A Dagger module that supplies the VOD info formatters and VodInfoFactory. None of the provider
 * methods has a scope annotation, so each injection builds new instances.
 */
package dk.tv2.tv2play.ui.player.vod

import android.content.Context
import dagger.Module
import dagger.Provides
import dk.tv2.tv2play.utils.time.TimeFormatter

@Module
object VodModule {

    @Provides
    fun provideVodSeasonInfoFormatter(context: Context) = VodSeasonInfoFormatter(context)

    @Provides
    fun provideVodInfoFactory(
        seasonInfoFormatter: VodSeasonInfoFormatter,
        timeFormatter: TimeFormatter
    ) = VodInfoFactory(
        seasonInfoFormatter = seasonInfoFormatter,
        timerFormatter = timeFormatter
    )

    @Provides
    fun provideTimeFormatter() = TimeFormatter()
}
