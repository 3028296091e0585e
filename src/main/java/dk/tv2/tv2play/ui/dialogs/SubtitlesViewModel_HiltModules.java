/*
 * Dagger modules that register SubtitlesViewModel with Hilt: one binds it into the view-model map,
 * the other marks its key as present.
 */
package dk.tv2.tv2play.ui.dialogs;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SubtitlesViewModel_HiltModules {
  private SubtitlesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SubtitlesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SubtitlesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes a true entry keyed by SubtitlesViewModel to the key-set map, alongside the
     * binding in BindsModule.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SubtitlesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
       return true;
    }
  }
}
