/*
 * Supplies the UI Scheduler through SchedulerModule.INSTANCE.provideUIScheduler; get() delegates
 * to the static method, so both paths behave the same.
 */
package dk.tv2.play;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.core.Scheduler;

public final class SchedulerModule_ProvideUISchedulerFactory implements Provider<Scheduler> {
  @Override
  public Scheduler get() {
    return provideUIScheduler();
  }

  public static SchedulerModule_ProvideUISchedulerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Scheduler provideUIScheduler() {
    return Preconditions.checkNotNullFromProvides(SchedulerModule.INSTANCE.provideUIScheduler());
  }

  /**
   * INSTANCE is built when create() first reads it, giving one stateless factory for all callers.
   */
  public static final class InstanceHolder {
    private static final SchedulerModule_ProvideUISchedulerFactory INSTANCE = new SchedulerModule_ProvideUISchedulerFactory();

    private InstanceHolder() {
    }
  }
}
