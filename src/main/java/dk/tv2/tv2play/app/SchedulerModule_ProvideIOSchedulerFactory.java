/*
 * Exposes SchedulerModule.INSTANCE.provideIOScheduler as a Dagger binding. The factory has no
 * dependencies, so create() always returns one shared instance.
 */
package dk.tv2.tv2play.app;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.core.Scheduler;

public final class SchedulerModule_ProvideIOSchedulerFactory implements Provider<Scheduler> {
  @Override
  public Scheduler get() {
    return provideIOScheduler();
  }

  public static SchedulerModule_ProvideIOSchedulerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Scheduler provideIOScheduler() {
    // A null Scheduler from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(SchedulerModule.INSTANCE.provideIOScheduler());
  }

  public static final class InstanceHolder {
    /**
     * Created lazily and once, when create() first loads InstanceHolder.
     */
    private static final SchedulerModule_ProvideIOSchedulerFactory INSTANCE = new SchedulerModule_ProvideIOSchedulerFactory();

    private InstanceHolder() {}
  }
}
