/*
 * Registers EpgViewModel with Hilt's view-model lookup. KeyModule records its class key, and
 * BindsModule maps that same key to the EpgViewModel binding typed as ViewModel.
 */
package dk.tv2.tv2play.ui.epg;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EpgViewModel_HiltModules {
  private EpgViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean true is only the map value; the information this entry carries is the class key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(EpgViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the injected EpgViewModel as a plain ViewModel under its class key, so lookups by
     * class can reach it.
     */
    @Binds
    @IntoMap
    @LazyClassKey(EpgViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EpgViewModel vm);
  }
}
