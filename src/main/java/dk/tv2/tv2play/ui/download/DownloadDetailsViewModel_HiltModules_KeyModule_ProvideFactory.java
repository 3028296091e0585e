/*
 * Dagger factory for KeyModule's provide(); it has no state, so create() hands back one shared
 * instance and get() boxes the boolean result.
 */
package dk.tv2.tv2play.ui.download;

import dagger.internal.Provider;

public final class DownloadDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DownloadDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to KeyModule.provide(), which always returns true.
   */
  public static boolean provide() {
    return DownloadDetailsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final DownloadDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DownloadDetailsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
