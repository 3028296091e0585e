/*
 * Registers SportViewModel with Hilt's view model lookup. BindsModule maps its class key to the
 * view model as a ViewModel, and KeyModule adds the same key with the value true to the key set.
 */
package dk.tv2.tv2play.ui.sport;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SportViewModel_HiltModules {
  private SportViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SportViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SportViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SportViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
