/*
 * Exposes the constant true key-set marker for ProfileListViewModel as a Boolean provider; create
 * reuses one instance from the lazily loaded holder.
 */
package dk.tv2.tv2play.ui.profile.edit;

import dagger.internal.Provider;

public final class ProfileListViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfileListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to KeyModule.provide so the marker has a single source.
   */
  public static boolean provide() {
    return ProfileListViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final ProfileListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
