/*
 * Builds InfoBoxUseCase from an ApolloClientWrapper and an InfoBoxStorage, both taken from
 * injected providers on every get() and handed to UseCasesModule.INSTANCE. A null return from the
 * module throws instead of reaching the caller.
 */
package dk.tv2.tv2play.apollo.usecase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.play.client.ApolloClientWrapper;
import dk.tv2.tv2play.apollo.usecase.infobox.InfoBoxUseCase;
import dk.tv2.tv2play.utils.storage.InfoBoxStorage;

public final class UseCasesModule_ProvideInfoBoxUseCaseFactory implements Provider {
  private final javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider;

  private final javax.inject.Provider<InfoBoxStorage> infoBoxStorageProvider;

  public UseCasesModule_ProvideInfoBoxUseCaseFactory(
      javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider,
      javax.inject.Provider<InfoBoxStorage> infoBoxStorageProvider) {
    this.apolloClientWrapperProvider = apolloClientWrapperProvider;
    this.infoBoxStorageProvider = infoBoxStorageProvider;
  }

  @Override
  public InfoBoxUseCase get() {
    // The client wrapper is requested before the storage, following argument order, and the
    // factory keeps neither after the call returns.
    return provideInfoBoxUseCase(apolloClientWrapperProvider.get(), infoBoxStorageProvider.get());
  }

  public static UseCasesModule_ProvideInfoBoxUseCaseFactory create(
      javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider,
      javax.inject.Provider<InfoBoxStorage> infoBoxStorageProvider) {
    return new UseCasesModule_ProvideInfoBoxUseCaseFactory(apolloClientWrapperProvider, infoBoxStorageProvider);
  }

  public static InfoBoxUseCase provideInfoBoxUseCase(ApolloClientWrapper apolloClientWrapper,
      InfoBoxStorage infoBoxStorage) {
    // This static entry point is for callers that already hold both dependencies and want the same
    // null check without a factory.
    return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.provideInfoBoxUseCase(apolloClientWrapper, infoBoxStorage));
  }
}
