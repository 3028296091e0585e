/*
 * Supplies CastTimeFormatter values by calling
 * CastControlsModule.INSTANCE.provideCastTimeFormatter on every get and rejecting a null result.
 * create always returns the same factory object from its nested holder.
 */
package dk.tv2.tv2play.ui.cast;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CastControlsModule_ProvideCastTimeFormatterFactory implements Provider<CastTimeFormatter> {
  @Override
  public CastTimeFormatter get() {
    return provideCastTimeFormatter();
  }

  public static CastControlsModule_ProvideCastTimeFormatterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CastTimeFormatter provideCastTimeFormatter() {
    // A null from the module method makes checkNotNullFromProvides throw here, so the failure
    // shows up at the point of provision.
    return Preconditions.checkNotNullFromProvides(CastControlsModule.INSTANCE.provideCastTimeFormatter());
  }

  public static final class InstanceHolder {
    private static final CastControlsModule_ProvideCastTimeFormatterFactory INSTANCE = new CastControlsModule_ProvideCastTimeFormatterFactory();

    private InstanceHolder() {
    }
  }
}
