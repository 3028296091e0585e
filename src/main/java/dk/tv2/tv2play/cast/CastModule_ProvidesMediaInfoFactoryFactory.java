/*
 * Supplies the MediaInfoFactory from CastModule.INSTANCE. It takes no inputs, so create() returns
 * one shared factory kept in InstanceHolder.
 */
package dk.tv2.tv2play.cast;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CastModule_ProvidesMediaInfoFactoryFactory implements Provider<MediaInfoFactory> {
  @Override
  public MediaInfoFactory get() {
    return providesMediaInfoFactory();
  }

  public static CastModule_ProvidesMediaInfoFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MediaInfoFactory providesMediaInfoFactory() {
    // A null return from the module makes checkNotNullFromProvides throw. The module method runs
    // again on each get().
    return Preconditions.checkNotNullFromProvides(CastModule.INSTANCE.providesMediaInfoFactory());
  }

  public static final class InstanceHolder {
    private static final CastModule_ProvidesMediaInfoFactoryFactory INSTANCE = new CastModule_ProvidesMediaInfoFactoryFactory();

    private InstanceHolder() {}
  }
}
