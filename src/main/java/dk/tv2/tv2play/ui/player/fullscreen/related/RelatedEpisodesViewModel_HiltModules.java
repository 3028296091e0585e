/*
 * Registers RelatedEpisodesViewModel with Hilt's ViewModel support through two Dagger modules that
 * share the same class key. BindsModule puts the view model into the HiltViewModelMap as a
 * ViewModel, and KeyModule adds the same key to the HiltViewModelMap.KeySet with the value true.
 */
package dk.tv2.tv2play.ui.player.fullscreen.related;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RelatedEpisodesViewModel_HiltModules {
  private RelatedEpisodesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RelatedEpisodesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RelatedEpisodesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RelatedEpisodesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean only marks presence: the key set records the class key, and the value carries
      // no further meaning.
      return true;
    }
  }
}
