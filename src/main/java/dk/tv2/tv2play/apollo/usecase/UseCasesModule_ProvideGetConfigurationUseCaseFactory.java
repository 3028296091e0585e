/*
 * Supplies a GetConfigurationUseCase to Dagger from a ConfigurationStorage. get() resolves the
 * storage from the stored provider and hands it to the shared UseCasesModule through the static
 * provide method, which null-checks the result.
 */
package dk.tv2.tv2play.apollo.usecase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.apollo.usecase.configuration.GetConfigurationUseCase;
import dk.tv2.tv2play.utils.storage.ConfigurationStorage;

public final class UseCasesModule_ProvideGetConfigurationUseCaseFactory implements Provider<GetConfigurationUseCase> {
    private final javax.inject.Provider<ConfigurationStorage> storageProvider;

    public UseCasesModule_ProvideGetConfigurationUseCaseFactory(javax.inject.Provider<ConfigurationStorage> storageProvider) {
        this.storageProvider = storageProvider;
    }

    @Override
    public GetConfigurationUseCase get() {
        // The storage is fetched again on every call and the factory keeps no use case, so each
        // get() call reaches the module.
        return provideGetConfigurationUseCase(storageProvider.get());
    }

    public static UseCasesModule_ProvideGetConfigurationUseCaseFactory create(javax.inject.Provider<ConfigurationStorage> storageProvider) {
        return new UseCasesModule_ProvideGetConfigurationUseCaseFactory(storageProvider);
    }

    public static GetConfigurationUseCase provideGetConfigurationUseCase(ConfigurationStorage storage) {
        return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.provideGetConfigurationUseCase(storage));
    }
}
