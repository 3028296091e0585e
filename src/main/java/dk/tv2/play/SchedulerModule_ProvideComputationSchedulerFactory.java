/*
 * Supplies the computation Scheduler from SchedulerModule.INSTANCE.provideComputationScheduler,
 * throwing NullPointerException if the module returns null.
 */
package dk.tv2.play;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.core.Scheduler;

public final class SchedulerModule_ProvideComputationSchedulerFactory implements Provider<Scheduler> {
  @Override
  public Scheduler get() {
    return provideComputationScheduler();
  }

  /**
   * Returns one shared instance rather than a new factory on each call; the holder class is
   * initialized, and the instance built, on the first call.
   */
  public static SchedulerModule_ProvideComputationSchedulerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Scheduler provideComputationScheduler() {
    return Preconditions.checkNotNullFromProvides(SchedulerModule.INSTANCE.provideComputationScheduler());
  }

  public static final class InstanceHolder {
    private static final SchedulerModule_ProvideComputationSchedulerFactory INSTANCE = new SchedulerModule_ProvideComputationSchedulerFactory();

    private InstanceHolder() {
    }
  }
}
