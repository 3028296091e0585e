/*
 * Provides the boxed flag true for RecoveryBroadcastViewModel's key-set entry by delegating to
 * KeyModule.provide(); create() hands out one shared stateless instance.
 */
package dk.tv2.tv2play.ui.recovery;

import dagger.internal.Provider;

public final class RecoveryBroadcastViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RecoveryBroadcastViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RecoveryBroadcastViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Created lazily on first access to InstanceHolder, which happens through create().
     */
    private static final RecoveryBroadcastViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecoveryBroadcastViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
