/*
 * Registers CastCloseDialogViewModel with Hilt through two modules. BindsModule binds the
 * ViewModel into the class-keyed ViewModel map, and KeyModule adds the same class key to the key
 * set.
 */
package dk.tv2.tv2play.ui.cast.close;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CastCloseDialogViewModel_HiltModules {
  private CastCloseDialogViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CastCloseDialogViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CastCloseDialogViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The entry's class key marks CastCloseDialogViewModel as one Hilt can build, and its value is
     * always the constant true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CastCloseDialogViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
