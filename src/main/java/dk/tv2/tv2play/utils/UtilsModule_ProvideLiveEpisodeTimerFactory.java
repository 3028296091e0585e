/*
 * Supplies a LiveEpisodeTimer by passing an RxJava Scheduler to
 * UtilsModule.provideLiveEpisodeTimer. Which Scheduler is used is decided entirely by the provider
 * handed to this factory.
 */
package dk.tv2.tv2play.utils;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.utils.time.LiveEpisodeTimer;

import io.reactivex.rxjava3.core.Scheduler;

public final class UtilsModule_ProvideLiveEpisodeTimerFactory implements Provider<LiveEpisodeTimer> {
  private final javax.inject.Provider<Scheduler> schedulerProvider;

  public UtilsModule_ProvideLiveEpisodeTimerFactory(javax.inject.Provider<Scheduler> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public LiveEpisodeTimer get() {
    // The Scheduler is resolved at each get() call.
    return provideLiveEpisodeTimer(schedulerProvider.get());
  }

  public static UtilsModule_ProvideLiveEpisodeTimerFactory create(
      javax.inject.Provider<Scheduler> schedulerProvider) {
    return new UtilsModule_ProvideLiveEpisodeTimerFactory(schedulerProvider);
  }

  public static LiveEpisodeTimer provideLiveEpisodeTimer(Scheduler scheduler) {
    // Throws NullPointerException if the module returns null, so no null timer is injected.
    return Preconditions.checkNotNullFromProvides(UtilsModule.INSTANCE.provideLiveEpisodeTimer(scheduler));
  }
}
