package dk.tv2.tv2play.ui.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;

public final class MainActivityViewModel_HiltModules {
  private MainActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true.
     */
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
     * MainActivityViewModel can be requested as a plain ViewModel.
     */
    @Binds
    public abstract ViewModel binds(MainActivityViewModel vm);
  }
}
