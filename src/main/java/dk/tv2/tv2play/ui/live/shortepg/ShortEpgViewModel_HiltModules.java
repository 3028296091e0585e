package dk.tv2.tv2play.ui.live.shortepg;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

/**
 * Only groups the two modules; the private constructor prevents instances.
 */
public final class ShortEpgViewModel_HiltModules {
  private ShortEpgViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes ShortEpgViewModel as a ViewModel; the abstract method is never called, so it has no
     * body.
     */
    @Binds
    public abstract ViewModel binds(ShortEpgViewModel vm);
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
