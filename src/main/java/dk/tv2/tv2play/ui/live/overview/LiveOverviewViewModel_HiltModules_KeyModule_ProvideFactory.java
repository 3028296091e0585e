/*
 * Exposes KeyModule's true marker to Dagger. create() always returns the single instance held by
 * InstanceHolder, which the JVM creates when that class is first used.
 */
package dk.tv2.tv2play.ui.live.overview;

import dagger.internal.Provider;

public final class LiveOverviewViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LiveOverviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegates, so the value stays defined only in the module.
    return LiveOverviewViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final LiveOverviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LiveOverviewViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
