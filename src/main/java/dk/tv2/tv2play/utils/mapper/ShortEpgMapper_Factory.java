/*
 * Builds ShortEpgMapper objects for Dagger from four injected providers: an EpgTitleFormatter, an
 * ActiveEpgResolver, Resources and a TimeProvider. create stores the four providers in a new
 * factory. get resolves each of them and forwards the results to newInstance, which calls the
 * four-argument constructor. No mapper is kept between calls.
 */
package dk.tv2.tv2play.utils.mapper;

import android.content.res.Resources;

import dagger.internal.Provider;

import dk.tv2.tv2play.utils.epg.ActiveEpgResolver;
import dk.tv2.tv2play.utils.formatter.EpgTitleFormatter;
import dk.tv2.tv2play.utils.time.TimeProvider;

public final class ShortEpgMapper_Factory implements Provider<ShortEpgMapper> {
  private final javax.inject.Provider<EpgTitleFormatter> epgFormatterProvider;

  private final javax.inject.Provider<ActiveEpgResolver> activeEpgResolverProvider;

  private final javax.inject.Provider<Resources> resourcesProvider;

  private final javax.inject.Provider<TimeProvider> timeProvider;

  public ShortEpgMapper_Factory(javax.inject.Provider<EpgTitleFormatter> epgFormatterProvider,
      javax.inject.Provider<ActiveEpgResolver> activeEpgResolverProvider,
      javax.inject.Provider<Resources> resourcesProvider, javax.inject.Provider<TimeProvider> timeProvider) {
    this.epgFormatterProvider = epgFormatterProvider;
    this.activeEpgResolverProvider = activeEpgResolverProvider;
    this.resourcesProvider = resourcesProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public ShortEpgMapper get() {
    // Providers are read left to right in constructor order. If one of them throws, the later ones
    // are not queried and no mapper is built.
    return newInstance(epgFormatterProvider.get(), activeEpgResolverProvider.get(), resourcesProvider.get(), timeProvider.get());
  }

  public static ShortEpgMapper_Factory create(
      javax.inject.Provider<EpgTitleFormatter> epgFormatterProvider,
      javax.inject.Provider<ActiveEpgResolver> activeEpgResolverProvider,
      javax.inject.Provider<Resources> resourcesProvider, javax.inject.Provider<TimeProvider> timeProvider) {
    return new ShortEpgMapper_Factory(epgFormatterProvider, activeEpgResolverProvider, resourcesProvider, timeProvider);
  }

  /**
   * Argument order must match the ShortEpgMapper constructor: formatter, resolver, resources, then
   * time provider.
   */
  public static ShortEpgMapper newInstance(EpgTitleFormatter epgFormatter,
      ActiveEpgResolver activeEpgResolver, Resources resources, TimeProvider timeProvider) {
    return new ShortEpgMapper(epgFormatter, activeEpgResolver, resources, timeProvider);
  }
}
