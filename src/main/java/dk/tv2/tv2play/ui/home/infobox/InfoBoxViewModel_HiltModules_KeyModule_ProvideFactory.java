/*
 * Supplies the class-name String from KeyModule as a provider. Both get and the static provide go
 * through a null check that throws if the module returns null.
 */
package dk.tv2.tv2play.ui.home.infobox;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InfoBoxViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static InfoBoxViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // One shared instance is enough because the factory holds no state. The holder class creates
    // it on first use.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(InfoBoxViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final InfoBoxViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InfoBoxViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
