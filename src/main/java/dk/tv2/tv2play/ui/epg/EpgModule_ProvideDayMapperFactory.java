/*
 * Supplies DayViewDataMapper to the dependency graph by calling
 * EpgModule.INSTANCE.provideDayMapper() and throwing if that returns null. The factory holds no
 * state, so create() always returns the same shared instance.
 */
package dk.tv2.tv2play.ui.epg;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.ui.epg.days.DayViewDataMapper;

public final class EpgModule_ProvideDayMapperFactory implements Provider {
  @Override
  public DayViewDataMapper get() {
    return provideDayMapper();
  }

  public static EpgModule_ProvideDayMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DayViewDataMapper provideDayMapper() {
    return Preconditions.checkNotNullFromProvides(EpgModule.INSTANCE.provideDayMapper());
  }

  public static final class InstanceHolder {
    /**
     * Built the first time InstanceHolder is touched; JVM class initialization makes this lazy and
     * runs it once, even across threads.
     */
    private static final EpgModule_ProvideDayMapperFactory INSTANCE = new EpgModule_ProvideDayMapperFactory();

    private InstanceHolder() {
    }
  }
}
