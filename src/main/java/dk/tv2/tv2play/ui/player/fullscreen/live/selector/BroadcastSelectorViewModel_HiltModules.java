/*
 * Registers BroadcastSelectorViewModel with Hilt's view model map through two Dagger modules.
 * KeyModule adds the class key to the set of known view model keys. BindsModule maps the same lazy
 * class key to the view model instance, typed as ViewModel.
 */
package dk.tv2.tv2play.ui.player.fullscreen.live.selector;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BroadcastSelectorViewModel_HiltModules {
  /**
   * Private constructor, because the outer class only groups the two modules.
   */
  private BroadcastSelectorViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BroadcastSelectorViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BroadcastSelectorViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BroadcastSelectorViewModel vm);
  }
}
