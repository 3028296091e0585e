/*
 * Registers ProfileListViewModel with Hilt in two parts that share one class key. BindsModule maps
 * that key to the view model instance in the ViewModel map, and KeyModule adds a true entry under
 * the same key to the key set.
 */
package dk.tv2.tv2play.ui.profile.edit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProfileListViewModel_HiltModules {
  private ProfileListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProfileListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ProfileListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProfileListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
