package dk.tv2.tv2play.ui.player.fullscreen.recovery;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;

/**
 * Only a holder for the two nested modules. Its private constructor keeps it from being
 * instantiated.
 */
public final class LiveRecoveryPlayerViewModel_HiltModules {
  private LiveRecoveryPlayerViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes LiveRecoveryPlayerViewModel as a plain ViewModel binding. Dagger supplies the body.
     */
    @Binds
    public abstract ViewModel binds(LiveRecoveryPlayerViewModel vm);
  }
}
