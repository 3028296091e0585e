/*
 * Builds PageTitleProvider objects for injection: each get call takes a Resources value from the
 * wrapped provider and passes it to a new PageTitleProvider, so nothing is cached here.
 */
package dk.tv2.tv2play.utils.analytics.adobe.providers;

import android.content.res.Resources;

import dagger.internal.Provider;

public final class PageTitleProvider_Factory implements Provider<PageTitleProvider> {
  private final javax.inject.Provider<Resources> resourcesProvider;

  public PageTitleProvider_Factory(javax.inject.Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public PageTitleProvider get() {
    return newInstance(resourcesProvider.get());
  }

  public static PageTitleProvider_Factory create(javax.inject.Provider<Resources> resourcesProvider) {
    return new PageTitleProvider_Factory(resourcesProvider);
  }

  /**
   * Static path for callers that already hold a Resources value and do not need the provider.
   */
  public static PageTitleProvider newInstance(Resources resources) {
    return new PageTitleProvider(resources);
  }
}
