/*
 * Registers SeasonsViewModel with Hilt's ViewModel map in two parts. BindsModule maps the class
 * key to the injected instance, and KeyModule adds the same key to the key set that marks the
 * class as Hilt-built.
 */
package dk.tv2.tv2play.ui.player.vod.program.seasons;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SeasonsViewModel_HiltModules {
  private SeasonsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SeasonsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SeasonsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SeasonsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker; what matters is that the key is present in the set.
      return true;
    }
  }
}
