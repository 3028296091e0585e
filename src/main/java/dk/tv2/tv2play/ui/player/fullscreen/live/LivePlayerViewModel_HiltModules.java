/*
 * Registers LivePlayerViewModel with Hilt's view model lookup in two parts. BindsModule places the
 * instance into a ViewModel map keyed lazily by class, and KeyModule adds that same key to the key
 * set.
 */
package dk.tv2.tv2play.ui.player.fullscreen.live;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LivePlayerViewModel_HiltModules {
  private LivePlayerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds exposes the LivePlayerViewModel that Dagger builds as a plain ViewModel, without a
     * wrapping method body.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LivePlayerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LivePlayerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LivePlayerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
