/*
 * Supplies an OkHttpClient built by NetworkModule from an HttpLoggingInterceptor and an
 * AuthorizationInterceptor, both fetched from injected providers on each get(). NetworkModule also
 * provides the AuthorizationInterceptor type from login credentials, the base URL provider and the
 * profile repository. Through that binding, this client depends on the same wiring.
 */
package dk.tv2.tv2play.network;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideStatusOkHttpClientFactory implements Provider<OkHttpClient> {
  private final javax.inject.Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final javax.inject.Provider<AuthorizationInterceptor> authorizationInterceptorProvider;

  public NetworkModule_ProvideStatusOkHttpClientFactory(
      javax.inject.Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      javax.inject.Provider<AuthorizationInterceptor> authorizationInterceptorProvider) {
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.authorizationInterceptorProvider = authorizationInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The logging interceptor is requested before the authorization interceptor, and both reach
    // the module in that order.
    return provideStatusOkHttpClient(loggingInterceptorProvider.get(), authorizationInterceptorProvider.get());
  }

  public static NetworkModule_ProvideStatusOkHttpClientFactory create(
      javax.inject.Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      javax.inject.Provider<AuthorizationInterceptor> authorizationInterceptorProvider) {
    return new NetworkModule_ProvideStatusOkHttpClientFactory(loggingInterceptorProvider, authorizationInterceptorProvider);
  }

  public static OkHttpClient provideStatusOkHttpClient(HttpLoggingInterceptor loggingInterceptor,
      AuthorizationInterceptor authorizationInterceptor) {
    // A null client from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideStatusOkHttpClient(loggingInterceptor, authorizationInterceptor));
  }
}
