/*
 * Exposes KeyModule.provide as a Dagger provider: create always returns one shared instance, and
 * get forwards to provide and boxes its constant true into a Boolean.
 */
package dk.tv2.tv2play.ui.contentprovider;

import dagger.internal.Provider;

public final class ContentProviderViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ContentProviderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ContentProviderViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built when InstanceHolder is first initialized, which happens on first access,
   * such as the first create call; JVM class initialization keeps it to one instance across
   * threads.
   */
  public static final class InstanceHolder {
    private static final ContentProviderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContentProviderViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
