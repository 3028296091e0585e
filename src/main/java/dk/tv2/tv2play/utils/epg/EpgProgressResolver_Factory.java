/*
 * Builds EpgProgressResolver objects. get() fetches a TimeProvider on every call and forwards it
 * to newInstance, which calls the constructor, so each caller receives its own resolver built
 * around whatever the wrapped provider returns.
 */
package dk.tv2.tv2play.utils.epg;

import dagger.internal.Provider;

import dk.tv2.tv2play.utils.time.TimeProvider;

public final class EpgProgressResolver_Factory implements Provider<EpgProgressResolver> {
  private final javax.inject.Provider<TimeProvider> timeProvider;

  public EpgProgressResolver_Factory(javax.inject.Provider<TimeProvider> timeProvider) {
    this.timeProvider = timeProvider;
  }

  @Override
  public EpgProgressResolver get() {
    return newInstance(timeProvider.get());
  }

  public static EpgProgressResolver_Factory create(
      javax.inject.Provider<TimeProvider> timeProvider) {
    return new EpgProgressResolver_Factory(timeProvider);
  }

  public static EpgProgressResolver newInstance(TimeProvider timeProvider) {
    return new EpgProgressResolver(timeProvider);
  }
}
