/*
 * Serves the KidsViewModel KeyModule's constant as a Boolean provider through one shared instance.
 */
package dk.tv2.tv2play.ui.kids;

import dagger.internal.Provider;

public final class KidsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static KidsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class initializes its field on first use, so every create() call returns that
    // same object.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return KidsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final KidsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KidsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
