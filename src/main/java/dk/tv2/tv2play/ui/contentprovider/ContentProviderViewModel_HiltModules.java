/*
 * Registers ContentProviderViewModel with Hilt's view model support through two Dagger modules.
 * BindsModule places the view model in the view model map under its class key, and KeyModule adds
 * that class key to the key set.
 */
package dk.tv2.tv2play.ui.contentprovider;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ContentProviderViewModel_HiltModules {
  private ContentProviderViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ContentProviderViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ContentProviderViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ContentProviderViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the class key carries information in this entry; the value is the constant true.
      return true;
    }
  }
}
