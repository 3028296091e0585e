/*
 * Builds TabParentViewModel instances from an ErrorProvider provider and an AdobeService provider.
 * create and the constructor only store the providers. get reads both providers on each call and
 * passes the values to newInstance, which calls the constructor.
 */
package dk.tv2.tv2play.ui.main.tab;

import dagger.internal.Provider;

import dk.tv2.play.adobe.AdobeService;
import dk.tv2.tv2play.utils.error.ErrorProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TabParentViewModel_Factory implements Provider {
  private final javax.inject.Provider<ErrorProvider> errorProvider;

  private final javax.inject.Provider<AdobeService> adobeServiceProvider;

  public TabParentViewModel_Factory(javax.inject.Provider<ErrorProvider> errorProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider) {
    this.errorProvider = errorProvider;
    this.adobeServiceProvider = adobeServiceProvider;
  }

  // Each call creates a new view model. The arguments go error provider first, matching
  // newInstance.
  @Override
  public TabParentViewModel get() {
    return newInstance(errorProvider.get(), adobeServiceProvider.get());
  }

  public static TabParentViewModel_Factory create(javax.inject.Provider<ErrorProvider> errorProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider) {
    return new TabParentViewModel_Factory(errorProvider, adobeServiceProvider);
  }

  public static TabParentViewModel newInstance(ErrorProvider errorProvider,
      AdobeService adobeService) {
    return new TabParentViewModel(errorProvider, adobeService);
  }
}
