/*
 * Supplies KeyModule's constant true for the SportViewModel key as a Dagger provider. One shared
 * instance lives in InstanceHolder and is created when that nested class is first loaded; get
 * boxes the result.
 */
package dk.tv2.tv2play.ui.sport;

import dagger.internal.Provider;

public final class SportViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SportViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final SportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SportViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
