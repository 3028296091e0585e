/*
 * Builds a WelcomeTimer around a Scheduler taken from an injected provider. The scheduler is
 * resolved on each get() call rather than when the factory is built, and each call creates a new
 * timer.
 */
package dk.tv2.tv2play.ui.profile.welcome;

import dagger.internal.Provider;

import io.reactivex.rxjava3.core.Scheduler;

public final class WelcomeTimer_Factory implements Provider<WelcomeTimer> {
  private final javax.inject.Provider<Scheduler> schedulerProvider;

  public WelcomeTimer_Factory(javax.inject.Provider<Scheduler> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public WelcomeTimer get() {
    return newInstance(schedulerProvider.get());
  }

  public static WelcomeTimer_Factory create(javax.inject.Provider<Scheduler> schedulerProvider) {
    return new WelcomeTimer_Factory(schedulerProvider);
  }

  public static WelcomeTimer newInstance(Scheduler scheduler) {
    return new WelcomeTimer(scheduler);
  }
}
