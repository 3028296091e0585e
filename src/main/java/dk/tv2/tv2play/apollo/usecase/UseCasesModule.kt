/*
 * Wires the app's use cases into Dagger's object graph. Each provider method takes its
 * collaborators as parameters, which Dagger resolves from other bindings, and passes them to one
 * constructor. Data sources such as ApolloClientWrapper, the storages and the qualified schedulers
 * feed small use cases, which are then combined into larger ones like PageUseCase, which the
 * page-specific use cases wrap. Most bindings are unscoped, so each injection builds a fresh
 * object. Only the whole-day converter, the live-broadcast use case and the favorites storage are
 * marked @Singleton, so they alone are shared within the component.
 */
package dk.tv2.tv2play.apollo.usecase

import android.content.Context
import android.content.res.Resources

import dagger.Module
import dagger.Provides

import dk.tv2.android.login.Tv2Login
import dk.tv2.android.login.consent.AcceptConsentUseCase
import dk.tv2.android.login.consent.PostponeConsentUseCase
import dk.tv2.play.client.ApolloClientWrapper
import dk.tv2.play.network.BaseUrlProvider
import dk.tv2.play.network.qualifiers.Computation
import dk.tv2.play.network.qualifiers.IO
import dk.tv2.play.network.qualifiers.UI
import dk.tv2.player.core.utils.device.DeviceIdProvider
import dk.tv2.tv2play.apollo.converter.WholeDayEntityConverter
import dk.tv2.tv2play.apollo.usecase.ad.AdClientProvider
import dk.tv2.tv2play.apollo.usecase.banners.BannersUseCase
import dk.tv2.tv2play.apollo.usecase.broadcast.BroadcastsTimeResolver
import dk.tv2.tv2play.apollo.usecase.broadcast.BroadcastsWithActiveEpgUseCase
import dk.tv2.tv2play.apollo.usecase.broadcast.LiveBroadcastsUseCase
import dk.tv2.tv2play.apollo.usecase.broadcast.NextProgramTimeResolver
import dk.tv2.tv2play.apollo.usecase.cast.CastLoginInfoUseCase
import dk.tv2.tv2play.apollo.usecase.configuration.GetConfigurationUseCase
import dk.tv2.tv2play.apollo.usecase.configuration.SyncConfigurationUseCase
import dk.tv2.tv2play.apollo.usecase.entity.EntityExtendedUseCase
import dk.tv2.tv2play.apollo.usecase.entity.EntityUseCase
import dk.tv2.tv2play.apollo.usecase.epg.AllBroadcastsEpgByDateUseCase
import dk.tv2.tv2play.apollo.usecase.epg.BroadcastTodayEpgUseCase
import dk.tv2.tv2play.apollo.usecase.epg.CurrentlyPlayingEpgUseCase
import dk.tv2.tv2play.apollo.usecase.epg.EpgDatesUseCase
import dk.tv2.tv2play.apollo.usecase.epg.GetBroadcastUseCase
import dk.tv2.tv2play.apollo.usecase.episode.EpisodesUseCase
import dk.tv2.tv2play.apollo.usecase.episode.NextEpisodeUseCase
import dk.tv2.tv2play.apollo.usecase.favorite.FavoriteChangeObserver
import dk.tv2.tv2play.apollo.usecase.favorite.FavoriteUseCase
import dk.tv2.tv2play.apollo.usecase.favorite.FavoritesUseCase
import dk.tv2.tv2play.apollo.usecase.help.HelpUrlUseCase
import dk.tv2.tv2play.apollo.usecase.infobox.InfoBoxUseCase
import dk.tv2.tv2play.apollo.usecase.login.GetSavedLoginCredentialsUseCase
import dk.tv2.tv2play.apollo.usecase.onboarding.OnboardingUseCase
import dk.tv2.tv2play.apollo.usecase.page.CategoryPageUseCase
import dk.tv2.tv2play.apollo.usecase.page.FocusPageUseCase
import dk.tv2.tv2play.apollo.usecase.page.GetPageInfoUseCase
import dk.tv2.tv2play.apollo.usecase.page.HomePageUseCase
import dk.tv2.tv2play.apollo.usecase.page.KidsPageUseCase
import dk.tv2.tv2play.apollo.usecase.page.NewsPageUseCase
import dk.tv2.tv2play.apollo.usecase.page.PageUseCase
import dk.tv2.tv2play.apollo.usecase.page.PanelUseCase
import dk.tv2.tv2play.apollo.usecase.page.PanelsUseCase
import dk.tv2.tv2play.apollo.usecase.page.SportPageUseCase
import dk.tv2.tv2play.apollo.usecase.player.PlayerSubtitlesUseCase
import dk.tv2.tv2play.apollo.usecase.popup.PopupChannelUseCase
import dk.tv2.tv2play.apollo.usecase.progress.ProgressUpdateUseCase
import dk.tv2.tv2play.apollo.usecase.rating.RatingUseCase
import dk.tv2.tv2play.apollo.usecase.recovery.GetPreferredRecoveryStreamUseCase
import dk.tv2.tv2play.apollo.usecase.recovery.RecoveryBroadcastService
import dk.tv2.tv2play.apollo.usecase.recovery.RecoveryBroadcastUseCase
import dk.tv2.tv2play.apollo.usecase.related.RelatedEntitiesUseCase
import dk.tv2.tv2play.apollo.usecase.search.QuickSearchUseCase
import dk.tv2.tv2play.apollo.usecase.seasons.SeasonsUseCase
import dk.tv2.tv2play.apollo.usecase.status.ServiceStatusService
import dk.tv2.tv2play.apollo.usecase.status.ServiceStatusUseCase
import dk.tv2.tv2play.apollo.usecase.status.SortServiceStatusMessagesUseCase
import dk.tv2.tv2play.apollo.usecase.sync.SyncUseCase
import dk.tv2.tv2play.apollo.usecase.user.ContinueWatchingStorage
import dk.tv2.tv2play.apollo.usecase.user.ContinueWatchingUseCase
import dk.tv2.tv2play.cast.ProfileCustomDataProvider
import dk.tv2.tv2play.featureflag.PageTeaserSearchFeatureFlagProvider
import dk.tv2.tv2play.featureflag.SingleProgramFeatureFlagProvider
import dk.tv2.tv2play.ui.home.options.RemoveFromContinueWatchingUseCase
import dk.tv2.tv2play.utils.datastore.profile.ProfileManager
import dk.tv2.tv2play.utils.mapper.EntityToBroadcastMapper
import dk.tv2.tv2play.utils.progress.EpisodeProgressHolder
import dk.tv2.tv2play.utils.storage.ConfigurationStorage
import dk.tv2.tv2play.utils.storage.FavoritesStorage
import dk.tv2.tv2play.utils.storage.InfoBoxStorage
import dk.tv2.tv2play.utils.storage.OnboardingStorage
import dk.tv2.tv2play.utils.storage.RatingStorage
import dk.tv2.tv2play.utils.storage.RecoveryBroadcastStorage
import dk.tv2.tv2play.utils.time.DateTimeToEpgDateMapper
import dk.tv2.tv2play.utils.time.EpochTimeProvider
import dk.tv2.tv2play.utils.time.TimeProvider

import io.reactivex.rxjava3.core.Scheduler

import javax.inject.Singleton

/**
 * Declared as an object, so Dagger can call its providers without creating a module instance. The
 * inferred return type of each expression-bodied provider becomes its binding key, so changing
 * what a method constructs changes which type it supplies.
 */
@Module
object UseCasesModule {

    /**
     * Singleton, so every PageUseCase built here shares one converter. It is given
     * EpochTimeProvider directly rather than the injected TimeProvider, so rebinding TimeProvider
     * in the graph leaves this converter unchanged.
     */
    @Provides
    @Singleton
    fun provideWholeDayConverter(): WholeDayEntityConverter =
        WholeDayEntityConverter(EpochTimeProvider)

    /**
     * Combines panels, banners, favorites and continue-watching into one page use case. Because it
     * is unscoped, each page wrapper below gets its own PageUseCase with freshly built
     * sub-use-cases, while all of them share the singleton converter.
     */
    @Provides
    fun providePageUseCase(
        panelsUseCase: PanelsUseCase,
        bannersUseCase: BannersUseCase,
        favoritesUseCase: FavoritesUseCase,
        continueWatchingPanelUseCase: ContinueWatchingUseCase,
        converter: WholeDayEntityConverter
    ) =
        PageUseCase(
            panelsUseCase,
            bannersUseCase,
            favoritesUseCase,
            continueWatchingPanelUseCase,
            converter
        )

    /**
     * Home is the only page wrapper here that also gets live broadcasts and Resources.
     * LiveBroadcastsUseCase is a singleton, so every HomePageUseCase sees the same instance.
     */
    @Provides
    fun provideHomePageUseCase(
        pageUseCase: PageUseCase,
        liveBroadcastsUseCase: LiveBroadcastsUseCase,
        resources: Resources
    ) = HomePageUseCase(pageUseCase, liveBroadcastsUseCase, resources)

    /**
     * The news, sport, kids and focus providers differ only in the wrapper type; at this level
     * each one just wraps a fresh PageUseCase.
     */
    @Provides
    fun provideNewsPageUseCase(
        pageUseCase: PageUseCase
    ) = NewsPageUseCase(pageUseCase)

    @Provides
    fun provideSportPageUseCase(
        pageUseCase: PageUseCase
    ) = SportPageUseCase(pageUseCase)

    @Provides
    fun provideKidsPageUseCase(
        pageUseCase: PageUseCase
    ) = KidsPageUseCase(pageUseCase)

    /**
     * Like many providers below, this one needs only the shared ApolloClientWrapper, so whatever
     * configuration that client carries applies here as well.
     */
    @Provides
    fun provideGetPageInfoUseCase(
        apolloClientWrapper: ApolloClientWrapper
    ) = GetPageInfoUseCase(apolloClientWrapper)

    /**
     * The feature flag provider is passed into the search use case, so the flag is evaluated
     * inside QuickSearchUseCase rather than by picking a different binding here.
     */
    @Provides
    fun provideQuickSearchUseCase(
        apolloClientWrapper: ApolloClientWrapper,
        pageTeaserSearchFeatureFlagProvider: PageTeaserSearchFeatureFlagProvider
    ) = QuickSearchUseCase(apolloClientWrapper, pageTeaserSearchFeatureFlagProvider)

    /**
     * Built straight on PanelsUseCase instead of PageUseCase, so the category page gets no
     * banners, favorites, continue-watching or converter from this module.
     */
    @Provides
    fun provideCategoryPageUseCase(
        panelsUseCase: PanelsUseCase
    ) = CategoryPageUseCase(panelsUseCase)

    @Provides
    fun provideBroadcastsWithActiveEpgUseCase(timeProvider: TimeProvider) =
        BroadcastsWithActiveEpgUseCase(timeProvider)

    /**
     * Takes no arguments and is unscoped, so each consumer gets its own mapper.
     */
    @Provides
    fun provideEntityToBroadcastMapper() = EntityToBroadcastMapper()

    @Provides
    @Singleton
    fun provideLiveBroadcastsUseCase(
        apolloClientWrapper: ApolloClientWrapper,
        @Computation scheduler: Scheduler,
        broadcastsWithActiveEpgUseCase: BroadcastsWithActiveEpgUseCase,
        broadcastEpgMapper: EntityToBroadcastMapper,
        timeProvider: TimeProvider,
        nextProgramTimeResolver: NextProgramTimeResolver,
        broadcastsTimeResolver: BroadcastsTimeResolver
    ) =
        LiveBroadcastsUseCase(
            apolloClientWrapper,
            scheduler,
            broadcastEpgMapper,
            broadcastsWithActiveEpgUseCase,
            timeProvider,
            nextProgramTimeResolver,
            broadcastsTimeResolver
        )

    /**
     * Gets the same computation-qualified scheduler as the live-broadcast use case.
     */
    @Provides
    fun provideProgressUpdateUseCase(
        @Computation scheduler: Scheduler
    ) = ProgressUpdateUseCase(scheduler)

    @Provides
    fun provideHelpUrlUseCase() = HelpUrlUseCase()

    @Provides
    fun provideAllBroadcastsEpgByDateUseCase(
        apolloClientWrapper: ApolloClientWrapper
    ) = AllBroadcastsEpgByDateUseCase(apolloClientWrapper)

    @Provides
    fun provideCurrentlyPlayingEpgUseCase(
        apolloClientWrapper: ApolloClientWrapper
    ) = CurrentlyPlayingEpgUseCase(apolloClientWrapper)

    @Provides
    fun provideEpgDatesUseCase(
        mapper: DateTimeToEpgDateMapper
    ) = EpgDatesUseCase(mapper)

    /**
     * Only the sync side receives both the network client and ConfigurationStorage.
     */
    @Provides
    fun provideSyncConfigurationUseCase(
        apolloClientWrapper: ApolloClientWrapper,
        storage: ConfigurationStorage
    ) = SyncConfigurationUseCase(apolloClientWrapper, storage)

    /**
     * Receives only the storage and no client, so it works from whatever the sync use case has
     * stored.
     */
    @Provides
    fun provideGetConfigurationUseCase(
        storage: ConfigurationStorage
    ) = GetConfigurationUseCase(storage)

    /**
     * Wraps the configuration sync, and each SyncUseCase gets its own new
     * SyncConfigurationUseCase.
     */
    @Provides
    fun provideSyncUseCase(
        useCase: SyncConfigurationUseCase
    ) = SyncUseCase(useCase)

    @Provides
    fun provideRelatedEntitiesUseCase(
        apolloClientWrapper: ApolloClientWrapper
    ) = RelatedEntitiesUseCase(apolloClientWrapper)

    @Provides
    fun provideSeasonsUseCase(
        apolloClientWrapper: ApolloClientWrapper
    ) = SeasonsUseCase(apolloClientWrapper)

    /**
     * Besides the client, episodes receive EpisodeProgressHolder alongside the query results.
     */
    @Provides
    fun provideEpisodesUseCase(
        apolloClientWrapper: ApolloClientWrapper,
        episodeProgressHolder: EpisodeProgressHolder
    ) = EpisodesUseCase(apolloClientWrapper, episodeProgressHolder)

    @Provides
    fun provideEntityUseCase(
        apolloClientWrapper: ApolloClientWrapper
    ) = EntityUseCase(apolloClientWrapper)

    @Provides
    fun provideEntityExtendedUseCase(
        apolloClientWrapper: ApolloClientWrapper
    ) = EntityExtendedUseCase(apolloClientWrapper)

    /**
     * Takes the same single dependency as the extended entity use case above.
     */
    @Provides
    fun provideEntityExtendedByPathUseCase(
        apolloClientWrapper: ApolloClientWrapper
    ) = EntityExtendedByPathUseCase(apolloClientWrapper)

    @Provides
    fun provideGetBroadcastUseCase(
        apolloClientWrapper: ApolloClientWrapper
    ) = GetBroadcastUseCase(apolloClientWrapper)

    /**
     * Composes GetBroadcastUseCase with TimeProvider, so each instance also builds its own
     * GetBroadcastUseCase through the provider above.
     */
    @Provides
    fun provideBroadcastTodayEpgUseCase(
        broadcastUseCase: GetBroadcastUseCase,
        timeProvider: TimeProvider
    ) = BroadcastTodayEpgUseCase(broadcastUseCase, timeProvider)

    @Provides
    fun provideOnboardingUseCase(
        onboardingStorage: OnboardingStorage
    ) = OnboardingUseCase(onboardingStorage)

    @Provides
    fun provideGetSavedLoginCredentialsUseCase(
        tv2Login: Tv2Login
    ) = GetSavedLoginCredentialsUseCase(tv2Login)

    /**
     * Needs Context and the IO-qualified scheduler. Because it is unscoped, each
     * CastLoginInfoUseCase receives a new AdClientProvider.
     */
    @Provides
    fun provideAdClientProvider(context: Context, @IO scheduler: Scheduler) =
        AdClientProvider(context, scheduler)

    /**
     * The last argument is passed by name, so it binds to the profileCustomDataProvider parameter
     * whatever that parameter's position in the constructor.
     */
    @Provides
    fun provideCastLoginInfoUseCase(
        tv2Login: Tv2Login,
        subtitlesUseCase: PlayerSubtitlesUseCase,
        adClientProvider: AdClientProvider,
        deviceIdProvider: DeviceIdProvider,
        profileCustomDataProvider: ProfileCustomDataProvider,
    ) = CastLoginInfoUseCase(
        tv2Login,
        subtitlesUseCase,
        adClientProvider,
        deviceIdProvider,
        profileCustomDataProvider = profileCustomDataProvider
    )

    @Provides
    fun provideNextEpisodeUseCase(
        apolloClientWrapper: ApolloClientWrapper
    ) = NextEpisodeUseCase(apolloClientWrapper)

    @Provides
    fun providePanelUseCase(
        apolloClientWrapper: ApolloClientWrapper
    ) = PanelUseCase(apolloClientWrapper)

    @Provides
    fun providePanelsUseCase(
        apolloClientWrapper: ApolloClientWrapper
    ) = PanelsUseCase(apolloClientWrapper)

    /**
     * The method name says panel but the return type is ContinueWatchingUseCase, and Dagger keys
     * on the type, not the name. The parameter named continueWatchingUpdate is the
     * ContinueWatchingStorage.
     */
    @Provides
    fun provideContinueWatchingPanelUseCase(
        panelUseCase: PanelUseCase,
        continueWatchingUpdate: ContinueWatchingStorage
    ) = ContinueWatchingUseCase(panelUseCase, continueWatchingUpdate)

    @Provides
    fun provideRatingUseCase(
        storage: RatingStorage
    ) = RatingUseCase(storage)

    @Provides
    fun providePlayerSubtitlesUseCase() = PlayerSubtitlesUseCase()

    @Provides
    fun provideBannersUseCase(apolloClientWrapper: ApolloClientWrapper) =
        BannersUseCase(apolloClientWrapper)

    /**
     * Singleton with no dependencies. Within the component, FavoriteUseCase and FavoritesUseCase
     * both receive this one instance, so favorites written through one are visible through the
     * other.
     */
    @Provides
    @Singleton
    fun provideFavoriteStorage() = FavoritesStorage()

    @Provides
    fun provideFavoriteUseCase(
        apolloClientWrapper: ApolloClientWrapper,
        favoriteStorage: FavoritesStorage,
        profileManager: ProfileManager
    ) = FavoriteUseCase(apolloClientWrapper, favoriteStorage, profileManager)

    /**
     * Builds on PanelsUseCase and also gets the profile manager and single-program flag, so
     * favorites panels can vary with the profile and the flag.
     */
    @Provides
    fun provideFavoritesUseCase(
        panelsUseCase: PanelsUseCase,
        favoritesStorage: FavoritesStorage,
        profileManager: ProfileManager,
        singleProgramFeatureFlagProvider: SingleProgramFeatureFlagProvider
    ) = FavoritesUseCase(panelsUseCase, favoritesStorage, profileManager, singleProgramFeatureFlagProvider)

    @Provides
    fun provideInfoBoxUseCase(
        apolloClientWrapper: ApolloClientWrapper,
        infoBoxStorage: InfoBoxStorage
    ) = InfoBoxUseCase(apolloClientWrapper, infoBoxStorage)

    @Provides
    fun provideFavoriteChangeObserver() = FavoriteChangeObserver

    @Provides
    fun provideSortServiceMessageUseCase() = SortServiceStatusMessagesUseCase()

    @Provides
    fun provideServiceStatusUseCase(
        context: Context,
        service: ServiceStatusService,
        sortServiceMessagesUseCase: SortServiceStatusMessagesUseCase,
        recoveryBroadcastStorage: RecoveryBroadcastStorage,
        @IO ioScheduler: Scheduler,
        @UI uiScheduler: Scheduler
    ) = ServiceStatusUseCase(
        context,
        service,
        sortServiceMessagesUseCase,
        recoveryBroadcastStorage,
        ioScheduler,
        uiScheduler
    )

    /**
     * Uses the same IO/UI scheduler pair as the service status use case, plus BaseUrlProvider,
     * with the same risk if the qualifiers are swapped.
     */
    @Provides
    fun provideRecoveryBroadcastUseCase(
        service: RecoveryBroadcastService,
        baseUrlProvider: BaseUrlProvider,
        @IO ioScheduler: Scheduler,
        @UI uiScheduler: Scheduler
    ) = RecoveryBroadcastUseCase(service, baseUrlProvider, ioScheduler, uiScheduler)

    @Provides
    fun provideGetPreferredRecoveryStreamUseCase() = GetPreferredRecoveryStreamUseCase()

    @Provides
    fun provideFocusPageUseCase(
        pageUseCase: PageUseCase
    ) = FocusPageUseCase(pageUseCase)

    /**
     * Needs TimeProvider and the computation-qualified scheduler, matching the live-broadcast use
     * case's choice of scheduler.
     */
    @Provides
    fun providePopupChannelUseCase(
        apolloClientWrapper: ApolloClientWrapper,
        timeProvider: TimeProvider,
        @Computation scheduler: Scheduler,
    ) = PopupChannelUseCase(apolloClientWrapper, timeProvider, scheduler)

    /**
     * The class sits in a UI package but is bound here like the other client-backed use cases.
     */
    @Provides
    fun provideRemoveFromContinueWatchingUseCase(
        apolloClientWrapper: ApolloClientWrapper
    ) = RemoveFromContinueWatchingUseCase(apolloClientWrapper)

    /**
     * The explicit return type fixes the binding key to AcceptConsentUseCase, whatever the
     * constructor expression's type.
     */
    @Provides
    fun provideAcceptConsentUseCase(): AcceptConsentUseCase = AcceptConsentUseCase()

    /**
     * Declared with an explicit return type, like the accept-consent provider above.
     */
    @Provides
    fun providePostponeConsentUseCase(): PostponeConsentUseCase = PostponeConsentUseCase()
}
