/*
 * Supplies a Timer by calling TimerModule.INSTANCE.provideTimer() on each get() and throwing if it
 * returns null; create() returns a single shared factory held in InstanceHolder.
 */
package dk.tv2.tv2play.utils.timer;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TimerModule_ProvideTimerFactory implements Provider {
  @Override
  public Timer get() {
    return provideTimer();
  }

  public static TimerModule_ProvideTimerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Timer provideTimer() {
    return Preconditions.checkNotNullFromProvides(TimerModule.INSTANCE.provideTimer());
  }

  public static final class InstanceHolder {
    private static final TimerModule_ProvideTimerFactory INSTANCE = new TimerModule_ProvideTimerFactory();

    private InstanceHolder() {}
  }
}
