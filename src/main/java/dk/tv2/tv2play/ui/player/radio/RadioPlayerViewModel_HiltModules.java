/*
 * Holds two Dagger modules that register RadioPlayerViewModel under its class key. BindsModule
 * puts the view model into the Hilt view-model map, and KeyModule adds the same key, mapped to a
 * boolean, to the key set.
 */
package dk.tv2.tv2play.ui.player.radio;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RadioPlayerViewModel_HiltModules {
  private RadioPlayerViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RadioPlayerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RadioPlayerViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RadioPlayerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key matters to the key set; the value true serves as a marker.
      return true;
    }
  }
}
