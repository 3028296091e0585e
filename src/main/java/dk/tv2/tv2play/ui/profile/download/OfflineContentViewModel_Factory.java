/*
 * Builds OfflineContentViewModel instances from eight dependency providers. The constructor and
 * create only store the providers, so no dependency is fetched until get runs. Each get call pulls
 * one value from every provider in field order and hands them to newInstance. newInstance forwards
 * them unchanged to the view model constructor. Callers that already hold the eight objects can
 * call newInstance directly.
 */
package dk.tv2.tv2play.ui.profile.download;

import dagger.internal.Provider;

import dk.tv2.play.adobe.AdobeService;
import dk.tv2.tv2play.apollo.usecase.entity.EntityUseCase;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory;
import dk.tv2.tv2play.utils.datastore.profile.ProfileManager;
import dk.tv2.tv2play.utils.device.NetworkAvailabilityProvider;
import dk.tv2.tv2play.utils.download.PlayDownloader;
import dk.tv2.tv2play.utils.error.ErrorProvider;
import dk.tv2.tv2play.utils.formatter.ExpirationTimeFormatter;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OfflineContentViewModel_Factory implements Provider {
  // The fields are stored as javax.inject providers, so each dependency is resolved at get time
  // rather than when the factory is built.
  private final javax.inject.Provider<PlayDownloader> playDownloaderProvider;

  private final javax.inject.Provider<ProfileManager> profileManagerProvider;

  private final javax.inject.Provider<ExpirationTimeFormatter> timeFormatterProvider;

  // This field holds a provider like the others. The newInstance parameter with the same name is
  // the resolved NetworkAvailabilityProvider object itself, and errorProvider follows the same
  // pattern.
  private final javax.inject.Provider<NetworkAvailabilityProvider> networkAvailabilityProvider;

  private final javax.inject.Provider<EntityUseCase> entityUseCaseProvider;

  private final javax.inject.Provider<ErrorProvider> errorProvider;

  private final javax.inject.Provider<AdobeService> adobeServiceProvider;

  private final javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider;

  public OfflineContentViewModel_Factory(javax.inject.Provider<PlayDownloader> playDownloaderProvider,
      javax.inject.Provider<ProfileManager> profileManagerProvider,
      javax.inject.Provider<ExpirationTimeFormatter> timeFormatterProvider,
      javax.inject.Provider<NetworkAvailabilityProvider> networkAvailabilityProvider,
      javax.inject.Provider<EntityUseCase> entityUseCaseProvider, javax.inject.Provider<ErrorProvider> errorProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider,
      javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider) {
    this.playDownloaderProvider = playDownloaderProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.timeFormatterProvider = timeFormatterProvider;
    this.networkAvailabilityProvider = networkAvailabilityProvider;
    this.entityUseCaseProvider = entityUseCaseProvider;
    this.errorProvider = errorProvider;
    this.adobeServiceProvider = adobeServiceProvider;
    this.icIdInfoFactoryProvider = icIdInfoFactoryProvider;
  }

  // The resolved values are passed by position. All eight types differ, so a mismatch between this
  // call, newInstance and the constructor fails to compile rather than misrouting a value.
  @Override
  public OfflineContentViewModel get() {
    return newInstance(playDownloaderProvider.get(), profileManagerProvider.get(), timeFormatterProvider.get(), networkAvailabilityProvider.get(), entityUseCaseProvider.get(), errorProvider.get(), adobeServiceProvider.get(), icIdInfoFactoryProvider.get());
  }

  public static OfflineContentViewModel_Factory create(
      javax.inject.Provider<PlayDownloader> playDownloaderProvider,
      javax.inject.Provider<ProfileManager> profileManagerProvider,
      javax.inject.Provider<ExpirationTimeFormatter> timeFormatterProvider,
      javax.inject.Provider<NetworkAvailabilityProvider> networkAvailabilityProvider,
      javax.inject.Provider<EntityUseCase> entityUseCaseProvider, javax.inject.Provider<ErrorProvider> errorProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider,
      javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider) {
    return new OfflineContentViewModel_Factory(playDownloaderProvider, profileManagerProvider, timeFormatterProvider, networkAvailabilityProvider, entityUseCaseProvider, errorProvider, adobeServiceProvider, icIdInfoFactoryProvider);
  }

  // Does no null checks of its own before forwarding the eight objects to the constructor.
  public static OfflineContentViewModel newInstance(PlayDownloader playDownloader,
      ProfileManager profileManager, ExpirationTimeFormatter timeFormatter,
      NetworkAvailabilityProvider networkAvailabilityProvider, EntityUseCase entityUseCase,
      ErrorProvider errorProvider, AdobeService adobeService, IcIdInfoFactory icIdInfoFactory) {
    return new OfflineContentViewModel(playDownloader, profileManager, timeFormatter, networkAvailabilityProvider, entityUseCase, errorProvider, adobeService, icIdInfoFactory);
  }
}
