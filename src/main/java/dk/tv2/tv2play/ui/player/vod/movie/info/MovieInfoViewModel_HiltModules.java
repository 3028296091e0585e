/*
 * Supplies two Hilt modules for MovieInfoViewModel: one binds it as a ViewModel, and the other
 * provides its fully qualified class name as a String key.
 */
package dk.tv2.tv2play.ui.player.vod.movie.info;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;

public final class MovieInfoViewModel_HiltModules {
  private MovieInfoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    public abstract ViewModel binds(MovieInfoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    public static String provide() {
      // Matches this package followed by the class name.
      return "dk.tv2.tv2play.ui.player.vod.movie.info.MovieInfoViewModel";
    }
  }
}
