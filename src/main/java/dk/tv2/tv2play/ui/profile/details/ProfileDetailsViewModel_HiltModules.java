/*
 * Registers ProfileDetailsViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule puts the view model into the ViewModel map under its class key, and KeyModule puts a
 * true marker under that same class key into the key set, so the two keys must stay identical.
 */
package dk.tv2.tv2play.ui.profile.details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProfileDetailsViewModel_HiltModules {
  private ProfileDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProfileDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ProfileDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProfileDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
