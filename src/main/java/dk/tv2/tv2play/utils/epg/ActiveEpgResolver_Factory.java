/*
 * Builds ActiveEpgResolver objects for injection. Each get() takes a TimeProvider from the wrapped
 * provider and passes it to the constructor through newInstance, and create is the static entry
 * point that wraps the provider in a new factory.
 */
package dk.tv2.tv2play.utils.epg;

import dagger.internal.Provider;

import dk.tv2.tv2play.utils.time.TimeProvider;

public final class ActiveEpgResolver_Factory implements Provider<ActiveEpgResolver> {
  private final javax.inject.Provider<TimeProvider> timeProvider;

  public ActiveEpgResolver_Factory(javax.inject.Provider<TimeProvider> timeProvider) {
    this.timeProvider = timeProvider;
  }

  @Override
  public ActiveEpgResolver get() {
    return newInstance(timeProvider.get());
  }

  public static ActiveEpgResolver_Factory create(
      javax.inject.Provider<TimeProvider> timeProvider) {
    return new ActiveEpgResolver_Factory(timeProvider);
  }

  public static ActiveEpgResolver newInstance(TimeProvider timeProvider) {
    return new ActiveEpgResolver(timeProvider);
  }
}
