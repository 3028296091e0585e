/*
 * Dagger factory for the key-module entry; it delegates to KeyModule.provide() and boxes the
 * result in get().
 */
package dk.tv2.tv2play.ui.dialogs;

import dagger.internal.Provider;

public final class SubtitlesViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SubtitlesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SubtitlesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the single instance is created on first use of create(), guarded by class
   * initialization.
   */
  public static final class InstanceHolder {
    private static final SubtitlesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubtitlesViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
