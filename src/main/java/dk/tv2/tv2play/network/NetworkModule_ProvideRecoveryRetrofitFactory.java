/*
 * Supplies a Retrofit instance that NetworkModule configures from an RxJava Scheduler, an
 * OkHttpClient, a BaseUrlProvider and a Moshi instance. Each of the four dependencies has its own
 * injected provider. get() resolves them in declaration order and passes them to the static
 * helper, which calls the module and throws if it returns null. Unlike the status Retrofit
 * factory, this one also takes a BaseUrlProvider.
 */
package dk.tv2.tv2play.network;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.play.network.BaseUrlProvider;

import io.reactivex.rxjava3.core.Scheduler;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRecoveryRetrofitFactory implements Provider<Retrofit> {
  private final javax.inject.Provider<Scheduler> schedulerProvider;

  /**
   * This field is typed only as OkHttpClient, so whichever client binding the graph wires in is
   * used. Nothing here ties it to the recovery client factory.
   */
  private final javax.inject.Provider<OkHttpClient> okHttpClientProvider;

  private final javax.inject.Provider<BaseUrlProvider> baseUrlProvider;

  private final javax.inject.Provider<Moshi> moshiProvider;

  public NetworkModule_ProvideRecoveryRetrofitFactory(javax.inject.Provider<Scheduler> schedulerProvider,
      javax.inject.Provider<OkHttpClient> okHttpClientProvider, javax.inject.Provider<BaseUrlProvider> baseUrlProvider,
      javax.inject.Provider<Moshi> moshiProvider) {
    this.schedulerProvider = schedulerProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    return provideRecoveryRetrofit(schedulerProvider.get(), okHttpClientProvider.get(), baseUrlProvider.get(), moshiProvider.get());
  }

  public static NetworkModule_ProvideRecoveryRetrofitFactory create(
      javax.inject.Provider<Scheduler> schedulerProvider, javax.inject.Provider<OkHttpClient> okHttpClientProvider,
      javax.inject.Provider<BaseUrlProvider> baseUrlProvider, javax.inject.Provider<Moshi> moshiProvider) {
    return new NetworkModule_ProvideRecoveryRetrofitFactory(schedulerProvider, okHttpClientProvider, baseUrlProvider, moshiProvider);
  }

  public static Retrofit provideRecoveryRetrofit(Scheduler scheduler, OkHttpClient okHttpClient,
      BaseUrlProvider baseUrlProvider, Moshi moshi) {
    // The argument order must match the module method: scheduler, client, base URL provider, then
    // Moshi.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRecoveryRetrofit(scheduler, okHttpClient, baseUrlProvider, moshi));
  }
}
