/*
 * Exposes AppModule's no-argument provideCastStateHolder as a Dagger provider. get() calls the
 * module each time and null-checks the result.
 */
package dk.tv2.tv2play.app;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.cast.CastStateHolder;

public final class AppModule_ProvideCastStateHolderFactory implements Provider<CastStateHolder> {
  @Override
  public CastStateHolder get() {
    return provideCastStateHolder();
  }

  public static AppModule_ProvideCastStateHolderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CastStateHolder provideCastStateHolder() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCastStateHolder());
  }

  /**
   * Single shared factory, created lazily on first access to this holder.
   */
  public static final class InstanceHolder {
    private static final AppModule_ProvideCastStateHolderFactory INSTANCE = new AppModule_ProvideCastStateHolderFactory();

    private InstanceHolder() {}
  }
}
