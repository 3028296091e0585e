/*
 * Supplies the view model's String key to Dagger: get and the static provide both call
 * KeyModule.provide and reject a null result, while create returns one shared instance.
 */
package dk.tv2.tv2play.ui.player.fullscreen.live;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LiveFullscreenPlayerViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LiveFullscreenPlayerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LiveFullscreenPlayerViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Kept in a nested holder class, so the instance is created on first use of create.
     */
    private static final LiveFullscreenPlayerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LiveFullscreenPlayerViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
