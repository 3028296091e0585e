/*
 * Registers KidsViewModel with Hilt's view model map. BindsModule maps its class key to the
 * injected KidsViewModel, and KeyModule adds the same key to the key set with a constant true
 * value.
 */
package dk.tv2.tv2play.ui.kids;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class KidsViewModel_HiltModules {
  private KidsViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(KidsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(KidsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(KidsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true, so only the key's presence matters.
      return true;
    }
  }
}
