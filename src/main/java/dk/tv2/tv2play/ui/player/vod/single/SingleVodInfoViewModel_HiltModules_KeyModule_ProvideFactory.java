/*
 * Supplies KeyModule's constant true as a Boolean through one shared factory. create returns the
 * holder's instance, which the JVM builds once, on first access to InstanceHolder. get and provide
 * both defer to KeyModule.provide.
 */
package dk.tv2.tv2play.ui.player.vod.single;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SingleVodInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SingleVodInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SingleVodInfoViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final SingleVodInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SingleVodInfoViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
