/*
 * Supplies a FavoritesStorage to Dagger from the shared UseCasesModule. It hands out one
 * dependency-free factory through InstanceHolder and null-checks the module's result in the static
 * provide method.
 */
package dk.tv2.tv2play.apollo.usecase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.utils.storage.FavoritesStorage;

public final class UseCasesModule_ProvideFavoriteStorageFactory implements Provider<FavoritesStorage> {
    @Override
    public FavoritesStorage get() {
        return provideFavoriteStorage();
    }

    public static UseCasesModule_ProvideFavoriteStorageFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static FavoritesStorage provideFavoriteStorage() {
        return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.provideFavoriteStorage());
    }

    public static final class InstanceHolder {
        /**
         * Initialised lazily on the first create() call, through the JVM's one-time class
         * initialisation of the holder.
         */
        private static final UseCasesModule_ProvideFavoriteStorageFactory INSTANCE = new UseCasesModule_ProvideFavoriteStorageFactory();

        private InstanceHolder() {}
    }
}
