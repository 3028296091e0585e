/*
 * Exposes KeyModule.provide() as a Provider<Boolean> and boxes its true result on each get(). The
 * factory takes no inputs, so create() returns the single instance kept in InstanceHolder.
 */
package dk.tv2.tv2play.ui.player.fullscreen.ending;

import dagger.internal.Provider;

public final class VideoEndingViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VideoEndingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VideoEndingViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final VideoEndingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideoEndingViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
