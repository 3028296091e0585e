/*
 * Supplies a Retrofit instance that NetworkModule configures from a Scheduler, an OkHttpClient and
 * a Moshi instance, each resolved from its injected provider on every get(). Unlike the recovery
 * Retrofit factory, it receives no BaseUrlProvider, so this factory passes in no base URL.
 */
package dk.tv2.tv2play.network;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.core.Scheduler;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideStatusRetrofitFactory implements Provider<Retrofit> {
  private final javax.inject.Provider<Scheduler> schedulerProvider;

  /**
   * Any OkHttpClient binding the graph wires in is accepted here, and this class does not choose
   * the status client itself.
   */
  private final javax.inject.Provider<OkHttpClient> okHttpClientProvider;

  private final javax.inject.Provider<Moshi> moshiProvider;

  public NetworkModule_ProvideStatusRetrofitFactory(javax.inject.Provider<Scheduler> schedulerProvider,
      javax.inject.Provider<OkHttpClient> okHttpClientProvider, javax.inject.Provider<Moshi> moshiProvider) {
    this.schedulerProvider = schedulerProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    return provideStatusRetrofit(schedulerProvider.get(), okHttpClientProvider.get(), moshiProvider.get());
  }

  public static NetworkModule_ProvideStatusRetrofitFactory create(
      javax.inject.Provider<Scheduler> schedulerProvider, javax.inject.Provider<OkHttpClient> okHttpClientProvider,
      javax.inject.Provider<Moshi> moshiProvider) {
    return new NetworkModule_ProvideStatusRetrofitFactory(schedulerProvider, okHttpClientProvider, moshiProvider);
  }

  public static Retrofit provideStatusRetrofit(Scheduler scheduler, OkHttpClient okHttpClient,
      Moshi moshi) {
    // checkNotNullFromProvides stops a null Retrofit from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideStatusRetrofit(scheduler, okHttpClient, moshi));
  }
}
