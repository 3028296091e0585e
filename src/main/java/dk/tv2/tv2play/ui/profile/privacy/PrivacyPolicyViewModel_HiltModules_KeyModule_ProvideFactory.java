/*
 * Supplies the constant true for PrivacyPolicyViewModel's key-set entry by delegating to
 * KeyModule.provide(), through one shared instance.
 */
package dk.tv2.tv2play.ui.profile.privacy;

import dagger.internal.Provider;

public final class PrivacyPolicyViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PrivacyPolicyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same instance on every call; the holder class, and with it the instance, is
    // initialized only on first access.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PrivacyPolicyViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final PrivacyPolicyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PrivacyPolicyViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
