/*
 * Holds two Dagger modules for the view model: BindsModule exposes LiveFullscreenPlayerViewModel
 * as a plain ViewModel binding, and KeyModule supplies its fully qualified class name as a String
 * key.
 */
package dk.tv2.tv2play.ui.player.fullscreen.live;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;

public final class LiveFullscreenPlayerViewModel_HiltModules {
  private LiveFullscreenPlayerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    public abstract ViewModel binds(LiveFullscreenPlayerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    public static String provide() {
      return "dk.tv2.tv2play.ui.player.fullscreen.live.LiveFullscreenPlayerViewModel";
    }
  }
}
