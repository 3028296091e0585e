/*
 * Supplies KeyModule's true marker to Dagger from one shared instance, which the JVM creates when
 * InstanceHolder is first used through create().
 */
package dk.tv2.tv2play.ui.live.shortepg;

import dagger.internal.Provider;

public final class ShortEpgViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    // Autoboxes the primitive into a Boolean for get().
    return provide();
  }

  public static ShortEpgViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShortEpgViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final ShortEpgViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShortEpgViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
