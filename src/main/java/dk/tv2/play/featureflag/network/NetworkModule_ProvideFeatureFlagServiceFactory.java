/*
 * Wires the feature-flag service for Dagger from three dependencies: an authorization interceptor,
 * a network-error interceptor and a BaseUrlProvider. get resolves all three providers in that
 * order and passes them to the static provideFeatureFlagService. That method delegates to
 * NetworkModule's INSTANCE and rejects a null result. create and the public constructor only store
 * the providers, so nothing is resolved until get runs.
 */
package dk.tv2.play.featureflag.network;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.play.featureflag.FeatureFlagService;

public final class NetworkModule_ProvideFeatureFlagServiceFactory implements Provider<FeatureFlagService> {
  private final javax.inject.Provider<AuthorizationInterceptor> authorizationInterceptorProvider;

  private final javax.inject.Provider<NetworkErrorInterceptor> networkErrorInterceptorProvider;

  private final javax.inject.Provider<BaseUrlProvider> baseUrlProvider;

  public NetworkModule_ProvideFeatureFlagServiceFactory(
      javax.inject.Provider<AuthorizationInterceptor> authorizationInterceptorProvider,
      javax.inject.Provider<NetworkErrorInterceptor> networkErrorInterceptorProvider,
      javax.inject.Provider<BaseUrlProvider> baseUrlProvider) {
    this.authorizationInterceptorProvider = authorizationInterceptorProvider;
    this.networkErrorInterceptorProvider = networkErrorInterceptorProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public FeatureFlagService get() {
    // The argument order must match provideFeatureFlagService's parameters: authorization
    // interceptor, then error interceptor, then base URL provider. Because the three types differ,
    // a swapped argument fails to compile rather than passing silently.
    return provideFeatureFlagService(authorizationInterceptorProvider.get(), networkErrorInterceptorProvider.get(), baseUrlProvider.get());
  }

  public static NetworkModule_ProvideFeatureFlagServiceFactory create(
      javax.inject.Provider<AuthorizationInterceptor> authorizationInterceptorProvider,
      javax.inject.Provider<NetworkErrorInterceptor> networkErrorInterceptorProvider,
      javax.inject.Provider<BaseUrlProvider> baseUrlProvider) {
    return new NetworkModule_ProvideFeatureFlagServiceFactory(authorizationInterceptorProvider, networkErrorInterceptorProvider, baseUrlProvider);
  }

  public static FeatureFlagService provideFeatureFlagService(
      AuthorizationInterceptor authorizationInterceptor,
      NetworkErrorInterceptor networkErrorInterceptor, BaseUrlProvider baseUrlProvider) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideFeatureFlagService(authorizationInterceptor, networkErrorInterceptor, baseUrlProvider));
  }
}
