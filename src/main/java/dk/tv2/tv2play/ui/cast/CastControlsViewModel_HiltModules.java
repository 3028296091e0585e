/*
 * Registers CastControlsViewModel with Hilt's view-model lookup in two halves that share the same
 * class key. KeyModule puts a true entry into the key set, and BindsModule maps that key to the
 * view model bound as a ViewModel. If either half is missing, the lookup by class cannot find the
 * view model.
 */
package dk.tv2.tv2play.ui.cast;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CastControlsViewModel_HiltModules {
  /**
   * A private constructor keeps this a pure holder for the two nested modules; nothing here
   * creates an instance of it.
   */
  private CastControlsViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CastControlsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CastControlsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CastControlsViewModel vm);
  }
}
