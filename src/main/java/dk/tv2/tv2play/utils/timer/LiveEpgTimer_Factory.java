/*
 * Builds a LiveEpgTimer from a TimeProvider and an RxJava Scheduler, both pulled from injected
 * providers. Each get() resolves the two dependencies again and constructs a new timer, so this
 * factory caches nothing, and newInstance lets callers supply the dependencies directly.
 */
package dk.tv2.tv2play.utils.timer;

import dagger.internal.Provider;

import dk.tv2.tv2play.utils.time.TimeProvider;

import io.reactivex.rxjava3.core.Scheduler;

public final class LiveEpgTimer_Factory implements Provider {
  private final javax.inject.Provider<TimeProvider> timeProvider;

  private final javax.inject.Provider<Scheduler> schedulerProvider;

  public LiveEpgTimer_Factory(javax.inject.Provider<TimeProvider> timeProvider,
      javax.inject.Provider<Scheduler> schedulerProvider) {
    this.timeProvider = timeProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public LiveEpgTimer get() {
    // Arguments are fetched in constructor order, time source first and scheduler second.
    return newInstance(timeProvider.get(), schedulerProvider.get());
  }

  public static LiveEpgTimer_Factory create(javax.inject.Provider<TimeProvider> timeProvider,
      javax.inject.Provider<Scheduler> schedulerProvider) {
    return new LiveEpgTimer_Factory(timeProvider, schedulerProvider);
  }

  public static LiveEpgTimer newInstance(TimeProvider timeProvider, Scheduler scheduler) {
    return new LiveEpgTimer(timeProvider, scheduler);
  }
}
