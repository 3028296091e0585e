/*
 * Exposes the UI Scheduler from SchedulerModule.INSTANCE as a Dagger binding. Because it takes no
 * inputs, create() always returns a single shared factory instance.
 */
package dk.tv2.tv2play.app;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.core.Scheduler;

public final class SchedulerModule_ProvideUISchedulerFactory implements Provider<Scheduler> {
  @Override
  public Scheduler get() {
    // No Scheduler is stored; every get() goes back to the module.
    return provideUIScheduler();
  }

  public static SchedulerModule_ProvideUISchedulerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Scheduler provideUIScheduler() {
    return Preconditions.checkNotNullFromProvides(SchedulerModule.INSTANCE.provideUIScheduler());
  }

  public static final class InstanceHolder {
    /**
     * Initialised on the first create() call through the holder class, so exactly one factory
     * exists.
     */
    private static final SchedulerModule_ProvideUISchedulerFactory INSTANCE = new SchedulerModule_ProvideUISchedulerFactory();

    private InstanceHolder() {}
  }
}
