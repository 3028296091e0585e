/*
 * Builds EpgViewModel instances for dependency injection. The constructor and create() only store
 * 22 javax.inject.Provider handles, one per view-model dependency. Nothing is resolved until
 * get(), which asks every provider for a value and passes the results positionally to
 * newInstance(), which calls the EpgViewModel constructor. Each get() call therefore yields a new
 * view model, while whether its dependencies are new or shared depends on how each provider is
 * bound. The parameter order is identical across the constructor, create(), get() and
 * newInstance(), and a change to one must be mirrored in the others.
 */
package dk.tv2.tv2play.ui.epg;

import com.squareup.moshi.JsonAdapter;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData;

import dagger.internal.Provider;

import dk.tv2.play.adobe.AdobeService;
import dk.tv2.tv2play.apollo.usecase.EntityExtendedByPathUseCase;
import dk.tv2.tv2play.apollo.usecase.entity.EntityUseCase;
import dk.tv2.tv2play.apollo.usecase.epg.AllBroadcastsEpgByDateUseCase;
import dk.tv2.tv2play.apollo.usecase.epg.EpgDatesUseCase;
import dk.tv2.tv2play.apollo.usecase.page.GetPageInfoUseCase;
import dk.tv2.tv2play.apollo.usecase.progress.ProgressUpdateUseCase;
import dk.tv2.tv2play.navigation.AppNavigator;
import dk.tv2.tv2play.ui.epg.days.DayViewDataMapper;
import dk.tv2.tv2play.ui.epg.options.EpgReminderProvider;
import dk.tv2.tv2play.ui.epg.tvguide.EpgViewDataMapper;
import dk.tv2.tv2play.utils.NavigationEncoder;
import dk.tv2.tv2play.utils.UriPathProvider;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory;
import dk.tv2.tv2play.utils.analytics.adobe.providers.PageTitleProvider;
import dk.tv2.tv2play.utils.error.ErrorProvider;
import dk.tv2.tv2play.utils.time.DateTimeToEpgDateMapper;
import dk.tv2.tv2play.utils.time.PrimeTimeResolver;
import dk.tv2.tv2play.utils.time.TimeProvider;

import io.reactivex.rxjava3.core.Scheduler;

public final class EpgViewModel_Factory implements Provider {
  /**
   * Held as a Provider rather than a resolved value, so the dependency is requested again on every
   * get() call instead of being captured once at construction; the same holds for every field
   * below.
   */
  private final javax.inject.Provider<EpgDatesUseCase> datesUseCaseProvider;

  private final javax.inject.Provider<ProgressUpdateUseCase> progressUpdateUseCaseProvider;

  private final javax.inject.Provider<AllBroadcastsEpgByDateUseCase> epgUseCaseProvider;

  private final javax.inject.Provider<AdobeService> adobeServiceProvider;

  private final javax.inject.Provider<EntityUseCase> entityUseCaseProvider;

  private final javax.inject.Provider<DateTimeToEpgDateMapper> epgDateMapperProvider;

  /**
   * EpgModule_ProvideDayMapperFactory in this package produces this type, via
   * EpgModule.INSTANCE.provideDayMapper().
   */
  private final javax.inject.Provider<DayViewDataMapper> dayMapperProvider;

  /**
   * MapperModule_ProvideEpgViewDataMapperFactory in this package produces this type from six
   * collaborators; the view model receives it as its programMapper argument.
   */
  private final javax.inject.Provider<EpgViewDataMapper> programMapperProvider;

  private final javax.inject.Provider<IcIdDateFormatter> dateFormatterProvider;

  /**
   * EpgModule_ProvidePrimeTimeResolverFactory in this package produces this type.
   */
  private final javax.inject.Provider<PrimeTimeResolver> primeTimeResolverProvider;

  private final javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider;

  private final javax.inject.Provider<EpgReminderProvider> epgReminderProvider;

  private final javax.inject.Provider<TimeProvider> timeProvider;

  private final javax.inject.Provider<Scheduler> uiSchedulerProvider;

  private final javax.inject.Provider<ErrorProvider> errorProvider;

  private final javax.inject.Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider;

  private final javax.inject.Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider;

  private final javax.inject.Provider<AppNavigator> navigatorProvider;

  private final javax.inject.Provider<PageTitleProvider> pageTitleProvider;

  private final javax.inject.Provider<UriPathProvider> uriPathProvider;

  private final javax.inject.Provider<NavigationEncoder> encoderProvider;

  /**
   * A Moshi JsonAdapter for IcIdData, handed to the view model as its last constructor argument.
   */
  private final javax.inject.Provider<JsonAdapter<IcIdData>> icIdAdapterProvider;

  /**
   * Stores the providers without calling them, so building the factory does not depend on any
   * dependency being available yet. A null provider passed here would only surface as a
   * NullPointerException inside get().
   */
  public EpgViewModel_Factory(javax.inject.Provider<EpgDatesUseCase> datesUseCaseProvider,
      javax.inject.Provider<ProgressUpdateUseCase> progressUpdateUseCaseProvider,
      javax.inject.Provider<AllBroadcastsEpgByDateUseCase> epgUseCaseProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider,
      javax.inject.Provider<EntityUseCase> entityUseCaseProvider,
      javax.inject.Provider<DateTimeToEpgDateMapper> epgDateMapperProvider,
      javax.inject.Provider<DayViewDataMapper> dayMapperProvider,
      javax.inject.Provider<EpgViewDataMapper> programMapperProvider,
      javax.inject.Provider<IcIdDateFormatter> dateFormatterProvider,
      javax.inject.Provider<PrimeTimeResolver> primeTimeResolverProvider,
      javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider,
      javax.inject.Provider<EpgReminderProvider> epgReminderProvider,
      javax.inject.Provider<TimeProvider> timeProvider,
      javax.inject.Provider<Scheduler> uiSchedulerProvider,
      javax.inject.Provider<ErrorProvider> errorProvider,
      javax.inject.Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider,
      javax.inject.Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider,
      javax.inject.Provider<AppNavigator> navigatorProvider,
      javax.inject.Provider<PageTitleProvider> pageTitleProvider,
      javax.inject.Provider<UriPathProvider> uriPathProvider,
      javax.inject.Provider<NavigationEncoder> encoderProvider,
      javax.inject.Provider<JsonAdapter<IcIdData>> icIdAdapterProvider) {
    this.datesUseCaseProvider = datesUseCaseProvider;
    this.progressUpdateUseCaseProvider = progressUpdateUseCaseProvider;
    this.epgUseCaseProvider = epgUseCaseProvider;
    this.adobeServiceProvider = adobeServiceProvider;
    this.entityUseCaseProvider = entityUseCaseProvider;
    this.epgDateMapperProvider = epgDateMapperProvider;
    this.dayMapperProvider = dayMapperProvider;
    this.programMapperProvider = programMapperProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.primeTimeResolverProvider = primeTimeResolverProvider;
    this.icIdInfoFactoryProvider = icIdInfoFactoryProvider;
    this.epgReminderProvider = epgReminderProvider;
    this.timeProvider = timeProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.errorProvider = errorProvider;
    this.entityExtendedByPathUseCaseProvider = entityExtendedByPathUseCaseProvider;
    this.getPageInfoUseCaseProvider = getPageInfoUseCaseProvider;
    this.navigatorProvider = navigatorProvider;
    this.pageTitleProvider = pageTitleProvider;
    this.uriPathProvider = uriPathProvider;
    this.encoderProvider = encoderProvider;
    this.icIdAdapterProvider = icIdAdapterProvider;
  }

  /**
   * Resolves the dependencies in declaration order, since Java evaluates arguments left to right,
   * and then builds the view model. If any provider throws, the later providers are not asked, no
   * EpgViewModel is created and the exception reaches the caller.
   */
  @Override
  public EpgViewModel get() {
    return newInstance(datesUseCaseProvider.get(), progressUpdateUseCaseProvider.get(), epgUseCaseProvider.get(), adobeServiceProvider.get(), entityUseCaseProvider.get(), epgDateMapperProvider.get(), dayMapperProvider.get(), programMapperProvider.get(), dateFormatterProvider.get(), primeTimeResolverProvider.get(), icIdInfoFactoryProvider.get(), epgReminderProvider.get(), timeProvider.get(), uiSchedulerProvider.get(), errorProvider.get(), entityExtendedByPathUseCaseProvider.get(), getPageInfoUseCaseProvider.get(), navigatorProvider.get(), pageTitleProvider.get(), uriPathProvider.get(), encoderProvider.get(), icIdAdapterProvider.get());
  }

  /**
   * Returns a new factory on every call with no caching, so two calls with the same providers give
   * two independent factories.
   */
  public static EpgViewModel_Factory create(
      javax.inject.Provider<EpgDatesUseCase> datesUseCaseProvider,
      javax.inject.Provider<ProgressUpdateUseCase> progressUpdateUseCaseProvider,
      javax.inject.Provider<AllBroadcastsEpgByDateUseCase> epgUseCaseProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider,
      javax.inject.Provider<EntityUseCase> entityUseCaseProvider,
      javax.inject.Provider<DateTimeToEpgDateMapper> epgDateMapperProvider,
      javax.inject.Provider<DayViewDataMapper> dayMapperProvider,
      javax.inject.Provider<EpgViewDataMapper> programMapperProvider,
      javax.inject.Provider<IcIdDateFormatter> dateFormatterProvider,
      javax.inject.Provider<PrimeTimeResolver> primeTimeResolverProvider,
      javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider,
      javax.inject.Provider<EpgReminderProvider> epgReminderProvider,
      javax.inject.Provider<TimeProvider> timeProvider,
      javax.inject.Provider<Scheduler> uiSchedulerProvider,
      javax.inject.Provider<ErrorProvider> errorProvider,
      javax.inject.Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider,
      javax.inject.Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider,
      javax.inject.Provider<AppNavigator> navigatorProvider,
      javax.inject.Provider<PageTitleProvider> pageTitleProvider,
      javax.inject.Provider<UriPathProvider> uriPathProvider,
      javax.inject.Provider<NavigationEncoder> encoderProvider,
      javax.inject.Provider<JsonAdapter<IcIdData>> icIdAdapterProvider) {
    return new EpgViewModel_Factory(datesUseCaseProvider, progressUpdateUseCaseProvider, epgUseCaseProvider, adobeServiceProvider, entityUseCaseProvider, epgDateMapperProvider, dayMapperProvider, programMapperProvider, dateFormatterProvider, primeTimeResolverProvider, icIdInfoFactoryProvider, epgReminderProvider, timeProvider, uiSchedulerProvider, errorProvider, entityExtendedByPathUseCaseProvider, getPageInfoUseCaseProvider, navigatorProvider, pageTitleProvider, uriPathProvider, encoderProvider, icIdAdapterProvider);
  }

  /**
   * Builds an EpgViewModel directly from already resolved dependencies, bypassing the providers.
   * Its argument list mirrors the EpgViewModel constructor, so a change to that constructor needs
   * the matching change here, in get() and in the field list.
   */
  public static EpgViewModel newInstance(EpgDatesUseCase educ, ProgressUpdateUseCase puuc,
      AllBroadcastsEpgByDateUseCase abebduc, AdobeService service, EntityUseCase euc,
      DateTimeToEpgDateMapper dateMapper, DayViewDataMapper dayMapper,
      EpgViewDataMapper programMapper, IcIdDateFormatter formatter, PrimeTimeResolver resolver,
      IcIdInfoFactory factory, EpgReminderProvider reminderProvider, TimeProvider timeProvider,
      Scheduler scheduler, ErrorProvider errorProvider, EntityExtendedByPathUseCase eebpuc,
      GetPageInfoUseCase gpiuc, AppNavigator navigator, PageTitleProvider pageTitleProvider,
      UriPathProvider uriPathProvider, NavigationEncoder encoder, JsonAdapter adapter) {
    // Forwards all 22 values positionally. Here the adapter is a raw JsonAdapter; its IcIdData
    // element type is fixed only by icIdAdapterProvider on the get() path.
    return new EpgViewModel(educ, puuc, abebduc, service, euc, dateMapper, dayMapper, programMapper, formatter, resolver, factory, reminderProvider, timeProvider, scheduler, errorProvider, eebpuc, gpiuc, navigator, pageTitleProvider, uriPathProvider, encoder, adapter);
  }
}
