/*
 * Registers OfflinePlayerViewModel with the Hilt view-model lookup: BindsModule exposes it as a
 * ViewModel in the map keyed by its class, and KeyModule adds an entry under the same class key to
 * the set that marks it as injectable.
 */
package dk.tv2.tv2play.ui.player.offline;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OfflinePlayerViewModel_HiltModules {
  private OfflinePlayerViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OfflinePlayerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OfflinePlayerViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OfflinePlayerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key matters here; the value is always true.
      return true;
    }
  }
}
