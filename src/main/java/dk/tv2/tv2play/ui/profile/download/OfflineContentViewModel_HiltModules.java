/*
 * Registers OfflineContentViewModel in the view model map. BindsModule adds the instance under its
 * class key, and KeyModule adds a matching boolean entry to the key set.
 */
package dk.tv2.tv2play.ui.profile.download;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OfflineContentViewModel_HiltModules {
  private OfflineContentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OfflineContentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OfflineContentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OfflineContentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true; only the key's presence tells Hilt's factory to create this view model.
      return true;
    }
  }
}
