/*
 * Builds CastChooserViewModel objects from two providers, for ErrorProvider and AdobeService. The
 * providers are only stored until get, which resolves both and hands them to newInstance, and that
 * method calls the constructor. create returns a new factory on each call.
 */
package dk.tv2.tv2play.ui.cast.chooser;

import dagger.internal.Provider;

import dk.tv2.play.adobe.AdobeService;
import dk.tv2.tv2play.utils.error.ErrorProvider;

public final class CastChooserViewModel_Factory implements Provider<CastChooserViewModel> {
  /**
   * This is a provider of ErrorProvider; get is called on it once per view model built.
   */
  private final javax.inject.Provider<ErrorProvider> errorProvider;

  private final javax.inject.Provider<AdobeService> adobeServiceProvider;

  public CastChooserViewModel_Factory(javax.inject.Provider<ErrorProvider> errorProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider) {
    this.errorProvider = errorProvider;
    this.adobeServiceProvider = adobeServiceProvider;
  }

  @Override
  public CastChooserViewModel get() {
    // Both providers are queried again on every call, so each view model gets whatever instances
    // they return at that time.
    return newInstance(errorProvider.get(), adobeServiceProvider.get());
  }

  public static CastChooserViewModel_Factory create(
      javax.inject.Provider<ErrorProvider> errorProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider) {
    return new CastChooserViewModel_Factory(errorProvider, adobeServiceProvider);
  }

  /**
   * Lets callers that already hold both values build the view model without going through any
   * providers.
   */
  public static CastChooserViewModel newInstance(ErrorProvider errorProvider,
      AdobeService adobeService) {
    return new CastChooserViewModel(errorProvider, adobeService);
  }
}
