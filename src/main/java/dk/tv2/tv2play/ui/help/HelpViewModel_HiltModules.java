package dk.tv2.tv2play.ui.help;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;

public final class HelpViewModel_HiltModules {
  private HelpViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes HelpViewModel under the ViewModel type.
     */
    @Binds
    public abstract ViewModel binds(HelpViewModel vm);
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
