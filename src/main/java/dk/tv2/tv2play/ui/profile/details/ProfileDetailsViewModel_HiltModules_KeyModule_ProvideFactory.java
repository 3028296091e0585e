/*
 * Hands out KeyModule's constant true marker as a Boolean provider, delegating to
 * KeyModule.provide so the value has a single source.
 */
package dk.tv2.tv2play.ui.profile.details;

import dagger.internal.Provider;

public final class ProfileDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfileDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProfileDetailsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder's INSTANCE is created when create first touches this class, and JVM class
   * initialization makes that thread-safe, so create always returns the same stateless factory.
   */
  public static final class InstanceHolder {
    private static final ProfileDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileDetailsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
