/*
 * Supplies the module's TimeFormatter to Dagger through a stateless singleton factory. Every get()
 * delegates to VodModule.INSTANCE and throws if the module returns null.
 */
package dk.tv2.tv2play.ui.player.vod;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.utils.time.TimeFormatter;

public final class VodModule_ProvideTimeFormatterFactory implements Provider<TimeFormatter> {
  @Override
  public TimeFormatter get() {
    return provideTimeFormatter();
  }

  public static VodModule_ProvideTimeFormatterFactory create() {
    // The holder class is initialized on the first call, so the JVM creates the single instance
    // lazily and thread-safely.
    return InstanceHolder.INSTANCE;
  }

  public static TimeFormatter provideTimeFormatter() {
    return Preconditions.checkNotNullFromProvides(VodModule.INSTANCE.provideTimeFormatter());
  }

  public static final class InstanceHolder {
    private static final VodModule_ProvideTimeFormatterFactory INSTANCE = new VodModule_ProvideTimeFormatterFactory();

    private InstanceHolder() {
    }
  }
}
