/*
 * Supplies EpgViewDataMapper, the type EpgViewModel_Factory hands to EpgViewModel as
 * programMapper. The factory stores six providers and resolves them on each get() in declaration
 * order. It passes the results to MapperModule.INSTANCE.provideEpgViewDataMapper(), and a null
 * mapper from the module throws instead of being injected. Nothing is cached, so every get() asks
 * all six providers again and calls the module method again.
 */
package dk.tv2.tv2play.ui.epg;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.ui.epg.options.EpgReminderStorage;
import dk.tv2.tv2play.ui.epg.tvguide.EpgViewDataMapper;
import dk.tv2.tv2play.utils.epg.ActiveEpgResolver;
import dk.tv2.tv2play.utils.epg.EpgProgressResolver;
import dk.tv2.tv2play.utils.formatter.EpgTitleFormatter;
import dk.tv2.tv2play.utils.mapper.ContentProviderColorProvider;
import dk.tv2.tv2play.utils.time.TimeFormatter;

public final class MapperModule_ProvideEpgViewDataMapperFactory implements Provider {
  private final javax.inject.Provider<EpgProgressResolver> progressResolverProvider;

  private final javax.inject.Provider<ActiveEpgResolver> activeEpgResolverProvider;

  private final javax.inject.Provider<TimeFormatter> timeFormatterProvider;

  private final javax.inject.Provider<ContentProviderColorProvider> colorIdProvider;

  private final javax.inject.Provider<EpgTitleFormatter> titleFormatterProvider;

  /**
   * Reminder storage reaches the mapper here, while EpgViewModel separately receives an
   * EpgReminderProvider. The two reminder types therefore arrive through different bindings.
   */
  private final javax.inject.Provider<EpgReminderStorage> epgReminderStorageProvider;

  /**
   * Only stores the providers; none is asked for a value until get().
   */
  public MapperModule_ProvideEpgViewDataMapperFactory(
      javax.inject.Provider<EpgProgressResolver> progressResolverProvider,
      javax.inject.Provider<ActiveEpgResolver> activeEpgResolverProvider,
      javax.inject.Provider<TimeFormatter> timeFormatterProvider,
      javax.inject.Provider<ContentProviderColorProvider> colorIdProvider,
      javax.inject.Provider<EpgTitleFormatter> titleFormatterProvider,
      javax.inject.Provider<EpgReminderStorage> epgReminderStorageProvider) {
    this.progressResolverProvider = progressResolverProvider;
    this.activeEpgResolverProvider = activeEpgResolverProvider;
    this.timeFormatterProvider = timeFormatterProvider;
    this.colorIdProvider = colorIdProvider;
    this.titleFormatterProvider = titleFormatterProvider;
    this.epgReminderStorageProvider = epgReminderStorageProvider;
  }

  @Override
  public EpgViewDataMapper get() {
    // Arguments are evaluated left to right, so if one provider throws, the later ones are not
    // asked and no mapper is built.
    return provideEpgViewDataMapper(progressResolverProvider.get(), activeEpgResolverProvider.get(), timeFormatterProvider.get(), colorIdProvider.get(), titleFormatterProvider.get(), epgReminderStorageProvider.get());
  }

  /**
   * Returns a new factory each call. There is no shared instance here, unlike the no-argument
   * EpgModule factories, because each factory carries its own six providers.
   */
  public static MapperModule_ProvideEpgViewDataMapperFactory create(
      javax.inject.Provider<EpgProgressResolver> progressResolverProvider,
      javax.inject.Provider<ActiveEpgResolver> activeEpgResolverProvider,
      javax.inject.Provider<TimeFormatter> timeFormatterProvider,
      javax.inject.Provider<ContentProviderColorProvider> colorIdProvider,
      javax.inject.Provider<EpgTitleFormatter> titleFormatterProvider,
      javax.inject.Provider<EpgReminderStorage> epgReminderStorageProvider) {
    return new MapperModule_ProvideEpgViewDataMapperFactory(progressResolverProvider, activeEpgResolverProvider, timeFormatterProvider, colorIdProvider, titleFormatterProvider, epgReminderStorageProvider);
  }

  /**
   * Direct path from already resolved values. It calls the module method exactly once and lets
   * checkNotNullFromProvides throw a NullPointerException if that returns null.
   */
  public static EpgViewDataMapper provideEpgViewDataMapper(EpgProgressResolver progressResolver,
      ActiveEpgResolver activeEpgResolver, TimeFormatter timeFormatter,
      ContentProviderColorProvider colorIdProvider, EpgTitleFormatter titleFormatter,
      EpgReminderStorage epgReminderStorage) {
    return Preconditions.checkNotNullFromProvides(MapperModule.INSTANCE.provideEpgViewDataMapper(progressResolver, activeEpgResolver, timeFormatter, colorIdProvider, titleFormatter, epgReminderStorage));
  }
}
