/*
 * Builds HelpViewModel instances for dependency injection from four stored providers. The
 * constructor or create only stores the providers. Each get call then pulls one value from every
 * provider and hands them to newInstance, which calls the HelpViewModel constructor. newInstance
 * can also be called directly with ready-made values, bypassing the providers.
 */
package dk.tv2.tv2play.ui.help;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import dk.tv2.play.adobe.AdobeService;
import dk.tv2.tv2play.apollo.usecase.help.HelpUrlUseCase;
import dk.tv2.tv2play.utils.error.ErrorProvider;

public final class HelpViewModel_Factory implements dagger.internal.Provider {
  private final Provider<HelpUrlUseCase> helpUrlUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ErrorProvider> errorProvider;

  private final Provider<AdobeService> adobeServiceProvider;

  public HelpViewModel_Factory(Provider<HelpUrlUseCase> helpUrlUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<ErrorProvider> errorProvider,
      Provider<AdobeService> adobeServiceProvider) {
    this.helpUrlUseCaseProvider = helpUrlUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.errorProvider = errorProvider;
    this.adobeServiceProvider = adobeServiceProvider;
  }

  @Override
  public HelpViewModel get() {
    // Arguments are evaluated left to right, so the four providers are queried in this order. A
    // new HelpViewModel is built on every call, while whether its dependencies are new depends on
    // each provider.
    return newInstance(helpUrlUseCaseProvider.get(), savedStateHandleProvider.get(), errorProvider.get(), adobeServiceProvider.get());
  }

  public static HelpViewModel_Factory create(Provider<HelpUrlUseCase> helpUrlUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<ErrorProvider> errorProvider,
      Provider<AdobeService> adobeServiceProvider) {
    return new HelpViewModel_Factory(helpUrlUseCaseProvider, savedStateHandleProvider, errorProvider, adobeServiceProvider);
  }

  public static HelpViewModel newInstance(HelpUrlUseCase helpUrlUseCase,
      SavedStateHandle savedStateHandle, ErrorProvider errorProvider,
      AdobeService adobeService) {
    return new HelpViewModel(helpUrlUseCase, savedStateHandle, errorProvider, adobeService);
  }
}
