/*
 * Dagger factory for the Moshi binding: one input-free factory instance is shared through
 * InstanceHolder, and get() keeps nothing, running NetworkModule.providesMoshi on every call.
 */
package dk.tv2.tv2play.network;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.squareup.moshi.Moshi;

public final class NetworkModule_ProvidesMoshiFactory implements Provider<Moshi> {
  @Override
  public Moshi get() {
    return providesMoshi();
  }

  public static NetworkModule_ProvidesMoshiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Moshi providesMoshi() {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesMoshi());
  }

  public static final class InstanceHolder {
    private static final NetworkModule_ProvidesMoshiFactory INSTANCE = new NetworkModule_ProvidesMoshiFactory();

    private InstanceHolder() {}
  }
}
