/*
 * Creates MovieInfoViewModel objects for dependency injection from fifteen providers. They cover
 * saved state, errors, entity, related-content and favourite use cases, analytics, login, casting,
 * item mapping, downloads and profiles. The constructor and create only store the providers. get()
 * resolves each provider and passes the values to newInstance, which calls the view model
 * constructor, so every get() builds a distinct view model from freshly resolved dependencies.
 */
package dk.tv2.tv2play.ui.player.vod.movie.info;

import androidx.lifecycle.SavedStateHandle;

import dk.tv2.android.login.Tv2Login;
import dk.tv2.tv2play.apollo.usecase.entity.EntityExtendedUseCase;
import dk.tv2.tv2play.apollo.usecase.favorite.FavoriteChangeObserver;
import dk.tv2.tv2play.apollo.usecase.favorite.FavoriteUseCase;
import dk.tv2.tv2play.apollo.usecase.related.RelatedEntitiesUseCase;
import dk.tv2.tv2play.cast.CastManager;
import dk.tv2.tv2play.utils.analytics.adobe.AdobeService;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdFactory;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory;
import dk.tv2.tv2play.utils.datastore.profile.ProfileManager;
import dk.tv2.tv2play.utils.download.PlayDownloader;
import dk.tv2.tv2play.utils.error.ErrorProvider;
import dk.tv2.tv2play.utils.login.LoginHelper;

import javax.inject.Provider;

/**
 * Implements the raw Provider type. get() narrows the return type covariantly to
 * MovieInfoViewModel, so callers that hold this class get a typed result without a cast.
 */
public final class MovieInfoViewModel_Factory implements Provider {
  /**
   * Like every other dependency, the SavedStateHandle is resolved on each get(), so it is not
   * fixed when the factory is created.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Holds a provider of ErrorProvider values. Unlike the other fields, its name has no trailing
   * Provider, so errorProvider.get() yields the ErrorProvider itself and not another provider.
   */
  private final Provider<ErrorProvider> errorProvider;

  private final Provider<EntityExtendedUseCase> entityUseCaseProvider;

  private final Provider<RelatedEntitiesUseCase> relatedEntitiesUseCaseProvider;

  private final Provider<FavoriteUseCase> favoriteUseCaseProvider;

  private final Provider<AdobeService> adobeServiceProvider;

  private final Provider<IcIdFactory> icIdFactoryProvider;

  private final Provider<Tv2Login> tv2LoginProvider;

  private final Provider<FavoriteChangeObserver> favoriteChangeObserverProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<CastManager> castManagerProvider;

  /**
   * VodInfoItemMapper lives in this package, which is why it has no import.
   */
  private final Provider<VodInfoItemMapper> vodInfoItemMapperProvider;

  private final Provider<IcIdInfoFactory> icIdInfoFactoryProvider;

  private final Provider<PlayDownloader> downloaderProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  /**
   * Arguments are stored as given, with no null checks, so a null provider only fails later, when
   * get() dereferences it.
   */
  public MovieInfoViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ErrorProvider> errorProvider,
      Provider<EntityExtendedUseCase> entityUseCaseProvider,
      Provider<RelatedEntitiesUseCase> relatedEntitiesUseCaseProvider,
      Provider<FavoriteUseCase> favoriteUseCaseProvider,
      Provider<AdobeService> adobeServiceProvider, Provider<IcIdFactory> icIdFactoryProvider,
      Provider<Tv2Login> tv2LoginProvider,
      Provider<FavoriteChangeObserver> favoriteChangeObserverProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<CastManager> castManagerProvider,
      Provider<VodInfoItemMapper> vodInfoItemMapperProvider,
      Provider<IcIdInfoFactory> icIdInfoFactoryProvider,
      Provider<PlayDownloader> downloaderProvider,
      Provider<ProfileManager> profileManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.errorProvider = errorProvider;
    this.entityUseCaseProvider = entityUseCaseProvider;
    this.relatedEntitiesUseCaseProvider = relatedEntitiesUseCaseProvider;
    this.favoriteUseCaseProvider = favoriteUseCaseProvider;
    this.adobeServiceProvider = adobeServiceProvider;
    this.icIdFactoryProvider = icIdFactoryProvider;
    this.tv2LoginProvider = tv2LoginProvider;
    this.favoriteChangeObserverProvider = favoriteChangeObserverProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.castManagerProvider = castManagerProvider;
    this.vodInfoItemMapperProvider = vodInfoItemMapperProvider;
    this.icIdInfoFactoryProvider = icIdInfoFactoryProvider;
    this.downloaderProvider = downloaderProvider;
    this.profileManagerProvider = profileManagerProvider;
  }

  /**
   * Calls every provider exactly once per invocation, in the order of the newInstance parameters.
   * A provider that throws stops construction before the view model exists.
   */
  @Override
  public MovieInfoViewModel get() {
    return newInstance(savedStateHandleProvider.get(), errorProvider.get(), entityUseCaseProvider.get(), relatedEntitiesUseCaseProvider.get(), favoriteUseCaseProvider.get(), adobeServiceProvider.get(), icIdFactoryProvider.get(), tv2LoginProvider.get(), favoriteChangeObserverProvider.get(), loginHelperProvider.get(), castManagerProvider.get(), vodInfoItemMapperProvider.get(), icIdInfoFactoryProvider.get(), downloaderProvider.get(), profileManagerProvider.get());
  }

  /**
   * Static counterpart to the constructor, taking the same fifteen arguments in the same order.
   */
  public static MovieInfoViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<ErrorProvider> errorProvider,
      Provider<EntityExtendedUseCase> entityUseCaseProvider,
      Provider<RelatedEntitiesUseCase> relatedEntitiesUseCaseProvider,
      Provider<FavoriteUseCase> favoriteUseCaseProvider,
      Provider<AdobeService> adobeServiceProvider, Provider<IcIdFactory> icIdFactoryProvider,
      Provider<Tv2Login> tv2LoginProvider,
      Provider<FavoriteChangeObserver> favoriteChangeObserverProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<CastManager> castManagerProvider,
      Provider<VodInfoItemMapper> vodInfoItemMapperProvider,
      Provider<IcIdInfoFactory> icIdInfoFactoryProvider,
      Provider<PlayDownloader> downloaderProvider,
      Provider<ProfileManager> profileManagerProvider) {
    return new MovieInfoViewModel_Factory(savedStateHandleProvider, errorProvider, entityUseCaseProvider, relatedEntitiesUseCaseProvider, favoriteUseCaseProvider, adobeServiceProvider, icIdFactoryProvider, tv2LoginProvider, favoriteChangeObserverProvider, loginHelperProvider, castManagerProvider, vodInfoItemMapperProvider, icIdInfoFactoryProvider, downloaderProvider, profileManagerProvider);
  }

  /**
   * Builds the view model from ready-made dependencies without touching any provider. Arguments go
   * to the MovieInfoViewModel constructor by position, so both parameter lists must keep the same
   * order whenever a dependency is added or removed.
   */
  public static MovieInfoViewModel newInstance(SavedStateHandle savedStateHandle,
      ErrorProvider errorProvider, EntityExtendedUseCase entityUseCase,
      RelatedEntitiesUseCase relatedEntitiesUseCase, FavoriteUseCase favoriteUseCase,
      AdobeService adobeService, IcIdFactory icIdFactory, Tv2Login tv2Login,
      FavoriteChangeObserver favoriteChangeObserver, LoginHelper loginHelper,
      CastManager castManager, VodInfoItemMapper vodInfoItemMapper, IcIdInfoFactory icIdInfoFactory,
      PlayDownloader downloader, ProfileManager profileManager) {
    return new MovieInfoViewModel(savedStateHandle, errorProvider, entityUseCase, relatedEntitiesUseCase, favoriteUseCase, adobeService, icIdFactory, tv2Login, favoriteChangeObserver, loginHelper, castManager, vodInfoItemMapper, icIdInfoFactory, downloader, profileManager);
  }
}
