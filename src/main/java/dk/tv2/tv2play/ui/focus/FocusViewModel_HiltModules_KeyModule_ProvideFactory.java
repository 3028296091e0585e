/*
 * Exposes the KeyModule flag as a Dagger provider whose get always returns true, boxed as Boolean.
 * One shared instance serves every caller.
 */
package dk.tv2.tv2play.ui.focus;

import dagger.internal.Provider;

public final class FocusViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FocusViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the holder's single instance, which the JVM creates on first access to
    // InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FocusViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final FocusViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FocusViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
