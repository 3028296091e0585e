/*
 * Registers ContinueWatchingOptionsViewModel with Hilt's view model map through two modules.
 * BindsModule maps its class key to the injected view model, and KeyModule puts the same key into
 * the key set with a constant true value.
 */
package dk.tv2.tv2play.ui.home.options;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ContinueWatchingOptionsViewModel_HiltModules {
  private ContinueWatchingOptionsViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(ContinueWatchingOptionsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ContinueWatchingOptionsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(ContinueWatchingOptionsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key carries meaning, because the value is always true.
      return true;
    }
  }
}
