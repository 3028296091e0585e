/*
 * Exposes KeyModule.provide as a Dagger Provider<Boolean>, backed by one shared factory instance.
 * The module method always returns true.
 */
package dk.tv2.tv2play.ui.videoquality;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VideoQualityOptionsSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    // provide() returns a primitive boolean, which Java autoboxes to Boolean to match the Provider
    // type.
    return provide();
  }

  public static VideoQualityOptionsSheetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same instance on every call, because the factory keeps no state of its own.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // No null check is needed here, because a primitive boolean cannot be null.
    return VideoQualityOptionsSheetViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final VideoQualityOptionsSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideoQualityOptionsSheetViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
