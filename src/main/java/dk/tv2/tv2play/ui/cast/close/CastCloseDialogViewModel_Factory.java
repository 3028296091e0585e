/*
 * Builds a CastCloseDialogViewModel from three dependencies: an error provider, the Adobe service
 * and the cast manager. The constructor stores one unresolved provider for each, and get()
 * resolves all three and hands them to newInstance, which calls the ViewModel constructor. The
 * static create() and newInstance() let the dependency graph build either the factory or the
 * ViewModel directly.
 */
package dk.tv2.tv2play.ui.cast.close;

import dagger.internal.Provider;

import dk.tv2.play.adobe.AdobeService;
import dk.tv2.tv2play.cast.CastManager;
import dk.tv2.tv2play.utils.error.ErrorProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CastCloseDialogViewModel_Factory implements Provider<CastCloseDialogViewModel> {
  private final javax.inject.Provider<ErrorProvider> errorProvider;

  private final javax.inject.Provider<AdobeService> adobeServiceProvider;

  private final javax.inject.Provider<CastManager> castManagerProvider;

  public CastCloseDialogViewModel_Factory(javax.inject.Provider<ErrorProvider> errorProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider,
      javax.inject.Provider<CastManager> castManagerProvider) {
    this.errorProvider = errorProvider;
    this.adobeServiceProvider = adobeServiceProvider;
    this.castManagerProvider = castManagerProvider;
  }

  @Override
  public CastCloseDialogViewModel get() {
    // Each call resolves every provider again and builds a new ViewModel. The arguments follow the
    // constructor's order: errors, then Adobe, then cast manager.
    return newInstance(errorProvider.get(), adobeServiceProvider.get(), castManagerProvider.get());
  }

  public static CastCloseDialogViewModel_Factory create(javax.inject.Provider<ErrorProvider> errorProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider,
      javax.inject.Provider<CastManager> castManagerProvider) {
    return new CastCloseDialogViewModel_Factory(errorProvider, adobeServiceProvider, castManagerProvider);
  }

  public static CastCloseDialogViewModel newInstance(ErrorProvider errorProvider,
      AdobeService adobeService, CastManager castManager) {
    return new CastCloseDialogViewModel(errorProvider, adobeService, castManager);
  }
}
