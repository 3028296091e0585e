package dk.tv2.tv2play.ui.player.vod.single;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;

/**
 * Holds the two modules that register SingleVodInfoViewModel for view model injection.
 */
public final class SingleVodInfoViewModel_HiltModules {
  private SingleVodInfoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    public abstract ViewModel binds(SingleVodInfoViewModel vm);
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
}
