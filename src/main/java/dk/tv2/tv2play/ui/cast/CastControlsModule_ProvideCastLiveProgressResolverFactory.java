/*
 * Supplies CastLiveProgressResolver values by delegating each get call to
 * CastControlsModule.INSTANCE and null-checking the result. create hands out one shared factory
 * object held in a nested holder class, while every get asks the module again.
 */
package dk.tv2.tv2play.ui.cast;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CastControlsModule_ProvideCastLiveProgressResolverFactory implements Provider<CastLiveProgressResolver> {
  @Override
  public CastLiveProgressResolver get() {
    return provideCastLiveProgressResolver();
  }

  public static CastControlsModule_ProvideCastLiveProgressResolverFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CastLiveProgressResolver provideCastLiveProgressResolver() {
    // checkNotNullFromProvides throws if the module method returns null, so a null resolver is
    // never passed on to whoever asked for one.
    return Preconditions.checkNotNullFromProvides(CastControlsModule.INSTANCE.provideCastLiveProgressResolver());
  }

  /**
   * The nested holder is initialised only when create first reads INSTANCE, so the shared factory
   * is built lazily by the JVM's class loading, with no explicit locking.
   */
  public static final class InstanceHolder {
    private static final CastControlsModule_ProvideCastLiveProgressResolverFactory INSTANCE = new CastControlsModule_ProvideCastLiveProgressResolverFactory();

    private InstanceHolder() {
    }
  }
}
