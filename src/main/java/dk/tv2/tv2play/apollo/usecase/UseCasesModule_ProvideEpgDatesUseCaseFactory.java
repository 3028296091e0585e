/*
 * Supplies an EpgDatesUseCase to Dagger: get() resolves a DateTimeToEpgDateMapper from the stored
 * provider and hands it to UseCasesModule, with the static provide method null-checking the
 * module's result.
 */
package dk.tv2.tv2play.apollo.usecase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.apollo.usecase.epg.EpgDatesUseCase;
import dk.tv2.tv2play.utils.time.DateTimeToEpgDateMapper;

public final class UseCasesModule_ProvideEpgDatesUseCaseFactory implements Provider<EpgDatesUseCase> {
    /**
     * The date mapper is the sole input; this use case is built without an Apollo client wrapper.
     */
    private final javax.inject.Provider<DateTimeToEpgDateMapper> mapperProvider;

    public UseCasesModule_ProvideEpgDatesUseCaseFactory(javax.inject.Provider<DateTimeToEpgDateMapper> mapperProvider) {
        this.mapperProvider = mapperProvider;
    }

    @Override
    public EpgDatesUseCase get() {
        // Each call resolves the mapper again; this factory caches no use case between calls.
        return provideEpgDatesUseCase(mapperProvider.get());
    }

    public static UseCasesModule_ProvideEpgDatesUseCaseFactory create(
            javax.inject.Provider<DateTimeToEpgDateMapper> mapperProvider) {
        return new UseCasesModule_ProvideEpgDatesUseCaseFactory(mapperProvider);
    }

    public static EpgDatesUseCase provideEpgDatesUseCase(DateTimeToEpgDateMapper mapper) {
        return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.provideEpgDatesUseCase(mapper));
    }
}
