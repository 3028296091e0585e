/*
 * Hands out a new LivePlaybackTimeFormatter on each get(); create() reuses one factory.
 */
package dk.tv2.tv2play.utils.time;

import dagger.internal.Provider;

public final class LivePlaybackTimeFormatter_Factory implements Provider {
  @Override
  public LivePlaybackTimeFormatter get() {
    return newInstance();
  }

  public static LivePlaybackTimeFormatter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LivePlaybackTimeFormatter newInstance() {
    return new LivePlaybackTimeFormatter();
  }

  /**
   * INSTANCE is built only when create() first touches this class, and JVM class initialization
   * runs that once even across threads.
   */
  public static final class InstanceHolder {
    private static final LivePlaybackTimeFormatter_Factory INSTANCE = new LivePlaybackTimeFormatter_Factory();

    private InstanceHolder() {}
  }
}
