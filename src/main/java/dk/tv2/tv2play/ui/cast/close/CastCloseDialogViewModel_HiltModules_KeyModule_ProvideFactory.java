/*
 * Supplies KeyModule's constant true as a Provider<Boolean>, and create() hands out one shared
 * factory instance.
 */
package dk.tv2.tv2play.ui.cast.close;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CastCloseDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CastCloseDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CastCloseDialogViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM creates INSTANCE when create() first touches this holder class, so no locking is
  // needed and every caller gets the same stateless factory.
  public static final class InstanceHolder {
    private static final CastCloseDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CastCloseDialogViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
