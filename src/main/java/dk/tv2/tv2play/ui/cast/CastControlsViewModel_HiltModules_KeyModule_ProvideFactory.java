/*
 * Wraps KeyModule.provide as a Provider of Boolean, so every get returns a boxed true that marks
 * CastControlsViewModel as present in the key set. create always returns the one factory object
 * held in the nested holder.
 */
package dk.tv2.tv2play.ui.cast;

import dagger.internal.Provider;

public final class CastControlsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CastControlsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates straight to the module method, so this factory and the module always agree on the
   * value.
   */
  public static boolean provide() {
    return CastControlsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final CastControlsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CastControlsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
