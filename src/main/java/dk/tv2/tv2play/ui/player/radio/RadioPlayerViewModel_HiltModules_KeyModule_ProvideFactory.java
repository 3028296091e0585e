/*
 * Exposes KeyModule.provide as a Boolean provider. It needs no inputs, so create returns one
 * shared instance held in InstanceHolder.
 */
package dk.tv2.tv2play.ui.player.radio;

import dagger.internal.Provider;

public final class RadioPlayerViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    // The primitive true returned by provide is boxed into a Boolean here.
    return provide();
  }

  public static RadioPlayerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RadioPlayerViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final RadioPlayerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RadioPlayerViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
