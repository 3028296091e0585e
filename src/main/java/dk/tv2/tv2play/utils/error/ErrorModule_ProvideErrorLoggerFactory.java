/*
 * Turns an AnalyticsLogger provider into an ErrorLogger provider. get() obtains the logger, passes
 * it to ErrorModule.INSTANCE.provideErrorLogger and rejects a null result; a new logger is
 * requested from the wrapped provider on each call.
 */
package dk.tv2.tv2play.utils.error;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.utils.error.analytics.AnalyticsLogger;

public final class ErrorModule_ProvideErrorLoggerFactory implements Provider<ErrorLogger> {
  private final javax.inject.Provider<AnalyticsLogger> analyticsLoggerProvider;

  public ErrorModule_ProvideErrorLoggerFactory(javax.inject.Provider<AnalyticsLogger> analyticsLoggerProvider) {
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public ErrorLogger get() {
    return provideErrorLogger(analyticsLoggerProvider.get());
  }

  public static ErrorModule_ProvideErrorLoggerFactory create(
      javax.inject.Provider<AnalyticsLogger> analyticsLoggerProvider) {
    return new ErrorModule_ProvideErrorLoggerFactory(analyticsLoggerProvider);
  }

  /**
   * Static form for callers that already hold an AnalyticsLogger; it applies the same null check
   * that get() applies.
   */
  public static ErrorLogger provideErrorLogger(AnalyticsLogger analyticsLogger) {
    return Preconditions.checkNotNullFromProvides(ErrorModule.INSTANCE.provideErrorLogger(analyticsLogger));
  }
}
