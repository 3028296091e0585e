/*
 * Supplies a PlayRetryHelper from ApolloModule.INSTANCE.providePlayRetryHelper, which takes no
 * inputs. The factory therefore has no state, and create() always returns the single shared
 * instance.
 */
package dk.tv2.tv2play.apollo;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.apollo.retry.PlayRetryHelper;

public final class ApolloModule_ProvidePlayRetryHelperFactory implements Provider<PlayRetryHelper> {
  @Override
  public PlayRetryHelper get() {
    return providePlayRetryHelper();
  }

  public static ApolloModule_ProvidePlayRetryHelperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlayRetryHelper providePlayRetryHelper() {
    return Preconditions.checkNotNullFromProvides(ApolloModule.INSTANCE.providePlayRetryHelper());
  }

  /**
   * The holder class is initialised on the first create() call, so the shared factory is built
   * lazily and exactly once.
   */
  public static final class InstanceHolder {
    private static final ApolloModule_ProvidePlayRetryHelperFactory INSTANCE = new ApolloModule_ProvidePlayRetryHelperFactory();

    private InstanceHolder() {}
  }
}
