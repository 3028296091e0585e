/*
 * Builds InfoBoxViewModel instances from four dependency providers. The constructor and create
 * only store the providers. Each get call then asks every provider for a current value and passes
 * the values to newInstance, which calls the view model constructor directly. Callers that already
 * hold the four dependencies can call newInstance on its own.
 */
package dk.tv2.tv2play.ui.home.infobox;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Provider;

import dk.tv2.play.adobe.AdobeService;
import dk.tv2.tv2play.utils.error.ErrorProvider;
import dk.tv2.tv2play.utils.storage.InfoBoxStorage;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InfoBoxViewModel_Factory implements Provider {
  private final javax.inject.Provider<SavedStateHandle> savedStateHandleProvider;

  private final javax.inject.Provider<InfoBoxStorage> infoBoxStorageProvider;

  private final javax.inject.Provider<AdobeService> adobeServiceProvider;

  private final javax.inject.Provider<ErrorProvider> errorProvider;

  public InfoBoxViewModel_Factory(javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<InfoBoxStorage> infoBoxStorageProvider, javax.inject.Provider<AdobeService> adobeServiceProvider,
      javax.inject.Provider<ErrorProvider> errorProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.infoBoxStorageProvider = infoBoxStorageProvider;
    this.adobeServiceProvider = adobeServiceProvider;
    this.errorProvider = errorProvider;
  }

  // The lookups run on every call, so each call yields a new view model. The argument order
  // matches newInstance and the constructor.
  @Override
  public InfoBoxViewModel get() {
    return newInstance(savedStateHandleProvider.get(), infoBoxStorageProvider.get(), adobeServiceProvider.get(), errorProvider.get());
  }

  public static InfoBoxViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<InfoBoxStorage> infoBoxStorageProvider, javax.inject.Provider<AdobeService> adobeServiceProvider,
      javax.inject.Provider<ErrorProvider> errorProvider) {
    return new InfoBoxViewModel_Factory(savedStateHandleProvider, infoBoxStorageProvider, adobeServiceProvider, errorProvider);
  }

  // Forwards the dependencies to the constructor in the same order, with no checks of its own.
  public static InfoBoxViewModel newInstance(SavedStateHandle savedStateHandle,
      InfoBoxStorage infoBoxStorage, AdobeService adobeService, ErrorProvider errorProvider) {
    return new InfoBoxViewModel(savedStateHandle, infoBoxStorage, adobeService, errorProvider);
  }
}
