/*
 * Assembles the AdobeInfoProvider from seven collaborators: profile manager, ad client,
 * saved-login use case, other-apps info, cast state, EPG reminder helper and favorites. The
 * constructor stores one provider per collaborator. get() resolves all seven and passes them to
 * the static provideAdobeInfoProvider, which delegates to AdobeModule.INSTANCE and rejects a null
 * result. Each get() resolves the dependencies again and asks the module for a new value, so any
 * sharing depends on the injected providers and the module.
 */
package dk.tv2.tv2play.utils.analytics.adobe.module;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.play.adobe.provider.AdobeInfoProvider;
import dk.tv2.tv2play.apollo.usecase.ad.AdClientProvider;
import dk.tv2.tv2play.apollo.usecase.favorite.FavoriteUseCase;
import dk.tv2.tv2play.apollo.usecase.login.GetSavedLoginCredentialsUseCase;
import dk.tv2.tv2play.cast.CastStateHolder;
import dk.tv2.tv2play.ui.epg.options.EpgReminderNotificationHelper;
import dk.tv2.tv2play.utils.analytics.adobe.OtherAppsInfoProvider;
import dk.tv2.tv2play.utils.datastore.profile.ProfileManager;

public final class AdobeModule_ProvideAdobeInfoProviderFactory implements Provider<AdobeInfoProvider> {
  /**
   * Providers are kept instead of values, so each dependency is resolved only when get() runs, not
   * when the factory is built.
   */
  private final javax.inject.Provider<ProfileManager> profileManagerProvider;

  private final javax.inject.Provider<AdClientProvider> adClientProvider;

  private final javax.inject.Provider<GetSavedLoginCredentialsUseCase> loginCredentialsUseCaseProvider;

  private final javax.inject.Provider<OtherAppsInfoProvider> otherAppsInfoProvider;

  private final javax.inject.Provider<CastStateHolder> castStateHolderProvider;

  private final javax.inject.Provider<EpgReminderNotificationHelper> epgReminderNotificationHelperProvider;

  private final javax.inject.Provider<FavoriteUseCase> favoriteUseCaseProvider;

  /**
   * None of the seven providers is checked here; a null provider fails only later, when get()
   * calls it.
   */
  public AdobeModule_ProvideAdobeInfoProviderFactory(javax.inject.Provider<ProfileManager> profileManagerProvider,
      javax.inject.Provider<AdClientProvider> adClientProvider,
      javax.inject.Provider<GetSavedLoginCredentialsUseCase> loginCredentialsUseCaseProvider,
      javax.inject.Provider<OtherAppsInfoProvider> otherAppsInfoProvider,
      javax.inject.Provider<CastStateHolder> castStateHolderProvider,
      javax.inject.Provider<EpgReminderNotificationHelper> epgReminderNotificationHelperProvider,
      javax.inject.Provider<FavoriteUseCase> favoriteUseCaseProvider) {
    this.profileManagerProvider = profileManagerProvider;
    this.adClientProvider = adClientProvider;
    this.loginCredentialsUseCaseProvider = loginCredentialsUseCaseProvider;
    this.otherAppsInfoProvider = otherAppsInfoProvider;
    this.castStateHolderProvider = castStateHolderProvider;
    this.epgReminderNotificationHelperProvider = epgReminderNotificationHelperProvider;
    this.favoriteUseCaseProvider = favoriteUseCaseProvider;
  }

  @Override
  public AdobeInfoProvider get() {
    // The seven providers are resolved in parameter order and their results passed straight
    // through. If any provider throws, no AdobeInfoProvider is built and the exception reaches the
    // caller.
    return provideAdobeInfoProvider(profileManagerProvider.get(), adClientProvider.get(), loginCredentialsUseCaseProvider.get(), otherAppsInfoProvider.get(), castStateHolderProvider.get(), epgReminderNotificationHelperProvider.get(), favoriteUseCaseProvider.get());
  }

  /**
   * Static alternative to the constructor with the same parameter order. It builds a new factory
   * on every call, unlike the parameterless factories that share one instance.
   */
  public static AdobeModule_ProvideAdobeInfoProviderFactory create(
      javax.inject.Provider<ProfileManager> profileManagerProvider, javax.inject.Provider<AdClientProvider> adClientProvider,
      javax.inject.Provider<GetSavedLoginCredentialsUseCase> loginCredentialsUseCaseProvider,
      javax.inject.Provider<OtherAppsInfoProvider> otherAppsInfoProvider,
      javax.inject.Provider<CastStateHolder> castStateHolderProvider,
      javax.inject.Provider<EpgReminderNotificationHelper> epgReminderNotificationHelperProvider,
      javax.inject.Provider<FavoriteUseCase> favoriteUseCaseProvider) {
    return new AdobeModule_ProvideAdobeInfoProviderFactory(profileManagerProvider, adClientProvider, loginCredentialsUseCaseProvider, otherAppsInfoProvider, castStateHolderProvider, epgReminderNotificationHelperProvider, favoriteUseCaseProvider);
  }

  /**
   * Use this directly when all seven objects are already at hand. checkNotNullFromProvides throws
   * if the module returns null, so the result is never null.
   */
  public static AdobeInfoProvider provideAdobeInfoProvider(ProfileManager profileManager,
      AdClientProvider adClientProvider, GetSavedLoginCredentialsUseCase loginCredentialsUseCase,
      OtherAppsInfoProvider otherAppsInfoProvider, CastStateHolder castStateHolder,
      EpgReminderNotificationHelper epgReminderNotificationHelper,
      FavoriteUseCase favoriteUseCase) {
    return Preconditions.checkNotNullFromProvides(AdobeModule.INSTANCE.provideAdobeInfoProvider(profileManager, adClientProvider, loginCredentialsUseCase, otherAppsInfoProvider, castStateHolder, epgReminderNotificationHelper, favoriteUseCase));
  }
}
