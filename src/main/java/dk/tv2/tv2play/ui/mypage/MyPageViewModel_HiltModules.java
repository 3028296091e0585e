/*
 * Registers MyPageViewModel in Hilt's view model map. BindsModule maps the class key to the view
 * model as a ViewModel, and KeyModule adds the same class key to the key set Hilt consults.
 */
package dk.tv2.tv2play.ui.mypage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MyPageViewModel_HiltModules {
  private MyPageViewModel_HiltModules() {
  }

  @Module
  @SuppressWarnings("deprecation")
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MyPageViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MyPageViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true only marks presence; the class key is what the key set records.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MyPageViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
