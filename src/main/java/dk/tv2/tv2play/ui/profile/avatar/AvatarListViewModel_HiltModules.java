/*
 * Registers AvatarListViewModel with Hilt. BindsModule binds the concrete view model into the
 * class-keyed ViewModel map. KeyModule adds a true entry under the same key, so the class appears
 * in Hilt's view model key set.
 */
package dk.tv2.tv2play.ui.profile.avatar;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AvatarListViewModel_HiltModules {
  private AvatarListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AvatarListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AvatarListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AvatarListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
