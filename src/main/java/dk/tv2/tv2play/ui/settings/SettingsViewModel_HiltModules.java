package dk.tv2.tv2play.ui.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;

public final class SettingsViewModel_HiltModules {
  private SettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Makes SettingsViewModel available under the ViewModel type; the abstract module is never
     * instantiated.
     */
    @Binds
    public abstract ViewModel binds(SettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns a constant true.
     */
    @Provides
    public static boolean provide() {
      return true;
    }
  }
}
