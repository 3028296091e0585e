/*
 * Builds BroadcastSelectorViewModel instances for Dagger from eight javax.inject providers held in
 * final fields. The constructor and the static create method only store these providers and never
 * call them, so nothing is resolved when the factory is built. Each call to get pulls one value
 * from every provider and hands them, in constructor order, to newInstance. newInstance is the one
 * place where the view model constructor is called. Adding, removing or reordering a dependency
 * therefore means changing the fields, the constructor, create, get and newInstance together.
 */
package dk.tv2.tv2play.ui.player.fullscreen.live.selector;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Provider;

import dk.tv2.play.adobe.AdobeService;
import dk.tv2.play.adobe.provider.AdobePageProvider;
import dk.tv2.tv2play.apollo.usecase.broadcast.LiveBroadcastsUseCase;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdFactory;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory;
import dk.tv2.tv2play.utils.error.ErrorProvider;
import dk.tv2.tv2play.utils.mapper.ShortEpgMapper;

public final class BroadcastSelectorViewModel_Factory implements Provider<BroadcastSelectorViewModel> {
  private final javax.inject.Provider<SavedStateHandle> savedStateHandleProvider;

  private final javax.inject.Provider<ErrorProvider> errorProvider;

  private final javax.inject.Provider<AdobeService> adobeServiceProvider;

  private final javax.inject.Provider<LiveBroadcastsUseCase> broadcastsUseCaseProvider;

  private final javax.inject.Provider<IcIdFactory> icIdFactoryProvider;

  private final javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider;

  private final javax.inject.Provider<AdobePageProvider> adobePageProvider;

  private final javax.inject.Provider<ShortEpgMapper> shortEpgMapperProvider;

  /**
   * Only stores the providers, so building the factory does not need any dependency to be
   * available yet.
   */
  public BroadcastSelectorViewModel_Factory(javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<ErrorProvider> errorProvider, javax.inject.Provider<AdobeService> adobeServiceProvider,
      javax.inject.Provider<LiveBroadcastsUseCase> broadcastsUseCaseProvider,
      javax.inject.Provider<IcIdFactory> icIdFactoryProvider, javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider,
      javax.inject.Provider<AdobePageProvider> adobePageProvider,
      javax.inject.Provider<ShortEpgMapper> shortEpgMapperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.errorProvider = errorProvider;
    this.adobeServiceProvider = adobeServiceProvider;
    this.broadcastsUseCaseProvider = broadcastsUseCaseProvider;
    this.icIdFactoryProvider = icIdFactoryProvider;
    this.icIdInfoFactoryProvider = icIdInfoFactoryProvider;
    this.adobePageProvider = adobePageProvider;
    this.shortEpgMapperProvider = shortEpgMapperProvider;
  }

  @Override
  public BroadcastSelectorViewModel get() {
    // Calls get on every provider each time. A new view model is built per call, and whether its
    // dependencies are fresh or shared is decided by each provider's own scope. If any provider
    // throws, the exception propagates and no view model is created.
    return newInstance(savedStateHandleProvider.get(), errorProvider.get(), adobeServiceProvider.get(), broadcastsUseCaseProvider.get(), icIdFactoryProvider.get(), icIdInfoFactoryProvider.get(), adobePageProvider.get(), shortEpgMapperProvider.get());
  }

  /**
   * Static entry point that does the same work as the constructor and returns a new factory on
   * each call.
   */
  public static BroadcastSelectorViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<ErrorProvider> errorProvider, javax.inject.Provider<AdobeService> adobeServiceProvider,
      javax.inject.Provider<LiveBroadcastsUseCase> broadcastsUseCaseProvider,
      javax.inject.Provider<IcIdFactory> icIdFactoryProvider, javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider,
      javax.inject.Provider<AdobePageProvider> adobePageProvider,
      javax.inject.Provider<ShortEpgMapper> shortEpgMapperProvider) {
    return new BroadcastSelectorViewModel_Factory(savedStateHandleProvider, errorProvider, adobeServiceProvider, broadcastsUseCaseProvider, icIdFactoryProvider, icIdInfoFactoryProvider, adobePageProvider, shortEpgMapperProvider);
  }

  /**
   * Builds the view model directly from already resolved dependencies. They pass straight through
   * in the same order, with no null checks, so callers holding concrete instances can skip the
   * providers.
   */
  public static BroadcastSelectorViewModel newInstance(SavedStateHandle savedStateHandle,
      ErrorProvider errorProvider, AdobeService adobeService,
      LiveBroadcastsUseCase broadcastsUseCase, IcIdFactory icIdFactory,
      IcIdInfoFactory icIdInfoFactory, AdobePageProvider adobePageProvider,
      ShortEpgMapper shortEpgMapper) {
    return new BroadcastSelectorViewModel(savedStateHandle, errorProvider, adobeService, broadcastsUseCase, icIdFactory, icIdInfoFactory, adobePageProvider, shortEpgMapper);
  }
}
