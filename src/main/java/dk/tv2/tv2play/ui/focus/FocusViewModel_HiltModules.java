/*
 * Makes FocusViewModel available to Hilt's view model lookup: BindsModule adds it to the
 * class-keyed ViewModel map, and KeyModule records its class key in the key set.
 */
package dk.tv2.tv2play.ui.focus;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FocusViewModel_HiltModules {
  /**
   * The private constructor prevents instances; the class exists only to hold the two modules.
   */
  private FocusViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FocusViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FocusViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FocusViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
