/*
 * Provides the String key from EpgPlayOptionsBottomSheetViewModel_HiltModules.KeyModule through a
 * single shared factory instance.
 */
package dk.tv2.tv2play.ui.epg.options;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EpgPlayOptionsBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static EpgPlayOptionsBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class defers creating that instance until first use, and JVM class initialization
    // makes that happen only once.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides rejects a null key with an exception.
    return Preconditions.checkNotNullFromProvides(EpgPlayOptionsBottomSheetViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final EpgPlayOptionsBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EpgPlayOptionsBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
