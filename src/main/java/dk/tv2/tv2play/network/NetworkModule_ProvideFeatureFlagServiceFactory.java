/*
 * Supplies a FeatureFlagService by pulling a scheduler, an HTTP client, a base URL provider and a
 * Moshi instance from four providers and handing them to NetworkModule.INSTANCE. get() resolves
 * the providers in that fixed order, then delegates to the static provideFeatureFlagService, which
 * rejects a null result.
 */
package dk.tv2.tv2play.network;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.apollo.usecase.featureflag.FeatureFlagService;

import io.reactivex.rxjava3.core.Scheduler;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideFeatureFlagServiceFactory implements Provider {
  private final javax.inject.Provider<Scheduler> schedulerProvider;

  private final javax.inject.Provider<OkHttpClient> okHttpClientProvider;

  private final javax.inject.Provider<BaseUrlProvider> baseUrlProvider;

  private final javax.inject.Provider<Moshi> moshiProvider;

  public NetworkModule_ProvideFeatureFlagServiceFactory(javax.inject.Provider<Scheduler> schedulerProvider,
      javax.inject.Provider<OkHttpClient> okHttpClientProvider, javax.inject.Provider<BaseUrlProvider> baseUrlProvider,
      javax.inject.Provider<Moshi> moshiProvider) {
    this.schedulerProvider = schedulerProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.moshiProvider = moshiProvider;
  }

  /**
   * Each call asks all four providers anew and keeps nothing, so any reuse of instances comes from
   * how those providers are bound.
   */
  @Override
  public FeatureFlagService get() {
    return provideFeatureFlagService(schedulerProvider.get(), okHttpClientProvider.get(), baseUrlProvider.get(), moshiProvider.get());
  }

  /**
   * Only stores the providers; none of them is called until get() runs.
   */
  public static NetworkModule_ProvideFeatureFlagServiceFactory create(
      javax.inject.Provider<Scheduler> schedulerProvider, javax.inject.Provider<OkHttpClient> okHttpClientProvider,
      javax.inject.Provider<BaseUrlProvider> baseUrlProvider, javax.inject.Provider<Moshi> moshiProvider) {
    return new NetworkModule_ProvideFeatureFlagServiceFactory(schedulerProvider, okHttpClientProvider, baseUrlProvider, moshiProvider);
  }

  /**
   * Usable without a factory instance; checkNotNullFromProvides throws if the module method
   * returns null, so callers never receive a null service.
   */
  public static FeatureFlagService provideFeatureFlagService(Scheduler scheduler,
      OkHttpClient okHttpClient, BaseUrlProvider baseUrlProvider, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideFeatureFlagService(scheduler, okHttpClient, baseUrlProvider, moshi));
  }
}
