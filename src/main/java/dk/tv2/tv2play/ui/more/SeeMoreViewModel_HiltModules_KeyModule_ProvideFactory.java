/*
 * Exposes KeyModule.provide() as a Dagger provider of Boolean; one shared factory is created
 * lazily in InstanceHolder.
 */
package dk.tv2.tv2play.ui.more;

import dagger.internal.Provider;

public final class SeeMoreViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true returned by provide().
    return provide();
  }

  public static SeeMoreViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SeeMoreViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialized once on the first create() call.
   */
  public static final class InstanceHolder {
    private static final SeeMoreViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SeeMoreViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
