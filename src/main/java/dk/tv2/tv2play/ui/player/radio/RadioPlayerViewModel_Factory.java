/*
 * Builds RadioPlayerViewModel instances from eleven dependency providers. The constructor and
 * create only store the providers and resolve nothing. Each get then asks every provider for a
 * value and hands the values to newInstance, which calls the view model's constructor in the same
 * order. Neither get nor newInstance caches anything, so two get calls produce two separate view
 * models. Any reuse comes only from the scopes of the providers passed in.
 */
package dk.tv2.tv2play.ui.player.radio;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Provider;

import dk.tv2.play.adobe.AdobeService;
import dk.tv2.player.compose.radio.Radio;
import dk.tv2.player.core.volume.VolumeSettingsSetter;
import dk.tv2.tv2play.apollo.usecase.entity.EntityUseCase;
import dk.tv2.tv2play.apollo.usecase.epg.BroadcastTodayEpgUseCase;
import dk.tv2.tv2play.apollo.usecase.onboarding.OnboardingUseCase;
import dk.tv2.tv2play.apollo.usecase.progress.ProgressUpdateUseCase;
import dk.tv2.tv2play.ui.epg.tvguide.EpgViewDataMapper;
import dk.tv2.tv2play.utils.error.ErrorProvider;

public final class RadioPlayerViewModel_Factory implements Provider<RadioPlayerViewModel> {
  /**
   * Each field holds a provider rather than a value, so a dependency is resolved only when get
   * runs, not when the factory is built.
   */
  private final javax.inject.Provider<Radio> radioProvider;

  private final javax.inject.Provider<RadioVolumeNotifier> radioVolumeNotifierProvider;

  private final javax.inject.Provider<EntityUseCase> entityUseCaseProvider;

  private final javax.inject.Provider<BroadcastTodayEpgUseCase> epgUseCaseProvider;

  private final javax.inject.Provider<EpgViewDataMapper> programMapperProvider;

  private final javax.inject.Provider<ProgressUpdateUseCase> progressUpdateUseCaseProvider;

  private final javax.inject.Provider<OnboardingUseCase> onboardingUseCaseProvider;

  private final javax.inject.Provider<VolumeSettingsSetter> volumeSettingsSetterProvider;

  /**
   * Read on every get, so each new view model receives whatever SavedStateHandle this provider
   * returns at that moment.
   */
  private final javax.inject.Provider<SavedStateHandle> savedStateHandleProvider;

  private final javax.inject.Provider<AdobeService> adobeServiceProvider;

  /**
   * Holds the provider of ErrorProvider; the field name lacks the Provider suffix used by the
   * other fields.
   */
  private final javax.inject.Provider<ErrorProvider> errorProvider;

  public RadioPlayerViewModel_Factory(javax.inject.Provider<Radio> radioProvider,
      javax.inject.Provider<RadioVolumeNotifier> radioVolumeNotifierProvider,
      javax.inject.Provider<EntityUseCase> entityUseCaseProvider,
      javax.inject.Provider<BroadcastTodayEpgUseCase> epgUseCaseProvider,
      javax.inject.Provider<EpgViewDataMapper> programMapperProvider,
      javax.inject.Provider<ProgressUpdateUseCase> progressUpdateUseCaseProvider,
      javax.inject.Provider<OnboardingUseCase> onboardingUseCaseProvider,
      javax.inject.Provider<VolumeSettingsSetter> volumeSettingsSetterProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider, javax.inject.Provider<AdobeService> adobeServiceProvider,
      javax.inject.Provider<ErrorProvider> errorProvider) {
    this.radioProvider = radioProvider;
    this.radioVolumeNotifierProvider = radioVolumeNotifierProvider;
    this.entityUseCaseProvider = entityUseCaseProvider;
    this.epgUseCaseProvider = epgUseCaseProvider;
    this.programMapperProvider = programMapperProvider;
    this.progressUpdateUseCaseProvider = progressUpdateUseCaseProvider;
    this.onboardingUseCaseProvider = onboardingUseCaseProvider;
    this.volumeSettingsSetterProvider = volumeSettingsSetterProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.adobeServiceProvider = adobeServiceProvider;
    this.errorProvider = errorProvider;
  }

  @Override
  public RadioPlayerViewModel get() {
    // Providers are called left to right in parameter order; if any of them throws, no view model
    // is created.
    return newInstance(radioProvider.get(), radioVolumeNotifierProvider.get(), entityUseCaseProvider.get(), epgUseCaseProvider.get(), programMapperProvider.get(), progressUpdateUseCaseProvider.get(), onboardingUseCaseProvider.get(), volumeSettingsSetterProvider.get(), savedStateHandleProvider.get(), adobeServiceProvider.get(), errorProvider.get());
  }

  public static RadioPlayerViewModel_Factory create(javax.inject.Provider<Radio> radioProvider,
      javax.inject.Provider<RadioVolumeNotifier> radioVolumeNotifierProvider,
      javax.inject.Provider<EntityUseCase> entityUseCaseProvider,
      javax.inject.Provider<BroadcastTodayEpgUseCase> epgUseCaseProvider,
      javax.inject.Provider<EpgViewDataMapper> programMapperProvider,
      javax.inject.Provider<ProgressUpdateUseCase> progressUpdateUseCaseProvider,
      javax.inject.Provider<OnboardingUseCase> onboardingUseCaseProvider,
      javax.inject.Provider<VolumeSettingsSetter> volumeSettingsSetterProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider, javax.inject.Provider<ErrorProvider> errorProvider) {
    // Takes the same eleven providers, in the same order, as the constructor.
    return new RadioPlayerViewModel_Factory(radioProvider, radioVolumeNotifierProvider, entityUseCaseProvider, epgUseCaseProvider, programMapperProvider, progressUpdateUseCaseProvider, onboardingUseCaseProvider, volumeSettingsSetterProvider, savedStateHandleProvider, adobeServiceProvider, errorProvider);
  }

  /**
   * Lets a caller that already holds the values skip the providers. All eleven parameter types
   * differ, so passing two arguments in swapped positions fails to compile rather than miswiring
   * the view model.
   */
  public static RadioPlayerViewModel newInstance(Radio radio,
                                                 RadioVolumeNotifier radioVolumeNotifier, EntityUseCase entityUseCase,
      BroadcastTodayEpgUseCase epgUseCase, EpgViewDataMapper programMapper,
      ProgressUpdateUseCase progressUpdateUseCase, OnboardingUseCase onboardingUseCase,
      VolumeSettingsSetter volumeSettingsSetter, SavedStateHandle savedStateHandle,
                                                 AdobeService adobeService, ErrorProvider errorProvider) {
    return new RadioPlayerViewModel(radio, radioVolumeNotifier, entityUseCase, epgUseCase, programMapper, progressUpdateUseCase, onboardingUseCase, volumeSettingsSetter, savedStateHandle, adobeService, errorProvider);
  }
}
