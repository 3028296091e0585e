/*
 * Provides the NetworkErrorInterceptor from NetworkModule. The binding needs no dependencies, so
 * the factory keeps no state and one shared factory instance serves every caller.
 */
package dk.tv2.play.featureflag.network;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkModule_ProvideNetworkErrorInterceptorFactory implements Provider<NetworkErrorInterceptor> {
  @Override
  public NetworkErrorInterceptor get() {
    return provideNetworkErrorInterceptor();
  }

  public static NetworkModule_ProvideNetworkErrorInterceptorFactory create() {
    // Returns the holder's single factory instance. The holder class is loaded, and that instance
    // is built, on the first call.
    return InstanceHolder.INSTANCE;
  }

  public static NetworkErrorInterceptor provideNetworkErrorInterceptor() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNetworkErrorInterceptor());
  }

  public static final class InstanceHolder {
    private static final NetworkModule_ProvideNetworkErrorInterceptorFactory INSTANCE = new NetworkModule_ProvideNetworkErrorInterceptorFactory();

    private InstanceHolder() {
    }
  }
}
