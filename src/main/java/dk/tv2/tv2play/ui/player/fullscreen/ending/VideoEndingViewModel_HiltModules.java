package dk.tv2.tv2play.ui.player.fullscreen.ending;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

public final class VideoEndingViewModel_HiltModules {
  private VideoEndingViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model as a ViewModel so it can be looked up by key.
     */
    @Binds
    public abstract ViewModel binds(VideoEndingViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true. Its presence marks this view model as one the Hilt factory may create.
     */
    @Provides
    public static boolean provide() {
      return true;
    }
  }
}
