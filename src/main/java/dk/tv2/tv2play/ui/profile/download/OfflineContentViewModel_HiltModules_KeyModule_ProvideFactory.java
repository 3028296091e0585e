/*
 * Supplies KeyModule's boolean as a provider and boxes it to Boolean in get. No null check is
 * needed because provide returns a primitive.
 */
package dk.tv2.tv2play.ui.profile.download;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OfflineContentViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OfflineContentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the one stateless instance, which the holder class creates on first use.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OfflineContentViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final OfflineContentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OfflineContentViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
