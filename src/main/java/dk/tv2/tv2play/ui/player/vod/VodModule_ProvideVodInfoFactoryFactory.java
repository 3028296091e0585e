/*
 * Builds a VodInfoFactory for Dagger from two injected providers. get() pulls a
 * VodSeasonInfoFormatter and a TimeFormatter, then passes both to
 * VodModule.INSTANCE.provideVodInfoFactory. The static create() and provideVodInfoFactory() let a
 * component wire the factory, or call the module, without resolving anything first.
 */
package dk.tv2.tv2play.ui.player.vod;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.utils.time.TimeFormatter;

public final class VodModule_ProvideVodInfoFactoryFactory implements Provider<VodInfoFactory> {
  private final javax.inject.Provider<VodSeasonInfoFormatter> seasonInfoFormatterProvider;

  private final javax.inject.Provider<TimeFormatter> timeFormatterProvider;

  public VodModule_ProvideVodInfoFactoryFactory(
      javax.inject.Provider<VodSeasonInfoFormatter> seasonInfoFormatterProvider,
      javax.inject.Provider<TimeFormatter> timeFormatterProvider) {
    this.seasonInfoFormatterProvider = seasonInfoFormatterProvider;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  @Override
  public VodInfoFactory get() {
    // Both providers are asked afresh on each call. Whether that yields new or shared formatters
    // depends on how each one is bound.
    return provideVodInfoFactory(seasonInfoFormatterProvider.get(), timeFormatterProvider.get());
  }

  public static VodModule_ProvideVodInfoFactoryFactory create(
      javax.inject.Provider<VodSeasonInfoFormatter> seasonInfoFormatterProvider,
      javax.inject.Provider<TimeFormatter> timeFormatterProvider) {
    return new VodModule_ProvideVodInfoFactoryFactory(seasonInfoFormatterProvider, timeFormatterProvider);
  }

  public static VodInfoFactory provideVodInfoFactory(VodSeasonInfoFormatter seasonInfoFormatter,
      TimeFormatter timeFormatter) {
    // A null return from the module method throws NullPointerException here instead of reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(VodModule.INSTANCE.provideVodInfoFactory(seasonInfoFormatter, timeFormatter));
  }
}
