/*
 * Dagger factory that yields KeyModule's class-name string. It keeps no state, so create always
 * returns the one instance in InstanceHolder, which the JVM builds on first access to that nested
 * class. get and the static provide both route to KeyModule.provide and throw if it ever returns
 * null.
 */
package dk.tv2.tv2play.ui.player.fullscreen;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FullscreenPlayerViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FullscreenPlayerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FullscreenPlayerViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final FullscreenPlayerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FullscreenPlayerViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
