/*
 * Supplies a PlayRetryHelper from ApolloModule.INSTANCE.providePlayRetryHelper, which takes no
 * inputs, so the factory has no fields.
 */
package dk.tv2.play;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.play.client.retry.PlayRetryHelper;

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
   * The JVM builds INSTANCE only when create() first touches this class; because the factory holds
   * no state, all callers share it.
   */
  public static final class InstanceHolder {
    private static final ApolloModule_ProvidePlayRetryHelperFactory INSTANCE = new ApolloModule_ProvidePlayRetryHelperFactory();

    private InstanceHolder() {
    }
  }
}
