/*
 * Exposes the computation Scheduler from SchedulerModule.INSTANCE as a Dagger binding. The factory
 * needs no inputs, so create() always hands out the one shared instance.
 */
package dk.tv2.tv2play.app;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.core.Scheduler;

public final class SchedulerModule_ProvideComputationSchedulerFactory implements Provider<Scheduler> {
  @Override
  public Scheduler get() {
    // Each call asks the module again; this factory does not cache the Scheduler it returns.
    return provideComputationScheduler();
  }

  public static SchedulerModule_ProvideComputationSchedulerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Scheduler provideComputationScheduler() {
    return Preconditions.checkNotNullFromProvides(SchedulerModule.INSTANCE.provideComputationScheduler());
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first touched by create(), which JVM class initialisation
     * guarantees happens only once.
     */
    private static final SchedulerModule_ProvideComputationSchedulerFactory INSTANCE = new SchedulerModule_ProvideComputationSchedulerFactory();

    private InstanceHolder() {}
  }
}
