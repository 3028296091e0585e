/*
 * Produces PlayService by taking an AuthorizationInterceptor and a BaseUrlProvider from their
 * providers and passing them to NetworkModule's provider method. create() only wraps the two
 * providers and resolves nothing, so no work happens until get() is called.
 */
package dk.tv2.play.service.network;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.play.service.PlayService;

public final class NetworkModule_ProvidePlayServiceFactory implements Provider<PlayService> {
  private final javax.inject.Provider<AuthorizationInterceptor> authorizationInterceptorProvider;

  private final javax.inject.Provider<BaseUrlProvider> baseUrlProvider;

  public NetworkModule_ProvidePlayServiceFactory(
      javax.inject.Provider<AuthorizationInterceptor> authorizationInterceptorProvider,
      javax.inject.Provider<BaseUrlProvider> baseUrlProvider) {
    this.authorizationInterceptorProvider = authorizationInterceptorProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public PlayService get() {
    // Both inputs are fetched again on every call, interceptor first; whether they are shared
    // instances depends on the bindings behind the providers.
    return providePlayService(authorizationInterceptorProvider.get(), baseUrlProvider.get());
  }

  public static NetworkModule_ProvidePlayServiceFactory create(
      javax.inject.Provider<AuthorizationInterceptor> authorizationInterceptorProvider,
      javax.inject.Provider<BaseUrlProvider> baseUrlProvider) {
    return new NetworkModule_ProvidePlayServiceFactory(authorizationInterceptorProvider, baseUrlProvider);
  }

  public static PlayService providePlayService(
      AuthorizationInterceptor authorizationInterceptor, BaseUrlProvider baseUrlProvider) {
    // A null from the module is rejected here with an exception instead of reaching the service's
    // users.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePlayService(authorizationInterceptor, baseUrlProvider));
  }
}
