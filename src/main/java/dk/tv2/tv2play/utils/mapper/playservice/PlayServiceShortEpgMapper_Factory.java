/*
 * Builds PlayServiceShortEpgMapper instances for Dagger from two providers, one for an
 * EpgTitleFormatter and one for Android Resources. Each get() resolves both providers and passes
 * the results to newInstance, which calls the mapper's two-argument constructor. The static create
 * method bundles the two providers into a factory, and newInstance serves callers that already
 * hold both dependencies.
 */
package dk.tv2.tv2play.utils.mapper.playservice;

import android.content.res.Resources;

import dagger.internal.Provider;

import dk.tv2.tv2play.utils.formatter.EpgTitleFormatter;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PlayServiceShortEpgMapper_Factory implements Provider<PlayServiceShortEpgMapper> {
  private final javax.inject.Provider<EpgTitleFormatter> epgFormatterProvider;

  private final javax.inject.Provider<Resources> resourcesProvider;

  public PlayServiceShortEpgMapper_Factory(javax.inject.Provider<EpgTitleFormatter> epgFormatterProvider,
      javax.inject.Provider<Resources> resourcesProvider) {
    this.epgFormatterProvider = epgFormatterProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public PlayServiceShortEpgMapper get() {
    // Both providers are asked on every call, formatter first and then resources. Each mapper
    // therefore gets whatever instances those providers' scopes yield at that moment.
    return newInstance(epgFormatterProvider.get(), resourcesProvider.get());
  }

  public static PlayServiceShortEpgMapper_Factory create(
      javax.inject.Provider<EpgTitleFormatter> epgFormatterProvider,
      javax.inject.Provider<Resources> resourcesProvider) {
    // Argument order matches the constructor, so swapping the two providers would not compile
    // because their types differ.
    return new PlayServiceShortEpgMapper_Factory(epgFormatterProvider, resourcesProvider);
  }

  public static PlayServiceShortEpgMapper newInstance(EpgTitleFormatter epgFormatter,
      Resources resources) {
    // Arguments are forwarded unchecked, so a null formatter or resources object reaches the
    // mapper's constructor as-is.
    return new PlayServiceShortEpgMapper(epgFormatter, resources);
  }
}
