/*
 * Wraps UtilsModule.provideIcIdJsonAdapter: get() passes a Moshi to the static method, which
 * returns the module's adapter after Dagger's null check.
 */
package dk.tv2.tv2play.utils;

import com.squareup.moshi.JsonAdapter;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData;
import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Bound to JsonAdapter<IcIdData>. The Moshi instance is resolved again on every get().
 */
public final class UtilsModule_ProvideIcIdJsonAdapterFactory implements Provider<JsonAdapter<IcIdData>> {
  private final javax.inject.Provider<Moshi> moshiProvider;

  /**
   * Keeps the Moshi provider; no Moshi is requested at construction.
   */
  public UtilsModule_ProvideIcIdJsonAdapterFactory(javax.inject.Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public JsonAdapter get() {
    return provideIcIdJsonAdapter(moshiProvider.get());
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static UtilsModule_ProvideIcIdJsonAdapterFactory create(javax.inject.Provider<Moshi> moshiProvider) {
    return new UtilsModule_ProvideIcIdJsonAdapterFactory(moshiProvider);
  }

  public static JsonAdapter provideIcIdJsonAdapter(Moshi moshi) {
    // A null adapter from the module raises NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(UtilsModule.INSTANCE.provideIcIdJsonAdapter(moshi));
  }
}
