/*
 * Exposes the AnalyticsLogger made by ErrorModule.INSTANCE as a provider that needs no inputs.
 * create returns the single factory object held in InstanceHolder, and get() asks the module again
 * on each call.
 */
package dk.tv2.tv2play.utils.error;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.utils.error.analytics.AnalyticsLogger;

public final class ErrorModule_ProvideAnalyticsLoggerFactory implements Provider<AnalyticsLogger> {
  @Override
  public AnalyticsLogger get() {
    return provideAnalyticsLogger();
  }

  public static ErrorModule_ProvideAnalyticsLoggerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AnalyticsLogger provideAnalyticsLogger() {
    // checkNotNullFromProvides throws if the module method returns null, so a missing logger fails
    // here and not later where it is used.
    return Preconditions.checkNotNullFromProvides(ErrorModule.INSTANCE.provideAnalyticsLogger());
  }

  public static final class InstanceHolder {
    private static final ErrorModule_ProvideAnalyticsLoggerFactory INSTANCE = new ErrorModule_ProvideAnalyticsLoggerFactory();

    private InstanceHolder() {
    }
  }
}
