/*
 * Supplies the IO Scheduler through SchedulerModule.INSTANCE.provideIOScheduler; with no inputs,
 * the factory holds no fields and one shared instance serves all callers.
 */
package dk.tv2.play;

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

  /**
   * A null from the module method makes checkNotNullFromProvides throw NullPointerException here.
   */
  public static Scheduler provideIOScheduler() {
    return Preconditions.checkNotNullFromProvides(SchedulerModule.INSTANCE.provideIOScheduler());
  }

  public static final class InstanceHolder {
    private static final SchedulerModule_ProvideIOSchedulerFactory INSTANCE = new SchedulerModule_ProvideIOSchedulerFactory();

    private InstanceHolder() {
    }
  }
}
