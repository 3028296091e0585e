package dk.tv2.tv2play.ui.player.fullscreen.related;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;

public final class RelatedEpisodesViewModel_HiltModules {
  private RelatedEpisodesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model to the ViewModel type without creating an instance.
     */
    @Binds
    public abstract ViewModel binds(RelatedEpisodesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    public static boolean provide() {
      // Always true; no caller can receive any other value.
      return true;
    }
  }
}
