/*
 * Serves the boolean from KeyModule.provide, which is true, through one shared factory instance.
 */
package dk.tv2.tv2play.ui.help;

import dagger.internal.Provider;

public final class HelpViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HelpViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HelpViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * The holder class is initialized only when create first reads INSTANCE, so the instance is
     * made lazily and JVM class initialization keeps it single.
     */
    private static final HelpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HelpViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
