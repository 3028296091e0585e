/*
 * Builds PrivacyPolicyViewModel instances for injection by resolving an error provider, an Adobe
 * service and a SavedStateHandle from three injected providers and passing them to the view
 * model's constructor. The providers are only stored at construction and read when get() runs.
 * Each call therefore builds a new view model from whatever the providers return at that moment.
 */
package dk.tv2.tv2play.ui.profile.privacy;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Provider;

import dk.tv2.play.adobe.AdobeService;
import dk.tv2.tv2play.utils.error.ErrorProvider;

public final class PrivacyPolicyViewModel_Factory implements Provider<PrivacyPolicyViewModel> {
  private final javax.inject.Provider<ErrorProvider> errorProvider;

  private final javax.inject.Provider<AdobeService> adobeServiceProvider;

  private final javax.inject.Provider<SavedStateHandle> savedStateHandleProvider;

  public PrivacyPolicyViewModel_Factory(javax.inject.Provider<ErrorProvider> errorProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    this.errorProvider = errorProvider;
    this.adobeServiceProvider = adobeServiceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PrivacyPolicyViewModel get() {
    // Each call resolves all three providers and goes through newInstance, so get() and direct
    // static construction build the view model the same way.
    return newInstance(errorProvider.get(), adobeServiceProvider.get(), savedStateHandleProvider.get());
  }

  public static PrivacyPolicyViewModel_Factory create(javax.inject.Provider<ErrorProvider> errorProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PrivacyPolicyViewModel_Factory(errorProvider, adobeServiceProvider, savedStateHandleProvider);
  }

  /**
   * Static entry point that skips the providers, for callers that already hold the three
   * dependencies.
   */
  public static PrivacyPolicyViewModel newInstance(ErrorProvider errorProvider,
      AdobeService adobeService, SavedStateHandle savedStateHandle) {
    return new PrivacyPolicyViewModel(errorProvider, adobeService, savedStateHandle);
  }
}
