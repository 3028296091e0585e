package dk.tv2.tv2play.ui.player.fullscreen.vod;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

/**
 * Holds the two modules that make VodPlayerViewModel available to injection.
 */
public final class VodPlayerViewModel_HiltModules {
  private VodPlayerViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Callers asking for ViewModel receive the VodPlayerViewModel instance passed in.
     */
    @Binds
    public abstract ViewModel binds(VodPlayerViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    public static boolean provide() {
      return true;
    }
  }
}
