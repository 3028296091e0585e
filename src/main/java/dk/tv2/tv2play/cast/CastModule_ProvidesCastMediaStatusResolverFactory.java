/*
 * Supplies the CastMediaStatusResolver built by CastModule.INSTANCE. The factory needs no inputs,
 * so create() returns one shared factory object rather than a new one.
 */
package dk.tv2.tv2play.cast;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.ui.cast.CastMediaStatusResolver;

public final class CastModule_ProvidesCastMediaStatusResolverFactory implements Provider<CastMediaStatusResolver> {
  @Override
  public CastMediaStatusResolver get() {
    return providesCastMediaStatusResolver();
  }

  public static CastModule_ProvidesCastMediaStatusResolverFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CastMediaStatusResolver providesCastMediaStatusResolver() {
    // Calls the module on every get(). A null result is rejected by checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(CastModule.INSTANCE.providesCastMediaStatusResolver());
  }

  /**
   * A nested holder class is initialised by the JVM only when INSTANCE is first read, so the
   * shared factory is created on the first create() call.
   */
  public static final class InstanceHolder {
    private static final CastModule_ProvidesCastMediaStatusResolverFactory INSTANCE = new CastModule_ProvidesCastMediaStatusResolverFactory();

    private InstanceHolder() {}
  }
}
