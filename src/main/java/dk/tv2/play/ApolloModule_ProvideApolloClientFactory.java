/*
 * Supplies an ApolloClient by taking an OkHttpClient and a BaseUrlProvider from two injected
 * providers and passing them to ApolloModule.INSTANCE.provideApolloClient. The factory stores no
 * result, so every get() asks both providers again and builds through the module again.
 */
package dk.tv2.play;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.play.network.BaseUrlProvider;

import okhttp3.OkHttpClient;

public final class ApolloModule_ProvideApolloClientFactory implements Provider<ApolloClient> {
  private final javax.inject.Provider<OkHttpClient> okHttpClientProvider;

  private final javax.inject.Provider<BaseUrlProvider> baseUrlProvider;

  public ApolloModule_ProvideApolloClientFactory(javax.inject.Provider<OkHttpClient> okHttpClientProvider,
      javax.inject.Provider<BaseUrlProvider> baseUrlProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public ApolloClient get() {
    return provideApolloClient(okHttpClientProvider.get(), baseUrlProvider.get());
  }

  public static ApolloModule_ProvideApolloClientFactory create(
      javax.inject.Provider<OkHttpClient> okHttpClientProvider, javax.inject.Provider<BaseUrlProvider> baseUrlProvider) {
    return new ApolloModule_ProvideApolloClientFactory(okHttpClientProvider, baseUrlProvider);
  }

  /**
   * Static entry that needs no factory instance; if the module method returns null,
   * checkNotNullFromProvides throws NullPointerException instead of passing null on.
   */
  public static ApolloClient provideApolloClient(OkHttpClient okHttpClient,
      BaseUrlProvider baseUrlProvider) {
    return Preconditions.checkNotNullFromProvides(ApolloModule.INSTANCE.provideApolloClient(okHttpClient, baseUrlProvider));
  }
}
