/*
 * Supplies ContinueWatchingEntityMapper to the dependency graph. The factory keeps providers for
 * an Android Context and an ExpirationTimeFormatter. Each get() resolves both and passes them to
 * MapperModule.INSTANCE.provideContinueWatchingMapper(), and a null result throws.
 */
package dk.tv2.tv2play.ui.epg;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.ui.teasers.continuewatching.ContinueWatchingEntityMapper;
import dk.tv2.tv2play.utils.formatter.ExpirationTimeFormatter;

public final class MapperModule_ProvideContinueWatchingMapperFactory implements Provider {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<ExpirationTimeFormatter> formatterProvider;

  public MapperModule_ProvideContinueWatchingMapperFactory(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ExpirationTimeFormatter> formatterProvider) {
    this.contextProvider = contextProvider;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public ContinueWatchingEntityMapper get() {
    // The module method is called again on every get(); this factory caches nothing, so each call
    // may produce a new mapper.
    return provideContinueWatchingMapper(contextProvider.get(), formatterProvider.get());
  }

  /**
   * Returns a new factory on each call. Unlike the no-argument EpgModule factories there is no
   * shared instance, because each factory holds its own providers.
   */
  public static MapperModule_ProvideContinueWatchingMapperFactory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ExpirationTimeFormatter> formatterProvider) {
    return new MapperModule_ProvideContinueWatchingMapperFactory(contextProvider, formatterProvider);
  }

  /**
   * Static path for callers that already hold the Context and formatter. It skips the providers
   * but keeps the null check, which throws NullPointerException if the module returns null.
   */
  public static ContinueWatchingEntityMapper provideContinueWatchingMapper(Context context,
      ExpirationTimeFormatter formatter) {
    return Preconditions.checkNotNullFromProvides(MapperModule.INSTANCE.provideContinueWatchingMapper(context, formatter));
  }
}
