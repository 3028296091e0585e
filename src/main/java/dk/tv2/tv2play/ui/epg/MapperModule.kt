/*
 * Dagger module that builds epg and player mappers from their injected collaborators, passing each
 * dependency straight through in constructor order. The EpgViewDataMapper and
 * ContinueWatchingEntityMapper providers are unscoped, so every request makes a new mapper, while
 * VodInfoItemMapper is singleton-scoped and shared within its component.
 */
package dk.tv2.tv2play.ui.epg

import android.content.Context
import android.content.res.Resources
import dagger.Provides
import dk.tv2.tv2play.apollo.usecase.favorite.FavoriteUseCase
import dk.tv2.tv2play.ui.epg.options.EpgReminderStorage
import dk.tv2.tv2play.ui.epg.tvguide.EpgViewDataMapper
import dk.tv2.tv2play.ui.player.vod.VodInfoFactory
import dk.tv2.tv2play.ui.player.vod.VodInfoItemMapper
import dk.tv2.tv2play.ui.teasers.continuewatching.ContinueWatchingEntityMapper
import dk.tv2.tv2play.utils.epg.ActiveEpgResolver
import dk.tv2.tv2play.utils.epg.EpgProgressResolver
import dk.tv2.tv2play.utils.formatter.EpgTitleFormatter
import dk.tv2.tv2play.utils.formatter.ExpirationTimeFormatter
import dk.tv2.tv2play.utils.mapper.ContentProviderColorProvider
import dk.tv2.tv2play.utils.mapper.ParentalGuidanceMapper
import dk.tv2.tv2play.utils.time.TimeFormatter
import dagger.Module
import javax.inject.Singleton

@Module
object MapperModule {

    @Provides
    fun provideEpgViewDataMapper(
        progressResolver: EpgProgressResolver,
        activeEpgResolver: ActiveEpgResolver,
        timeFormatter: TimeFormatter,
        colorIdProvider: ContentProviderColorProvider,
        titleFormatter: EpgTitleFormatter,
        epgReminderStorage: EpgReminderStorage,
    ) =
        EpgViewDataMapper(
            progressResolver,
            activeEpgResolver,
            timeFormatter,
            colorIdProvider,
            titleFormatter,
            epgReminderStorage
        )

    /**
     * Takes the whole Context only to hand its resources to the mapper; the trailing false is
     * fixed for every mapper this provider makes.
     */
    @Provides
    fun provideContinueWatchingMapper(
        context: Context,
        formatter: ExpirationTimeFormatter
    ) =
        ContinueWatchingEntityMapper(context.resources, formatter, false)

    /**
     * Because of Singleton, the component that installs this module must carry the same scope, and
     * the single mapper keeps the FavoriteUseCase and Resources it was first given.
     */
    @Singleton
    @Provides
    fun provideVodInfoItemMapper(
        vodInfoFactory: VodInfoFactory,
        resources: Resources,
        parentalGuidanceMapper: ParentalGuidanceMapper,
        expirationTimeFormatter: ExpirationTimeFormatter,
        favoriteUseCase: FavoriteUseCase
    ) =
        VodInfoItemMapper(
            vodInfoFactory,
            resources,
            parentalGuidanceMapper,
            expirationTimeFormatter,
            favoriteUseCase
        )
}
