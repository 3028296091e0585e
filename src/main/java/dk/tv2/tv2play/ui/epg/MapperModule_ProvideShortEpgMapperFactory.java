/*
 * Builds ShortEpgMapper instances for dependency injection from six collaborators: an EPG title
 * formatter, screen parameters, progress and active-entry resolvers, an image URL formatter and an
 * Android Context. The constructor and create only store the providers, and nothing is resolved
 * until get() runs. get() pulls one value from each provider and hands them to the static
 * provideShortEpgMapper. That method delegates to the MapperModule singleton and rejects a null
 * result.
 */
package dk.tv2.tv2play.ui.epg;

import android.content.Context;

import dagger.internal.Preconditions;

import dk.tv2.tv2play.utils.device.ScreenParametersProvider;
import dk.tv2.tv2play.utils.epg.ActiveEpgResolver;
import dk.tv2.tv2play.utils.epg.EpgProgressResolver;
import dk.tv2.tv2play.utils.formatter.EpgTitleFormatter;
import dk.tv2.tv2play.utils.formatter.ImageUrlFormatter;
import dk.tv2.tv2play.utils.mapper.ShortEpgMapper;

import javax.inject.Provider;

public final class MapperModule_ProvideShortEpgMapperFactory implements Provider {
  private final Provider<EpgTitleFormatter> epgFormatterProvider;

  private final Provider<ScreenParametersProvider> screenParametersProvider;

  private final Provider<EpgProgressResolver> progressResolverProvider;

  private final Provider<ActiveEpgResolver> activeEpgResolverProvider;

  private final Provider<ImageUrlFormatter> imageUrlFormatterProvider;

  private final Provider<Context> contextProvider;

  public MapperModule_ProvideShortEpgMapperFactory(
      Provider<EpgTitleFormatter> epgFormatterProvider,
      Provider<ScreenParametersProvider> screenParametersProvider,
      Provider<EpgProgressResolver> progressResolverProvider,
      Provider<ActiveEpgResolver> activeEpgResolverProvider,
      Provider<ImageUrlFormatter> imageUrlFormatterProvider, Provider<Context> contextProvider) {
    this.epgFormatterProvider = epgFormatterProvider;
    this.screenParametersProvider = screenParametersProvider;
    this.progressResolverProvider = progressResolverProvider;
    this.activeEpgResolverProvider = activeEpgResolverProvider;
    this.imageUrlFormatterProvider = imageUrlFormatterProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Resolves all six providers again on every call, in the same order as the parameters of
   * provideShortEpgMapper. It keeps no result, so each call repeats the whole lookup and the
   * module call.
   */
  @Override
  public ShortEpgMapper get() {
    return provideShortEpgMapper(epgFormatterProvider.get(), screenParametersProvider.get(), progressResolverProvider.get(), activeEpgResolverProvider.get(), imageUrlFormatterProvider.get(), contextProvider.get());
  }

  /**
   * Static equivalent of the constructor; it only wraps the providers and calls none of them.
   */
  public static MapperModule_ProvideShortEpgMapperFactory create(
      Provider<EpgTitleFormatter> epgFormatterProvider,
      Provider<ScreenParametersProvider> screenParametersProvider,
      Provider<EpgProgressResolver> progressResolverProvider,
      Provider<ActiveEpgResolver> activeEpgResolverProvider,
      Provider<ImageUrlFormatter> imageUrlFormatterProvider, Provider<Context> contextProvider) {
    return new MapperModule_ProvideShortEpgMapperFactory(epgFormatterProvider, screenParametersProvider, progressResolverProvider, activeEpgResolverProvider, imageUrlFormatterProvider, contextProvider);
  }

  /**
   * Can be used without a factory instance when the dependencies are already at hand.
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null, so a
   * null mapper never reaches callers.
   */
  public static ShortEpgMapper provideShortEpgMapper(EpgTitleFormatter epgFormatter,
      ScreenParametersProvider screenParametersProvider,
      EpgProgressResolver progressResolver, ActiveEpgResolver activeEpgResolver,
      ImageUrlFormatter imageUrlFormatter, Context context) {
    return Preconditions.checkNotNullFromProvides(MapperModule.INSTANCE.provideShortEpgMapper(epgFormatter, screenParametersProvider, progressResolver, activeEpgResolver, imageUrlFormatter, context));
  }
}
