/*
 * Exposes KeyModule's constant true as a Boolean provider through one shared instance in
 * InstanceHolder. The JVM initializes that instance on the first create call. get and provide both
 * return KeyModule.provide().
 */
package dk.tv2.tv2play.ui.profile.avatar;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AvatarListViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AvatarListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AvatarListViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final AvatarListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AvatarListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
