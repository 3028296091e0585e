/*
 * Serves KeyModule's constant as a Boolean provider through one shared, stateless instance.
 */
package dk.tv2.tv2play.ui.home.options;

import dagger.internal.Provider;

public final class ContinueWatchingOptionsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxing true yields Boolean.TRUE on every call.
    return provide();
  }

  public static ContinueWatchingOptionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder's field is initialized when that class is first used, so every create() call
    // returns the same object.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ContinueWatchingOptionsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final ContinueWatchingOptionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContinueWatchingOptionsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
