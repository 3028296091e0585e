/*
 * Exposes KeyModule.provide() as a stateless Dagger provider whose get() always returns
 * Boolean.TRUE, produced by autoboxing the module's true result. create() hands out one shared
 * instance held in InstanceHolder, which the JVM initialises on first access.
 */
package dk.tv2.tv2play.ui.player.fullscreen.related;

import dagger.internal.Provider;

public final class RelatedEpisodesViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RelatedEpisodesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RelatedEpisodesViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final RelatedEpisodesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RelatedEpisodesViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
