/*
 * Supplies a RelatedEpisodeListItemMapper built by UtilsModule.provideRelatedEpisodeMapper from a
 * Context and an ExpirationTimeFormatter. Both are fetched from stored providers on each get()
 * call. The formatter type is the one UtilsModule.provideExpirationTimeFormatter produces, which
 * needs its own TimeProvider and Context.
 */
package dk.tv2.tv2play.utils;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.ui.player.fullscreen.related.RelatedEpisodeListItemMapper;
import dk.tv2.tv2play.utils.formatter.ExpirationTimeFormatter;

public final class UtilsModule_ProvideRelatedEpisodeMapperFactory implements Provider<RelatedEpisodeListItemMapper> {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<ExpirationTimeFormatter> expirationTimeFormatterProvider;

  /**
   * Stores the providers only; no Context or formatter is requested during construction.
   */
  public UtilsModule_ProvideRelatedEpisodeMapperFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ExpirationTimeFormatter> expirationTimeFormatterProvider) {
    this.contextProvider = contextProvider;
    this.expirationTimeFormatterProvider = expirationTimeFormatterProvider;
  }

  @Override
  public RelatedEpisodeListItemMapper get() {
    // Context is fetched before the formatter, matching the static method's parameter order.
    return provideRelatedEpisodeMapper(contextProvider.get(), expirationTimeFormatterProvider.get());
  }

  public static UtilsModule_ProvideRelatedEpisodeMapperFactory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ExpirationTimeFormatter> expirationTimeFormatterProvider) {
    // Static entry point equivalent to the constructor.
    return new UtilsModule_ProvideRelatedEpisodeMapperFactory(contextProvider, expirationTimeFormatterProvider);
  }

  public static RelatedEpisodeListItemMapper provideRelatedEpisodeMapper(Context context,
      ExpirationTimeFormatter expirationTimeFormatter) {
    // checkNotNullFromProvides converts a null return from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(UtilsModule.INSTANCE.provideRelatedEpisodeMapper(context, expirationTimeFormatter));
  }
}
