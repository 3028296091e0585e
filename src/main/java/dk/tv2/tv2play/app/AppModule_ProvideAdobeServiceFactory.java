/*
 * Builds the AdobeService by taking one object from each of nine injected providers and passing
 * them, in a fixed order, to AppModule's provideAdobeService. The constructor and create() only
 * store the providers, and nothing is resolved until get() runs. Each get() call asks every
 * provider again, so whether callers share one service depends on those providers and on
 * AppModule, not on this factory. The static provideAdobeService can also be called directly when
 * the caller already holds the nine objects, and it rejects a null result.
 */
package dk.tv2.tv2play.app;

import dagger.internal.Preconditions;

import dk.tv2.tv2play.apollo.usecase.ad.AdClientProvider;
import dk.tv2.tv2play.apollo.usecase.favorite.FavoriteUseCase;
import dk.tv2.tv2play.apollo.usecase.featureflag.FeatureFlagProvider;
import dk.tv2.tv2play.apollo.usecase.login.GetSavedLoginCredentialsUseCase;
import dk.tv2.tv2play.cast.CastStateHolder;
import dk.tv2.tv2play.ui.epg.options.EpgReminderNotificationHelper;
import dk.tv2.tv2play.utils.analytics.adobe.AdobeService;
import dk.tv2.tv2play.utils.analytics.adobe.OtherAppsInfoProvider;
import dk.tv2.tv2play.utils.datastore.profile.ProfileManager;
import dk.tv2.tv2play.utils.error.ErrorLogger;

import javax.inject.Provider;

public final class AppModule_ProvideAdobeServiceFactory implements Provider<AdobeService> {
  private final Provider<GetSavedLoginCredentialsUseCase> loginCredentialsUseCaseProvider;

  private final Provider<CastStateHolder> castStateHolderProvider;

  private final Provider<FavoriteUseCase> favoriteUseCaseProvider;

  private final Provider<EpgReminderNotificationHelper> epgReminderNotificationHelperProvider;

  private final Provider<FeatureFlagProvider> featureFlagProvider;

  private final Provider<ErrorLogger> errorLoggerProvider;

  private final Provider<AdClientProvider> adClientProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<OtherAppsInfoProvider> otherAppsInfoProvider;

  /**
   * The providers are kept unresolved so that building this factory does not force any dependency
   * to be created; a null provider passed here only shows up later, as a NullPointerException in
   * get().
   */
  public AppModule_ProvideAdobeServiceFactory(
      Provider<GetSavedLoginCredentialsUseCase> loginCredentialsUseCaseProvider,
      Provider<CastStateHolder> castStateHolderProvider,
      Provider<FavoriteUseCase> favoriteUseCaseProvider,
      Provider<EpgReminderNotificationHelper> epgReminderNotificationHelperProvider,
      Provider<FeatureFlagProvider> featureFlagProvider, Provider<ErrorLogger> errorLoggerProvider,
      Provider<AdClientProvider> adClientProvider, Provider<ProfileManager> profileManagerProvider,
      Provider<OtherAppsInfoProvider> otherAppsInfoProvider) {
    this.loginCredentialsUseCaseProvider = loginCredentialsUseCaseProvider;
    this.castStateHolderProvider = castStateHolderProvider;
    this.favoriteUseCaseProvider = favoriteUseCaseProvider;
    this.epgReminderNotificationHelperProvider = epgReminderNotificationHelperProvider;
    this.featureFlagProvider = featureFlagProvider;
    this.errorLoggerProvider = errorLoggerProvider;
    this.adClientProvider = adClientProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.otherAppsInfoProvider = otherAppsInfoProvider;
  }

  @Override
  public AdobeService get() {
    // Each call resolves all nine providers, in argument order, before delegating, so every
    // dependency is obtained when the service is requested rather than lazily inside the service.
    return provideAdobeService(loginCredentialsUseCaseProvider.get(), castStateHolderProvider.get(), favoriteUseCaseProvider.get(), epgReminderNotificationHelperProvider.get(), featureFlagProvider.get(), errorLoggerProvider.get(), adClientProvider.get(), profileManagerProvider.get(), otherAppsInfoProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor, so callers can obtain the factory
   * without calling new.
   */
  public static AppModule_ProvideAdobeServiceFactory create(
      Provider<GetSavedLoginCredentialsUseCase> loginCredentialsUseCaseProvider,
      Provider<CastStateHolder> castStateHolderProvider,
      Provider<FavoriteUseCase> favoriteUseCaseProvider,
      Provider<EpgReminderNotificationHelper> epgReminderNotificationHelperProvider,
      Provider<FeatureFlagProvider> featureFlagProvider, Provider<ErrorLogger> errorLoggerProvider,
      Provider<AdClientProvider> adClientProvider, Provider<ProfileManager> profileManagerProvider,
      Provider<OtherAppsInfoProvider> otherAppsInfoProvider) {
    return new AppModule_ProvideAdobeServiceFactory(loginCredentialsUseCaseProvider, castStateHolderProvider, favoriteUseCaseProvider, epgReminderNotificationHelperProvider, featureFlagProvider, errorLoggerProvider, adClientProvider, profileManagerProvider, otherAppsInfoProvider);
  }

  public static AdobeService provideAdobeService(
      GetSavedLoginCredentialsUseCase loginCredentialsUseCase, CastStateHolder castStateHolder,
      FavoriteUseCase favoriteUseCase,
      EpgReminderNotificationHelper epgReminderNotificationHelper,
      FeatureFlagProvider featureFlagProvider, ErrorLogger errorLogger,
      AdClientProvider adClientProvider, ProfileManager profileManager,
      OtherAppsInfoProvider otherAppsInfoProvider) {
    // checkNotNullFromProvides throws a NullPointerException if AppModule returns null, so callers
    // of this factory never receive a null AdobeService.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAdobeService(loginCredentialsUseCase, castStateHolder, favoriteUseCase, epgReminderNotificationHelper, featureFlagProvider, errorLogger, adClientProvider, profileManager, otherAppsInfoProvider));
  }
}
