/*
 * Supplies Dagger with an ApolloClient built from an OkHttpClient and a BaseUrlProvider, which it
 * hands to ApolloModule.INSTANCE.provideApolloClient. The factory stores only the two providers.
 * Every get() therefore resolves both inputs again and calls the module again.
 */
package dk.tv2.tv2play.apollo;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.network.BaseUrlProvider;

import okhttp3.OkHttpClient;

public final class ApolloModule_ProvideApolloClientFactory implements Provider<ApolloClient> {
  private final javax.inject.Provider<OkHttpClient> okHttpClientProvider;

  private final javax.inject.Provider<BaseUrlProvider> baseUrlProvider;

  public ApolloModule_ProvideApolloClientFactory(
      javax.inject.Provider<OkHttpClient> okHttpClientProvider,
      javax.inject.Provider<BaseUrlProvider> baseUrlProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public ApolloClient get() {
    // Both providers are queried on each call, in argument order, and nothing is kept between
    // calls.
    return provideApolloClient(okHttpClientProvider.get(), baseUrlProvider.get());
  }

  public static ApolloModule_ProvideApolloClientFactory create(
      javax.inject.Provider<OkHttpClient> okHttpClientProvider,
      javax.inject.Provider<BaseUrlProvider> baseUrlProvider) {
    return new ApolloModule_ProvideApolloClientFactory(okHttpClientProvider, baseUrlProvider);
  }

  public static ApolloClient provideApolloClient(OkHttpClient okHttpClient,
      BaseUrlProvider baseUrlProvider) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException here, so
    // code injected with this binding never sees null.
    return Preconditions.checkNotNullFromProvides(ApolloModule.INSTANCE.provideApolloClient(okHttpClient, baseUrlProvider));
  }
}
