/*
 * Supplies a LivePlaybackTimeFormatter from UtilsModule.providerLivePlaybackTimeFormatter, with no
 * dependencies. create() always returns one shared factory, and get() forwards to the static
 * method.
 */
package dk.tv2.tv2play.utils;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.utils.time.LivePlaybackTimeFormatter;

public final class UtilsModule_ProviderLivePlaybackTimeFormatterFactory implements Provider<LivePlaybackTimeFormatter> {
  @Override
  public LivePlaybackTimeFormatter get() {
    return providerLivePlaybackTimeFormatter();
  }

  public static UtilsModule_ProviderLivePlaybackTimeFormatterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LivePlaybackTimeFormatter providerLivePlaybackTimeFormatter() {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(UtilsModule.INSTANCE.providerLivePlaybackTimeFormatter());
  }

  /**
   * JVM class initialization builds INSTANCE once, when create() first touches this class.
   */
  public static final class InstanceHolder {
    private static final UtilsModule_ProviderLivePlaybackTimeFormatterFactory INSTANCE = new UtilsModule_ProviderLivePlaybackTimeFormatterFactory();

    private InstanceHolder() {}
  }
}
