/*
 * Supplies a NextProgramTimeResolver built by UtilsModule.provideNextProgramTimeResolver from a
 * TimeProvider and a RandomNumberProvider. Both are resolved from stored providers each time get()
 * runs. RandomNumberProvider lives in this package, and UtilsModule also exposes it through its
 * own factory.
 */
package dk.tv2.tv2play.utils;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.apollo.usecase.broadcast.NextProgramTimeResolver;
import dk.tv2.tv2play.utils.time.TimeProvider;

public final class UtilsModule_ProvideNextProgramTimeResolverFactory implements Provider<NextProgramTimeResolver> {
  private final javax.inject.Provider<TimeProvider> timeProvider;

  private final javax.inject.Provider<RandomNumberProvider> randomNumberProvider;

  /**
   * Stores both providers; neither is called until get().
   */
  public UtilsModule_ProvideNextProgramTimeResolverFactory(javax.inject.Provider<TimeProvider> timeProvider,
      javax.inject.Provider<RandomNumberProvider> randomNumberProvider) {
    this.timeProvider = timeProvider;
    this.randomNumberProvider = randomNumberProvider;
  }

  @Override
  public NextProgramTimeResolver get() {
    // The time provider is fetched first, then the random number provider, matching the static
    // method's parameter order.
    return provideNextProgramTimeResolver(timeProvider.get(), randomNumberProvider.get());
  }

  public static UtilsModule_ProvideNextProgramTimeResolverFactory create(
      javax.inject.Provider<TimeProvider> timeProvider, javax.inject.Provider<RandomNumberProvider> randomNumberProvider) {
    return new UtilsModule_ProvideNextProgramTimeResolverFactory(timeProvider, randomNumberProvider);
  }

  public static NextProgramTimeResolver provideNextProgramTimeResolver(TimeProvider timeProvider,
      RandomNumberProvider randomNumberProvider) {
    // A null result from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(UtilsModule.INSTANCE.provideNextProgramTimeResolver(timeProvider, randomNumberProvider));
  }
}
