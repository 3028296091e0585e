/*
 * Registers VideoEndingViewModel with Hilt's view model maps. BindsModule puts the class into the
 * ViewModel map under a lazy class key. KeyModule adds the same key to the key set with the value
 * true. Both modules have private constructors.
 */
package dk.tv2.tv2play.ui.player.fullscreen.ending;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VideoEndingViewModel_HiltModules {
  private VideoEndingViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VideoEndingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VideoEndingViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VideoEndingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
