/*
 * Supplies an ExpirationTimeFormatter from a TimeProvider and a Context, both resolved from stored
 * providers each time get() runs. They go to UtilsModule.provideExpirationTimeFormatter in that
 * order, and the result passes through Dagger's null check.
 */
package dk.tv2.tv2play.utils;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.utils.formatter.ExpirationTimeFormatter;
import dk.tv2.tv2play.utils.time.TimeProvider;

public final class UtilsModule_ProvideExpirationTimeFormatterFactory implements Provider<ExpirationTimeFormatter> {
  private final javax.inject.Provider<TimeProvider> timeProvider;

  private final javax.inject.Provider<Context> contextProvider;

  /**
   * Stores the providers without calling them, so construction has no side effects on the
   * dependency graph.
   */
  public UtilsModule_ProvideExpirationTimeFormatterFactory(javax.inject.Provider<TimeProvider> timeProvider,
      javax.inject.Provider<Context> contextProvider) {
    this.timeProvider = timeProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ExpirationTimeFormatter get() {
    // The time provider is fetched before the Context, matching the parameter order of the static
    // method.
    return provideExpirationTimeFormatter(timeProvider.get(), contextProvider.get());
  }

  public static UtilsModule_ProvideExpirationTimeFormatterFactory create(
      javax.inject.Provider<TimeProvider> timeProvider, javax.inject.Provider<Context> contextProvider) {
    return new UtilsModule_ProvideExpirationTimeFormatterFactory(timeProvider, contextProvider);
  }

  public static ExpirationTimeFormatter provideExpirationTimeFormatter(TimeProvider timeProvider,
      Context context) {
    // Throws NullPointerException if the module method yields null.
    return Preconditions.checkNotNullFromProvides(UtilsModule.INSTANCE.provideExpirationTimeFormatter(timeProvider, context));
  }
}
