/*
 * Constructs a SeasonsViewModel for Dagger from three providers: an ErrorProvider, an AdobeService
 * and a SavedStateHandle. get() resolves each provider and hands the results to newInstance, which
 * calls the constructor directly. create() only wraps the providers and resolves nothing.
 */
package dk.tv2.tv2play.ui.player.vod.program.seasons;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Provider;

import dk.tv2.play.adobe.AdobeService;
import dk.tv2.tv2play.utils.error.ErrorProvider;

public final class SeasonsViewModel_Factory implements Provider<SeasonsViewModel> {
  private final javax.inject.Provider<ErrorProvider> errorProvider;

  private final javax.inject.Provider<AdobeService> adobeServiceProvider;

  private final javax.inject.Provider<SavedStateHandle> savedStateHandleProvider;

  public SeasonsViewModel_Factory(javax.inject.Provider<ErrorProvider> errorProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    this.errorProvider = errorProvider;
    this.adobeServiceProvider = adobeServiceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SeasonsViewModel get() {
    // The argument order must match the SeasonsViewModel constructor: error provider, Adobe
    // service, then saved state handle.
    return newInstance(errorProvider.get(), adobeServiceProvider.get(), savedStateHandleProvider.get());
  }

  public static SeasonsViewModel_Factory create(javax.inject.Provider<ErrorProvider> errorProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SeasonsViewModel_Factory(errorProvider, adobeServiceProvider, savedStateHandleProvider);
  }

  public static SeasonsViewModel newInstance(ErrorProvider errorProvider,
      AdobeService adobeService, SavedStateHandle savedStateHandle) {
    // Callers that already hold the three instances can build the view model here without any
    // providers.
    return new SeasonsViewModel(errorProvider, adobeService, savedStateHandle);
  }
}
