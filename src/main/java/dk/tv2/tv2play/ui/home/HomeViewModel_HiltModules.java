package dk.tv2.tv2play.ui.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes HomeViewModel under the ViewModel type.
     */
    @Binds
    public abstract ViewModel binds(HomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true and takes no input.
     */
    @Provides
    public static boolean provide() {
      return true;
    }
  }
}
