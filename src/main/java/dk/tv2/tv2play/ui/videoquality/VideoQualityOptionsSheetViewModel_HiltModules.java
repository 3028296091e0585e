package dk.tv2.tv2play.ui.videoquality;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VideoQualityOptionsSheetViewModel_HiltModules {
  private VideoQualityOptionsSheetViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VideoQualityOptionsSheetViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true; only the key's presence tells Hilt's factory to create this view model.
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the view model as a plain ViewModel in Hilt's view model map, under its own type.
     */
    @Binds
    @IntoMap
    @LazyClassKey(VideoQualityOptionsSheetViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VideoQualityOptionsSheetViewModel vm);
  }
}
