/*
 * Supplies the boolean that KeyModule contributes for LivePlayerViewModel's key, which is always
 * true, through one shared factory instance.
 */
package dk.tv2.tv2play.ui.player.fullscreen.live;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LivePlayerViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LivePlayerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LivePlayerViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class delays creating INSTANCE until create() first touches it; JVM class
  // initialization makes that creation happen once, even across threads.
  public static final class InstanceHolder {
    private static final LivePlayerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LivePlayerViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
