/*
 * Supplies a BroadcastSelectorMapper by delegating to UtilsModule.provideBroadcastSelectorMapper.
 * The factory holds four providers: EPG title formatter, progress resolver, time provider and
 * Context. get() resolves each of them anew at call time and hands them to the static method in
 * that fixed order. The static method passes the module's result through Dagger's null check
 * before returning it.
 */
package dk.tv2.tv2play.utils;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.ui.player.fullscreen.live.selector.BroadcastSelectorMapper;
import dk.tv2.tv2play.utils.epg.EpgProgressResolver;
import dk.tv2.tv2play.utils.formatter.EpgTitleFormatter;
import dk.tv2.tv2play.utils.time.TimeProvider;

public final class UtilsModule_ProvideBroadcastSelectorMapperFactory implements Provider<BroadcastSelectorMapper> {
  private final javax.inject.Provider<EpgTitleFormatter> epgTitleFormatterProvider;

  private final javax.inject.Provider<EpgProgressResolver> progressResolverProvider;

  private final javax.inject.Provider<TimeProvider> timeProvider;

  private final javax.inject.Provider<Context> contextProvider;

  /**
   * Only stores the four providers; nothing is resolved until get() runs, so building the factory
   * creates none of its dependencies.
   */
  public UtilsModule_ProvideBroadcastSelectorMapperFactory(
      javax.inject.Provider<EpgTitleFormatter> epgTitleFormatterProvider,
      javax.inject.Provider<EpgProgressResolver> progressResolverProvider,
      javax.inject.Provider<TimeProvider> timeProvider, javax.inject.Provider<Context> contextProvider) {
    this.epgTitleFormatterProvider = epgTitleFormatterProvider;
    this.progressResolverProvider = progressResolverProvider;
    this.timeProvider = timeProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BroadcastSelectorMapper get() {
    // Java evaluates these arguments left to right, so the four dependencies are fetched in the
    // order formatter, resolver, time, Context.
    return provideBroadcastSelectorMapper(epgTitleFormatterProvider.get(), progressResolverProvider.get(), timeProvider.get(), contextProvider.get());
  }

  public static UtilsModule_ProvideBroadcastSelectorMapperFactory create(
      javax.inject.Provider<EpgTitleFormatter> epgTitleFormatterProvider,
      javax.inject.Provider<EpgProgressResolver> progressResolverProvider,
      javax.inject.Provider<TimeProvider> timeProvider, javax.inject.Provider<Context> contextProvider) {
    // Static entry point that does the same as the constructor; argument order must match the
    // field order used by get().
    return new UtilsModule_ProvideBroadcastSelectorMapperFactory(epgTitleFormatterProvider, progressResolverProvider, timeProvider, contextProvider);
  }

  public static BroadcastSelectorMapper provideBroadcastSelectorMapper(
      EpgTitleFormatter epgTitleFormatter, EpgProgressResolver progressResolver,
      TimeProvider timeProvider, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never yields null.
    return Preconditions.checkNotNullFromProvides(UtilsModule.INSTANCE.provideBroadcastSelectorMapper(epgTitleFormatter, progressResolver, timeProvider, context));
  }
}
