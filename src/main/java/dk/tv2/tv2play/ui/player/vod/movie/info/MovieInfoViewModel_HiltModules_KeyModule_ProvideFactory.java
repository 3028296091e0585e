/*
 * Exposes the view-model key string through one shared factory. get() and provide() both return
 * KeyModule.provide() after a null check. create() returns the instance held by InstanceHolder,
 * which the JVM creates when that holder class is first used.
 */
package dk.tv2.tv2play.ui.player.vod.movie.info;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MovieInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static MovieInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MovieInfoViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final MovieInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MovieInfoViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
