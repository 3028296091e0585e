package dk.tv2.tv2play.ui.player.fullscreen.recovery;

import dagger.internal.Provider;

/**
 * Exposes KeyModule.provide to Dagger as a Provider<Boolean>. The factory holds no state, so
 * create returns one shared instance. get simply forwards to the static provide.
 */
public final class LiveRecoveryPlayerViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LiveRecoveryPlayerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LiveRecoveryPlayerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder delays building INSTANCE until create first touches it. JVM class
   * initialization makes that first creation happen exactly once across threads.
   */
  public static final class InstanceHolder {
    private static final LiveRecoveryPlayerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LiveRecoveryPlayerViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
