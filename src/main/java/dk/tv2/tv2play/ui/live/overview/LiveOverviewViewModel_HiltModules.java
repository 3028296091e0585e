package dk.tv2.tv2play.ui.live.overview;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

/**
 * Only groups the two modules; the private constructor prevents instances.
 */
public final class LiveOverviewViewModel_HiltModules {
  private LiveOverviewViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes LiveOverviewViewModel as a ViewModel; the abstract method is never called, so it has
     * no body.
     */
    @Binds
    public abstract ViewModel binds(LiveOverviewViewModel vm);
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
