/*
 * Builds RelatedEpisodeListItemMapper instances for Dagger from three injected providers. The
 * constructor or create() only stores the providers. Each get() pulls a Resources, an
 * ExpirationTimeFormatter and a DateFormatter from them and hands them to newInstance, which calls
 * the mapper constructor. Nothing is cached here, so every get() yields a new mapper.
 */
package dk.tv2.tv2play.ui.player.fullscreen.related;

import android.content.res.Resources;

import dagger.internal.Provider;

import dk.tv2.tv2play.utils.formatter.ExpirationTimeFormatter;
import dk.tv2.tv2play.utils.time.DateFormatter;

public final class RelatedEpisodeListItemMapper_Factory implements Provider<RelatedEpisodeListItemMapper> {
  private final javax.inject.Provider<Resources> resourcesProvider;

  private final javax.inject.Provider<ExpirationTimeFormatter> expirationTimeFormatterProvider;

  private final javax.inject.Provider<DateFormatter> dateFormatterProvider;

  public RelatedEpisodeListItemMapper_Factory(javax.inject.Provider<Resources> resourcesProvider,
      javax.inject.Provider<ExpirationTimeFormatter> expirationTimeFormatterProvider,
      javax.inject.Provider<DateFormatter> dateFormatterProvider) {
    this.resourcesProvider = resourcesProvider;
    this.expirationTimeFormatterProvider = expirationTimeFormatterProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public RelatedEpisodeListItemMapper get() {
    // Dependencies are fetched when get() runs, not when the factory is built, so the scope of
    // each binding decides whether the same Resources or formatter objects are reused across
    // mappers.
    return newInstance(resourcesProvider.get(), expirationTimeFormatterProvider.get(), dateFormatterProvider.get());
  }

  public static RelatedEpisodeListItemMapper_Factory create(javax.inject.Provider<Resources> resourcesProvider,
      javax.inject.Provider<ExpirationTimeFormatter> expirationTimeFormatterProvider,
      javax.inject.Provider<DateFormatter> dateFormatterProvider) {
    return new RelatedEpisodeListItemMapper_Factory(resourcesProvider, expirationTimeFormatterProvider, dateFormatterProvider);
  }

  public static RelatedEpisodeListItemMapper newInstance(Resources resources,
      ExpirationTimeFormatter expirationTimeFormatter, DateFormatter dateFormatter) {
    return new RelatedEpisodeListItemMapper(resources, expirationTimeFormatter, dateFormatter);
  }
}
