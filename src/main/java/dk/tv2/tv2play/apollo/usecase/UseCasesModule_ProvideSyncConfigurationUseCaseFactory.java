/*
 * Supplies SyncConfigurationUseCase values to Dagger. It resolves an ApolloClientWrapper and a
 * ConfigurationStorage from their providers and passes both to UseCasesModule's
 * provideSyncConfigurationUseCase. The dependencies are pulled again on every get() call, and the
 * factory keeps no result between calls.
 */
package dk.tv2.tv2play.apollo.usecase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.play.client.ApolloClientWrapper;
import dk.tv2.tv2play.apollo.usecase.configuration.SyncConfigurationUseCase;
import dk.tv2.tv2play.utils.storage.ConfigurationStorage;

public final class UseCasesModule_ProvideSyncConfigurationUseCaseFactory implements Provider<SyncConfigurationUseCase> {
  private final javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider;

  private final javax.inject.Provider<ConfigurationStorage> storageProvider;

  public UseCasesModule_ProvideSyncConfigurationUseCaseFactory(
      javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider,
      javax.inject.Provider<ConfigurationStorage> storageProvider) {
    this.apolloClientWrapperProvider = apolloClientWrapperProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public SyncConfigurationUseCase get() {
    // Java evaluates arguments left to right, so on each call the client wrapper is resolved
    // before the storage.
    return provideSyncConfigurationUseCase(apolloClientWrapperProvider.get(), storageProvider.get());
  }

  public static UseCasesModule_ProvideSyncConfigurationUseCaseFactory create(
      javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider,
      javax.inject.Provider<ConfigurationStorage> storageProvider) {
    return new UseCasesModule_ProvideSyncConfigurationUseCaseFactory(apolloClientWrapperProvider, storageProvider);
  }

  /**
   * Static entry point for callers that already hold both dependencies. If the module method
   * returns null, the call fails here with a NullPointerException instead of handing null to
   * consumers.
   */
  public static SyncConfigurationUseCase provideSyncConfigurationUseCase(
      ApolloClientWrapper apolloClientWrapper, ConfigurationStorage storage) {
    return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.provideSyncConfigurationUseCase(apolloClientWrapper, storage));
  }
}
