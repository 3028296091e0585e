/*
 * Exposes KeyModule.provide() as a Dagger provider of Boolean. It holds no state, so a single
 * lazily held instance serves every create() call.
 */
package dk.tv2.tv2play.ui.player.vod.program.seasons;

import dagger.internal.Provider;

public final class SeasonsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result to satisfy Provider<Boolean>.
    return provide();
  }

  public static SeasonsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SeasonsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final SeasonsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SeasonsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
