/*
 * Supplies DayViewDataMapper objects for injection: one shared factory, reached through create(),
 * builds a fresh mapper with no arguments on every get() call.
 */
package dk.tv2.tv2play.ui.epg.days;

import dagger.internal.Provider;

public final class DayViewDataMapper_Factory implements Provider {
  @Override
  public DayViewDataMapper get() {
    return newInstance();
  }

  public static DayViewDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DayViewDataMapper newInstance() {
    return new DayViewDataMapper();
  }

  public static final class InstanceHolder {
    /**
     * Built when the holder class is first touched, which the JVM does once and thread-safely, so
     * every create() call gets this same factory.
     */
    private static final DayViewDataMapper_Factory INSTANCE = new DayViewDataMapper_Factory();

    private InstanceHolder() {
    }
  }
}
