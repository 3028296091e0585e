/*
 * Dagger module that builds utility helpers, formatters and mappers for injection. Helpers that
 * need resources receive context.resources instead of the Context itself. Unscoped providers give
 * a new instance on every injection, while the ones marked @Singleton are created once per
 * component. For example, RelatedEpisodeListItemMapper keeps the ExpirationTimeFormatter it
 * received first. TimeProvider and RandomNumberProvider feed the time resolvers built here.
 */
package dk.tv2.tv2play.utils

import android.content.Context
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dk.tv2.play.network.qualifiers.IO
import dk.tv2.tv2play.apollo.usecase.broadcast.BroadcastsTimeResolver
import dk.tv2.tv2play.apollo.usecase.broadcast.NextProgramTimeResolver
import dk.tv2.tv2play.ui.player.fullscreen.live.selector.BroadcastSelectorMapper
import dk.tv2.tv2play.ui.player.fullscreen.related.RelatedEpisodeListItemMapper
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.device.ScreenParametersProvider
import dk.tv2.tv2play.utils.epg.EpgProgressResolver
import dk.tv2.tv2play.utils.formatter.EpgTitleFormatter
import dk.tv2.tv2play.utils.formatter.ExpirationTimeFormatter
import dk.tv2.tv2play.utils.formatter.ImageUrlFormatter
import dk.tv2.tv2play.utils.mapper.ParentalGuidanceMapper
import dk.tv2.tv2play.utils.time.DateTimeToEpgDateMapper
import dk.tv2.tv2play.utils.time.LiveEpisodeTimer
import dk.tv2.tv2play.utils.time.LivePlaybackTimeFormatter
import dk.tv2.tv2play.utils.time.TimeProvider
import io.reactivex.rxjava3.core.Scheduler
import javax.inject.Singleton

@Module
object UtilsModule {

    @Provides
    fun provideDateTimeToEpgDateMapper(context: Context) = DateTimeToEpgDateMapper(context.resources)

    @Provides
    fun provideTimeProvider() = TimeProvider()

    @Provides
    fun provideRandomNumberProvider() = RandomNumberProvider()

    @Provides
    fun provideLiveEpisodeTimer(@IO scheduler: Scheduler) = LiveEpisodeTimer(scheduler)

    /**
     * Each injection builds a new resolver, and it also gets new TimeProvider and
     * RandomNumberProvider instances because both are unscoped here.
     */
    @Provides
    fun provideNextProgramTimeResolver(timeProvider: TimeProvider, randomNumberProvider: RandomNumberProvider) =
        NextProgramTimeResolver(timeProvider, randomNumberProvider)

    @Provides
    fun provideParentalGuidanceMapper() = ParentalGuidanceMapper()

    @Provides
    fun provideBroadcastsTimeProvider(timeProvider: TimeProvider) = BroadcastsTimeResolver(timeProvider)

    @Provides
    fun providerLivePlaybackTimeFormatter() = LivePlaybackTimeFormatter()

    @Provides
    fun provideScreenParametersProvider(context: Context) = ScreenParametersProvider(context.resources)

    @Provides
    @Singleton
    fun provideRelatedEpisodeMapper(context: Context, expirationTimeFormatter: ExpirationTimeFormatter) =
        RelatedEpisodeListItemMapper(context.resources, expirationTimeFormatter)

    @Provides
    fun provideExpirationTimeFormatter(timeProvider: TimeProvider, context: Context) =
        ExpirationTimeFormatter(timeProvider, context.resources)

    /**
     * The mapper is built once per component, and its EpgTitleFormatter and EpgProgressResolver
     * come from bindings that are not declared in this module.
     */
    @Provides
    @Singleton
    fun provideBroadcastSelectorMapper(
        epgTitleFormatter: EpgTitleFormatter,
        progressResolver: EpgProgressResolver,
        timeProvider: TimeProvider,
        context: Context
    ) = BroadcastSelectorMapper(
        epgTitleFormatter,
        progressResolver,
        timeProvider,
        context.resources
    )

    /**
     * Because this binding is scoped, the formatter keeps the ScreenParametersProvider created at
     * its first injection.
     */
    @Provides
    @Singleton
    fun provideImageUrlFormatter(screenParametersProvider: ScreenParametersProvider) =
        ImageUrlFormatter(screenParametersProvider)

    @Provides
    @Singleton
    fun provideIcIdJsonAdapter(moshi: Moshi): JsonAdapter<IcIdData> {
        return moshi.adapter(IcIdData::class.java)
    }
}
