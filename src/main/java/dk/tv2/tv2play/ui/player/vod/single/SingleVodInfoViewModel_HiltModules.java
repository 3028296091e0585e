/*
 * Registers SingleVodInfoViewModel with Hilt's view model lookup. BindsModule puts the concrete
 * view model into the ViewModel map, keyed by its class. KeyModule adds the same class key with
 * the value true to the key set.
 */
package dk.tv2.tv2play.ui.player.vod.single;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SingleVodInfoViewModel_HiltModules {
  private SingleVodInfoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SingleVodInfoViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SingleVodInfoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SingleVodInfoViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
