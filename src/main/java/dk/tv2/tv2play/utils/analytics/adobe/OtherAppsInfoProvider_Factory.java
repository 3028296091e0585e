/*
 * Supplies OtherAppsInfoProvider objects on demand: get() pulls a Context from the wrapped
 * provider and hands it to newInstance, which calls the constructor. Nothing is cached here, so
 * every get() returns a new instance.
 */
package dk.tv2.tv2play.utils.analytics.adobe;

import android.content.Context;

import dagger.internal.Provider;

public final class OtherAppsInfoProvider_Factory implements Provider<OtherAppsInfoProvider> {
  private final javax.inject.Provider<Context> contextProvider;

  public OtherAppsInfoProvider_Factory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OtherAppsInfoProvider get() {
    // The Context is fetched on each call rather than stored, so how long it lives is left to the
    // injected provider.
    return newInstance(contextProvider.get());
  }

  public static OtherAppsInfoProvider_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new OtherAppsInfoProvider_Factory(contextProvider);
  }

  public static OtherAppsInfoProvider newInstance(Context context) {
    return new OtherAppsInfoProvider(context);
  }
}
