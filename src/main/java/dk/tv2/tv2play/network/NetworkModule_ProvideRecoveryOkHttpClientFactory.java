/*
 * Supplies an OkHttpClient that NetworkModule builds from an HttpLoggingInterceptor alone. By
 * contrast, the status client factory also passes an AuthorizationInterceptor.
 */
package dk.tv2.tv2play.network;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideRecoveryOkHttpClientFactory implements Provider<OkHttpClient> {
  private final javax.inject.Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public NetworkModule_ProvideRecoveryOkHttpClientFactory(
      javax.inject.Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The logging interceptor is resolved on each call, and each call goes through the module
    // again rather than reusing an earlier client.
    return provideRecoveryOkHttpClient(loggingInterceptorProvider.get());
  }

  public static NetworkModule_ProvideRecoveryOkHttpClientFactory create(
      javax.inject.Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new NetworkModule_ProvideRecoveryOkHttpClientFactory(loggingInterceptorProvider);
  }

  public static OkHttpClient provideRecoveryOkHttpClient(
      HttpLoggingInterceptor loggingInterceptor) {
    // checkNotNullFromProvides turns a null client from the module into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRecoveryOkHttpClient(loggingInterceptor));
  }
}
