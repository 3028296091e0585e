package dk.tv2.tv2play.ui.player.radio;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

public final class RadioPlayerViewModel_HiltModules {
  private RadioPlayerViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes RadioPlayerViewModel under the ViewModel type.
     */
    @Binds
    public abstract ViewModel binds(RadioPlayerViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true; the value carries nothing else.
     */
    @Provides
    public static boolean provide() {
      return true;
    }
  }
}
