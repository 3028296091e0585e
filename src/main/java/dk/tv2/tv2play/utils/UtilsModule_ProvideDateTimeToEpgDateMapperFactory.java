/*
 * Supplies a DateTimeToEpgDateMapper by fetching a Context in get() and passing it to
 * UtilsModule.provideDateTimeToEpgDateMapper. The module result is checked for null before it is
 * returned.
 */
package dk.tv2.tv2play.utils;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.utils.time.DateTimeToEpgDateMapper;

public final class UtilsModule_ProvideDateTimeToEpgDateMapperFactory implements Provider<DateTimeToEpgDateMapper> {
  private final javax.inject.Provider<Context> contextProvider;

  public UtilsModule_ProvideDateTimeToEpgDateMapperFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DateTimeToEpgDateMapper get() {
    // Context is resolved anew on every get() call.
    return provideDateTimeToEpgDateMapper(contextProvider.get());
  }

  public static UtilsModule_ProvideDateTimeToEpgDateMapperFactory create(
      javax.inject.Provider<Context> contextProvider) {
    return new UtilsModule_ProvideDateTimeToEpgDateMapperFactory(contextProvider);
  }

  public static DateTimeToEpgDateMapper provideDateTimeToEpgDateMapper(Context context) {
    // A null from the module method becomes a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(UtilsModule.INSTANCE.provideDateTimeToEpgDateMapper(context));
  }
}
