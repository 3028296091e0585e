/*
 * Supplies PrimeTimeResolver to the dependency graph by delegating to
 * EpgModule.INSTANCE.providePrimeTimeResolver(). get() just forwards to the static
 * providePrimeTimeResolver(), and create() returns one stateless shared factory.
 */
package dk.tv2.tv2play.ui.epg;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.utils.time.PrimeTimeResolver;

public final class EpgModule_ProvidePrimeTimeResolverFactory implements Provider {
  @Override
  public PrimeTimeResolver get() {
    return providePrimeTimeResolver();
  }

  public static EpgModule_ProvidePrimeTimeResolverFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PrimeTimeResolver providePrimeTimeResolver() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null resolver never reaches a caller.
    return Preconditions.checkNotNullFromProvides(EpgModule.INSTANCE.providePrimeTimeResolver());
  }

  public static final class InstanceHolder {
    private static final EpgModule_ProvidePrimeTimeResolverFactory INSTANCE = new EpgModule_ProvidePrimeTimeResolverFactory();

    private InstanceHolder() {
    }
  }
}
