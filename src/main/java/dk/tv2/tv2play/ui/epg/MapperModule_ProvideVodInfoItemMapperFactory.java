/*
 * Supplies VodInfoItemMapper to the dependency graph. The factory holds five providers, and get()
 * resolves all five in declaration order and passes them to
 * MapperModule.INSTANCE.provideVodInfoItemMapper(), whose result must be non-null.
 * ExpirationTimeFormatter is also a dependency of
 * MapperModule_ProvideContinueWatchingMapperFactory, and each factory holds its own provider for
 * it.
 */
package dk.tv2.tv2play.ui.epg;

import android.content.res.Resources;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.apollo.usecase.favorite.FavoriteUseCase;
import dk.tv2.tv2play.ui.player.vod.VodInfoFactory;
import dk.tv2.tv2play.ui.player.vod.VodInfoItemMapper;
import dk.tv2.tv2play.utils.formatter.ExpirationTimeFormatter;
import dk.tv2.tv2play.utils.mapper.ParentalGuidanceMapper;

public final class MapperModule_ProvideVodInfoItemMapperFactory implements Provider {
  private final javax.inject.Provider<VodInfoFactory> vodInfoFactoryProvider;

  private final javax.inject.Provider<Resources> resourcesProvider;

  private final javax.inject.Provider<ParentalGuidanceMapper> parentalGuidanceMapperProvider;

  private final javax.inject.Provider<ExpirationTimeFormatter> expirationTimeFormatterProvider;

  private final javax.inject.Provider<FavoriteUseCase> favoriteUseCaseProvider;

  /**
   * Only stores the providers; resolution is deferred to get(), so constructing the factory never
   * touches Resources or the use case.
   */
  public MapperModule_ProvideVodInfoItemMapperFactory(
      javax.inject.Provider<VodInfoFactory> vodInfoFactoryProvider,
      javax.inject.Provider<Resources> resourcesProvider,
      javax.inject.Provider<ParentalGuidanceMapper> parentalGuidanceMapperProvider,
      javax.inject.Provider<ExpirationTimeFormatter> expirationTimeFormatterProvider,
      javax.inject.Provider<FavoriteUseCase> favoriteUseCaseProvider) {
    this.vodInfoFactoryProvider = vodInfoFactoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.parentalGuidanceMapperProvider = parentalGuidanceMapperProvider;
    this.expirationTimeFormatterProvider = expirationTimeFormatterProvider;
    this.favoriteUseCaseProvider = favoriteUseCaseProvider;
  }

  @Override
  public VodInfoItemMapper get() {
    // Every call asks all five providers again and calls the module method again; if a provider
    // throws, the providers after it are not asked.
    return provideVodInfoItemMapper(vodInfoFactoryProvider.get(), resourcesProvider.get(), parentalGuidanceMapperProvider.get(), expirationTimeFormatterProvider.get(), favoriteUseCaseProvider.get());
  }

  /**
   * Returns a new factory per call, since each factory holds its own providers and there is no
   * shared instance.
   */
  public static MapperModule_ProvideVodInfoItemMapperFactory create(
      javax.inject.Provider<VodInfoFactory> vodInfoFactoryProvider,
      javax.inject.Provider<Resources> resourcesProvider,
      javax.inject.Provider<ParentalGuidanceMapper> parentalGuidanceMapperProvider,
      javax.inject.Provider<ExpirationTimeFormatter> expirationTimeFormatterProvider,
      javax.inject.Provider<FavoriteUseCase> favoriteUseCaseProvider) {
    return new MapperModule_ProvideVodInfoItemMapperFactory(vodInfoFactoryProvider, resourcesProvider, parentalGuidanceMapperProvider, expirationTimeFormatterProvider, favoriteUseCaseProvider);
  }

  /**
   * Static path for callers with resolved values. It calls the module method once, and
   * checkNotNullFromProvides turns a null result into a NullPointerException rather than returning
   * it.
   */
  public static VodInfoItemMapper provideVodInfoItemMapper(VodInfoFactory vodInfoFactory,
      Resources resources, ParentalGuidanceMapper parentalGuidanceMapper,
      ExpirationTimeFormatter expirationTimeFormatter, FavoriteUseCase favoriteUseCase) {
    return Preconditions.checkNotNullFromProvides(MapperModule.INSTANCE.provideVodInfoItemMapper(vodInfoFactory, resources, parentalGuidanceMapper, expirationTimeFormatter, favoriteUseCase));
  }
}
