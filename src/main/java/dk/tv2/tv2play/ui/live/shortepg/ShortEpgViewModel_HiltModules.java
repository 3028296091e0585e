/*
 * Registers ShortEpgViewModel for Hilt's view-model lookup with two Dagger map contributions under
 * the ShortEpgViewModel class key. Private constructors stop these holder classes from being
 * instantiated.
 */
package dk.tv2.tv2play.ui.live.shortepg;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ShortEpgViewModel_HiltModules {
  private ShortEpgViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds adds the view model itself to the HiltViewModelMap as a ViewModel, so the method needs
     * no body.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ShortEpgViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ShortEpgViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ShortEpgViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Marks the class key as present in the key set, and the value is always true.
      return true;
    }
  }
}
