/*
 * Dagger modules that register DownloadsViewModel with Hilt: BindsModule places it in the
 * view-model map under its class key, and KeyModule adds the same key to the key set.
 */
package dk.tv2.tv2play.ui.download;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DownloadsViewModel_HiltModules {
  private DownloadsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DownloadsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DownloadsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DownloadsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
       return true;
    }
  }
}
