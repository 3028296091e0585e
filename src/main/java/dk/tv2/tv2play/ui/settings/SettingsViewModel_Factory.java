/*
 * Builds SettingsViewModel instances for Dagger from six injected providers. The constructor or
 * create stores one provider per dependency. Each get call then pulls a value from every provider
 * and hands them to newInstance, which calls the view model constructor. newInstance can also be
 * called directly with ready dependencies, skipping the providers. The argument order in get,
 * create and newInstance must match the SettingsViewModel constructor's parameter order.
 */
package dk.tv2.tv2play.ui.settings;

import dagger.internal.Provider;

import dk.tv2.play.adobe.AdobeService;
import dk.tv2.tv2play.apollo.usecase.configuration.GetConfigurationUseCase;
import dk.tv2.tv2play.navigation.AppNavigator;
import dk.tv2.tv2play.utils.error.ErrorProvider;
import dk.tv2.tv2play.utils.storage.ReminderOptionStorage;
import dk.tv2.tv2play.utils.storage.VideoQualityOptionStorage;

public final class SettingsViewModel_Factory implements Provider {
  /**
   * Providers are held instead of values, so no dependency is resolved until get runs; each field
   * feeds exactly one constructor argument.
   */
  private final javax.inject.Provider<ErrorProvider> errorProvider;

  private final javax.inject.Provider<GetConfigurationUseCase> configurationUseCaseProvider;

  private final javax.inject.Provider<AdobeService> adobeServiceProvider;

  private final javax.inject.Provider<ReminderOptionStorage> reminderOptionStorageProvider;

  private final javax.inject.Provider<VideoQualityOptionStorage> videoQualityOptionStorageProvider;

  private final javax.inject.Provider<AppNavigator> navigatorProvider;

  public SettingsViewModel_Factory(javax.inject.Provider<ErrorProvider> errorProvider,
      javax.inject.Provider<GetConfigurationUseCase> configurationUseCaseProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider,
      javax.inject.Provider<ReminderOptionStorage> reminderOptionStorageProvider,
      javax.inject.Provider<VideoQualityOptionStorage> videoQualityOptionStorageProvider,
      javax.inject.Provider<AppNavigator> navigatorProvider) {
    // Each provider is stored as given with no null check, so a null provider only surfaces when
    // get calls it.
    this.errorProvider = errorProvider;
    this.configurationUseCaseProvider = configurationUseCaseProvider;
    this.adobeServiceProvider = adobeServiceProvider;
    this.reminderOptionStorageProvider = reminderOptionStorageProvider;
    this.videoQualityOptionStorageProvider = videoQualityOptionStorageProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are asked in field order; if one
   * throws, the later ones are never called and no view model is built. Every call returns a new
   * SettingsViewModel.
   */
  @Override
  public SettingsViewModel get() {
    return newInstance(errorProvider.get(), configurationUseCaseProvider.get(), adobeServiceProvider.get(), reminderOptionStorageProvider.get(), videoQualityOptionStorageProvider.get(), navigatorProvider.get());
  }

  /**
   * Static equivalent of the constructor with the same parameter order; nothing is cached, so two
   * calls give two independent factories.
   */
  public static SettingsViewModel_Factory create(
      javax.inject.Provider<ErrorProvider> errorProvider,
      javax.inject.Provider<GetConfigurationUseCase> configurationUseCaseProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider,
      javax.inject.Provider<ReminderOptionStorage> reminderOptionStorageProvider,
      javax.inject.Provider<VideoQualityOptionStorage> videoQualityOptionStorageProvider,
      javax.inject.Provider<AppNavigator> navigatorProvider) {
    return new SettingsViewModel_Factory(errorProvider, configurationUseCaseProvider, adobeServiceProvider, reminderOptionStorageProvider, videoQualityOptionStorageProvider, navigatorProvider);
  }

  /**
   * Plain pass-through to the SettingsViewModel constructor with already resolved dependencies; no
   * provider is touched here.
   */
  public static SettingsViewModel newInstance(ErrorProvider errorProvider,
      GetConfigurationUseCase configurationUseCase, AdobeService adobeService,
      ReminderOptionStorage reminderOptionStorage, VideoQualityOptionStorage videoQualityOptionStorage,
      AppNavigator navigator) {
    return new SettingsViewModel(errorProvider, configurationUseCase, adobeService, reminderOptionStorage, videoQualityOptionStorage, navigator);
  }
}
