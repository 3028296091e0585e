/*
 * Exposes KeyModule's constant true as a Provider<Boolean>, with get() and the static provide()
 * both delegating to KeyModule.provide().
 */
package dk.tv2.tv2play.ui.cast.mini;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CastMiniControlsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CastMiniControlsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single shared instance from InstanceHolder. It is created lazily on the first
    // call and can be shared because the factory keeps no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CastMiniControlsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final CastMiniControlsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CastMiniControlsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
