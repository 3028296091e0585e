/*
 * Holds two Dagger modules for FullscreenPlayerViewModel. BindsModule exposes it as a ViewModel
 * binding, and KeyModule supplies its fully qualified class name as a String. The private
 * constructor keeps the outer class from being instantiated.
 */
package dk.tv2.tv2play.ui.player.fullscreen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;

public final class FullscreenPlayerViewModel_HiltModules {
  private FullscreenPlayerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    public abstract ViewModel binds(FullscreenPlayerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    public static String provide() {
      return "dk.tv2.tv2play.ui.player.fullscreen.FullscreenPlayerViewModel";
    }
  }
}
