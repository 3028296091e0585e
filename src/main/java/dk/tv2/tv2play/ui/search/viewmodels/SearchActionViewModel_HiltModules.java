/*
 * Registers SearchActionViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule places the injected view model, typed as ViewModel, into a map keyed lazily by its
 * class, and KeyModule adds an entry under the same key to the key set.
 */
package dk.tv2.tv2play.ui.search.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SearchActionViewModel_HiltModules {
  private SearchActionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SearchActionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SearchActionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SearchActionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true; only the presence of the key in the set matters.
      return true;
    }
  }
}
