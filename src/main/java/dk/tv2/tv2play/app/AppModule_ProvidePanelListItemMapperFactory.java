/*
 * Assembles a PanelListItemMapper for injection from nine collaborators: an Android Context, date
 * and time formatters for live teasers, an EPG title formatter, an active-EPG resolver, two
 * feature-flag providers, a teaser label formatter and a short EPG mapper. Each one is held as a
 * javax.inject.Provider and resolved only when get() runs, so building the factory does no
 * lookups. get() then forwards all nine to AppModule in a fixed order and rejects a null result.
 */
package dk.tv2.tv2play.app;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.featureflag.SingleProgramFeatureFlagProvider;
import dk.tv2.tv2play.featureflag.VignettesFeatureFlagProvider;
import dk.tv2.tv2play.ui.teasers.mapper.PanelListItemMapper;
import dk.tv2.tv2play.utils.epg.ActiveEpgResolver;
import dk.tv2.tv2play.utils.formatter.EpgTitleFormatter;
import dk.tv2.tv2play.utils.formatter.LiveTeaserDateFormatter;
import dk.tv2.tv2play.utils.formatter.LiveTeaserTimeFormatter;
import dk.tv2.tv2play.utils.formatter.TeaserLabelFormatter;
import dk.tv2.tv2play.utils.mapper.ShortEpgMapper;

public final class AppModule_ProvidePanelListItemMapperFactory implements Provider<PanelListItemMapper> {
  /**
   * The fields mirror the constructor parameters one to one. Their order matches the argument
   * order used in get() and in the module call.
   */
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<LiveTeaserDateFormatter> liveTeaserDateFormatterProvider;

  private final javax.inject.Provider<LiveTeaserTimeFormatter> liveTeaserTimeFormatterProvider;

  private final javax.inject.Provider<EpgTitleFormatter> epgTitleFormatterProvider;

  private final javax.inject.Provider<ActiveEpgResolver> activeEpgResolverProvider;

  /**
   * Both feature-flag sources are handed over as objects; this class reads no flag value itself.
   */
  private final javax.inject.Provider<VignettesFeatureFlagProvider> vignettesFeatureFlagProvider;

  private final javax.inject.Provider<SingleProgramFeatureFlagProvider> singleProgramFeatureFlagProvider;

  private final javax.inject.Provider<TeaserLabelFormatter> teaserLabelFormatterProvider;

  private final javax.inject.Provider<ShortEpgMapper> shortEpgMapperProvider;

  /**
   * The constructor only stores references. All nine parameter types differ, so passing two
   * providers in swapped positions fails to compile rather than wiring the wrong dependency.
   */
  public AppModule_ProvidePanelListItemMapperFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<LiveTeaserDateFormatter> liveTeaserDateFormatterProvider,
      javax.inject.Provider<LiveTeaserTimeFormatter> liveTeaserTimeFormatterProvider,
      javax.inject.Provider<EpgTitleFormatter> epgTitleFormatterProvider,
      javax.inject.Provider<ActiveEpgResolver> activeEpgResolverProvider,
      javax.inject.Provider<VignettesFeatureFlagProvider> vignettesFeatureFlagProvider,
      javax.inject.Provider<SingleProgramFeatureFlagProvider> singleProgramFeatureFlagProvider,
      javax.inject.Provider<TeaserLabelFormatter> teaserLabelFormatterProvider,
      javax.inject.Provider<ShortEpgMapper> shortEpgMapperProvider) {
    this.contextProvider = contextProvider;
    this.liveTeaserDateFormatterProvider = liveTeaserDateFormatterProvider;
    this.liveTeaserTimeFormatterProvider = liveTeaserTimeFormatterProvider;
    this.epgTitleFormatterProvider = epgTitleFormatterProvider;
    this.activeEpgResolverProvider = activeEpgResolverProvider;
    this.vignettesFeatureFlagProvider = vignettesFeatureFlagProvider;
    this.singleProgramFeatureFlagProvider = singleProgramFeatureFlagProvider;
    this.teaserLabelFormatterProvider = teaserLabelFormatterProvider;
    this.shortEpgMapperProvider = shortEpgMapperProvider;
  }

  @Override
  public PanelListItemMapper get() {
    // Java evaluates arguments left to right, so the providers are resolved in field order,
    // Context first and ShortEpgMapper last. A provider that throws stops the later ones from
    // being asked. Each call repeats all nine lookups and makes a fresh module call, with no
    // caching in this class.
    return providePanelListItemMapper(contextProvider.get(), liveTeaserDateFormatterProvider.get(), liveTeaserTimeFormatterProvider.get(), epgTitleFormatterProvider.get(), activeEpgResolverProvider.get(), vignettesFeatureFlagProvider.get(), singleProgramFeatureFlagProvider.get(), teaserLabelFormatterProvider.get(), shortEpgMapperProvider.get());
  }

  /**
   * Returns a new factory on each call, because each factory captures its own set of nine
   * providers.
   */
  public static AppModule_ProvidePanelListItemMapperFactory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<LiveTeaserDateFormatter> liveTeaserDateFormatterProvider,
      javax.inject.Provider<LiveTeaserTimeFormatter> liveTeaserTimeFormatterProvider,
      javax.inject.Provider<EpgTitleFormatter> epgTitleFormatterProvider,
      javax.inject.Provider<ActiveEpgResolver> activeEpgResolverProvider,
      javax.inject.Provider<VignettesFeatureFlagProvider> vignettesFeatureFlagProvider,
      javax.inject.Provider<SingleProgramFeatureFlagProvider> singleProgramFeatureFlagProvider,
      javax.inject.Provider<TeaserLabelFormatter> teaserLabelFormatterProvider,
      javax.inject.Provider<ShortEpgMapper> shortEpgMapperProvider) {
    return new AppModule_ProvidePanelListItemMapperFactory(contextProvider, liveTeaserDateFormatterProvider, liveTeaserTimeFormatterProvider, epgTitleFormatterProvider, activeEpgResolverProvider, vignettesFeatureFlagProvider, singleProgramFeatureFlagProvider, teaserLabelFormatterProvider, shortEpgMapperProvider);
  }

  /**
   * Lets callers with ready instances bypass the providers. The module's result goes through
   * checkNotNullFromProvides, which throws NullPointerException on null.
   */
  public static PanelListItemMapper providePanelListItemMapper(Context context,
      LiveTeaserDateFormatter liveTeaserDateFormatter,
      LiveTeaserTimeFormatter liveTeaserTimeFormatter, EpgTitleFormatter epgTitleFormatter,
      ActiveEpgResolver activeEpgResolver,
      VignettesFeatureFlagProvider vignettesFeatureFlagProvider,
      SingleProgramFeatureFlagProvider singleProgramFeatureFlagProvider,
      TeaserLabelFormatter teaserLabelFormatter, ShortEpgMapper shortEpgMapper) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePanelListItemMapper(context, liveTeaserDateFormatter, liveTeaserTimeFormatter, epgTitleFormatter, activeEpgResolver, vignettesFeatureFlagProvider, singleProgramFeatureFlagProvider, teaserLabelFormatter, shortEpgMapper));
  }
}
