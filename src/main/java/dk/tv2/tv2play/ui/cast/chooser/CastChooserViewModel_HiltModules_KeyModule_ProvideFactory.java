/*
 * Exposes KeyModule.provide as a Provider of Boolean, so each get yields a boxed true marking
 * CastChooserViewModel as present in the key set. create returns one shared factory held in a
 * nested holder.
 */
package dk.tv2.tv2play.ui.cast.chooser;

import dagger.internal.Provider;

public final class CastChooserViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CastChooserViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Forwards to the module's method, so this factory's value cannot differ from what the module
   * declares.
   */
  public static boolean provide() {
    return CastChooserViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final CastChooserViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CastChooserViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
