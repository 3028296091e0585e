/*
 * Registers PrivacyPolicyViewModel with Hilt's view model lookup through two map entries keyed by
 * its class. BindsModule exposes the concrete view model as a ViewModel, and KeyModule marks the
 * same key as present in a key set.
 */
package dk.tv2.tv2play.ui.profile.privacy;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PrivacyPolicyViewModel_HiltModules {
  private PrivacyPolicyViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PrivacyPolicyViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PrivacyPolicyViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PrivacyPolicyViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a constant; only the key under which it is stored carries meaning.
      return true;
    }
  }
}
