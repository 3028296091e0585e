/*
 * Registers SeeMoreViewModel with Hilt's view-model map through two Dagger modules using the same
 * class key. KeyModule puts the key into the key set, and BindsModule maps that key to a
 * SeeMoreViewModel supplied as a ViewModel.
 */
package dk.tv2.tv2play.ui.more;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SeeMoreViewModel_HiltModules {
  @dagger.Module
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(SeeMoreViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker: what matters is that the key is present.
      return true;
    }

    private KeyModule() {
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(SeeMoreViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SeeMoreViewModel vm);

    private BindsModule() {
    }
  }

  private SeeMoreViewModel_HiltModules() {
  }
}
