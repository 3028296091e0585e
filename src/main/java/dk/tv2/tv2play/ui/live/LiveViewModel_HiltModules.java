package dk.tv2.tv2play.ui.live;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

/**
 * Only holds the two modules; the private constructor keeps it from being instantiated.
 */
public final class LiveViewModel_HiltModules {
  private LiveViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes LiveViewModel as a ViewModel; the abstract method is never called, so it needs no
     * body.
     */
    @Binds
    public abstract ViewModel binds(LiveViewModel vm);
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
