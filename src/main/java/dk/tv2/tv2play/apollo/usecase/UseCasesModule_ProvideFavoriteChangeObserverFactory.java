/*
 * Supplies a FavoriteChangeObserver to Dagger from the shared UseCasesModule. The factory needs no
 * inputs, so create() always returns the single instance held in InstanceHolder.
 */
package dk.tv2.tv2play.apollo.usecase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.apollo.usecase.favorite.FavoriteChangeObserver;

public final class UseCasesModule_ProvideFavoriteChangeObserverFactory implements Provider<FavoriteChangeObserver> {
    @Override
    public FavoriteChangeObserver get() {
        // The factory is shared, yet each get() asks the module again; whether that yields one
        // observer or many is up to the module method.
        return provideFavoriteChangeObserver();
    }

    public static UseCasesModule_ProvideFavoriteChangeObserverFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static FavoriteChangeObserver provideFavoriteChangeObserver() {
        return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.provideFavoriteChangeObserver());
    }

    public static final class InstanceHolder {
        private static final UseCasesModule_ProvideFavoriteChangeObserverFactory INSTANCE = new UseCasesModule_ProvideFavoriteChangeObserverFactory();

        private InstanceHolder() {}
    }
}
