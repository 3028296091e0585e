/*
 * Supplies the key-set entry for VodPlayerViewModel through one shared provider whose get always
 * returns true.
 */
package dk.tv2.tv2play.ui.player.fullscreen.vod;

import dagger.internal.Provider;

public final class VodPlayerViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VodPlayerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The nested holder class builds the single instance on first use, and class initialization
    // makes that lazy and thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VodPlayerViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final VodPlayerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VodPlayerViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
