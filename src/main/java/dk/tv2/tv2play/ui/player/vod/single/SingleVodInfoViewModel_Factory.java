/*
 * Builds SingleVodInfoViewModel instances for Hilt from fifteen providers, one for each
 * constructor dependency. create wraps the providers in a factory. get pulls one value from every
 * provider and forwards them to newInstance. newInstance calls the view model's constructor with
 * those values in the same fixed order. The factory holds no state beyond the providers, and
 * newInstance always calls the constructor, so each get call yields a separate view model built
 * from whatever the providers return at that moment.
 */
package dk.tv2.tv2play.ui.player.vod.single;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Provider;

import dk.tv2.android.login.Tv2Login;
import dk.tv2.play.adobe.AdobeService;
import dk.tv2.tv2play.apollo.usecase.entity.EntityExtendedUseCase;
import dk.tv2.tv2play.apollo.usecase.favorite.FavoriteChangeObserver;
import dk.tv2.tv2play.apollo.usecase.favorite.FavoriteUseCase;
import dk.tv2.tv2play.apollo.usecase.related.RelatedEntitiesUseCase;
import dk.tv2.tv2play.cast.CastManager;
import dk.tv2.tv2play.ui.player.vod.VodInfoItemMapper;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdFactory;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory;
import dk.tv2.tv2play.utils.datastore.profile.ProfileManager;
import dk.tv2.tv2play.utils.download.PlayDownloader;
import dk.tv2.tv2play.utils.error.ErrorProvider;
import dk.tv2.tv2play.utils.login.LoginHelper;

/**
 * The factory implements the raw Provider type, so the unchecked and rawtypes warnings are
 * silenced; get still returns SingleVodInfoViewModel through a covariant return type.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SingleVodInfoViewModel_Factory implements Provider {
  // Each field keeps a provider rather than a value, so a dependency is fetched only when get
  // runs, not when the factory is built.
  private final javax.inject.Provider<SavedStateHandle> savedStateHandleProvider;

  private final javax.inject.Provider<ErrorProvider> errorProvider;

  private final javax.inject.Provider<EntityExtendedUseCase> entityUseCaseProvider;

  private final javax.inject.Provider<RelatedEntitiesUseCase> relatedEntitiesUseCaseProvider;

  private final javax.inject.Provider<FavoriteUseCase> favoriteUseCaseProvider;

  private final javax.inject.Provider<AdobeService> adobeServiceProvider;

  private final javax.inject.Provider<IcIdFactory> icIdFactoryProvider;

  private final javax.inject.Provider<Tv2Login> tv2LoginProvider;

  private final javax.inject.Provider<FavoriteChangeObserver> favoriteChangeObserverProvider;

  private final javax.inject.Provider<LoginHelper> loginHelperProvider;

  private final javax.inject.Provider<CastManager> castManagerProvider;

  private final javax.inject.Provider<VodInfoItemMapper> vodInfoItemMapperProvider;

  private final javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider;

  private final javax.inject.Provider<PlayDownloader> downloaderProvider;

  private final javax.inject.Provider<ProfileManager> profileManagerProvider;

  // Stores the providers without calling them and checks none for null, so a null provider fails
  // only when get first dereferences it.
  public SingleVodInfoViewModel_Factory(javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<ErrorProvider> errorProvider,
      javax.inject.Provider<EntityExtendedUseCase> entityUseCaseProvider,
      javax.inject.Provider<RelatedEntitiesUseCase> relatedEntitiesUseCaseProvider,
      javax.inject.Provider<FavoriteUseCase> favoriteUseCaseProvider, javax.inject.Provider<AdobeService> adobeServiceProvider,
      javax.inject.Provider<IcIdFactory> icIdFactoryProvider, javax.inject.Provider<Tv2Login> tv2LoginProvider,
      javax.inject.Provider<FavoriteChangeObserver> favoriteChangeObserverProvider,
      javax.inject.Provider<LoginHelper> loginHelperProvider, javax.inject.Provider<CastManager> castManagerProvider,
      javax.inject.Provider<VodInfoItemMapper> vodInfoItemMapperProvider,
      javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider,
      javax.inject.Provider<PlayDownloader> downloaderProvider, javax.inject.Provider<ProfileManager> profileManagerProvider) {
    // The fields are final, so the set of sources is fixed once construction finishes.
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

  // Java evaluates the arguments left to right, so the SavedStateHandle is fetched first and the
  // ProfileManager last. An exception from any provider stops the build before the constructor
  // runs.
  @Override
  public SingleVodInfoViewModel get() {
    return newInstance(savedStateHandleProvider.get(), errorProvider.get(), entityUseCaseProvider.get(), relatedEntitiesUseCaseProvider.get(), favoriteUseCaseProvider.get(), adobeServiceProvider.get(), icIdFactoryProvider.get(), tv2LoginProvider.get(), favoriteChangeObserverProvider.get(), loginHelperProvider.get(), castManagerProvider.get(), vodInfoItemMapperProvider.get(), icIdInfoFactoryProvider.get(), downloaderProvider.get(), profileManagerProvider.get());
  }

  // Static equivalent of the constructor: it only wraps the fifteen providers and resolves no
  // dependency.
  public static SingleVodInfoViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<ErrorProvider> errorProvider,
      javax.inject.Provider<EntityExtendedUseCase> entityUseCaseProvider,
      javax.inject.Provider<RelatedEntitiesUseCase> relatedEntitiesUseCaseProvider,
      javax.inject.Provider<FavoriteUseCase> favoriteUseCaseProvider, javax.inject.Provider<AdobeService> adobeServiceProvider,
      javax.inject.Provider<IcIdFactory> icIdFactoryProvider, javax.inject.Provider<Tv2Login> tv2LoginProvider,
      javax.inject.Provider<FavoriteChangeObserver> favoriteChangeObserverProvider,
      javax.inject.Provider<LoginHelper> loginHelperProvider, javax.inject.Provider<CastManager> castManagerProvider,
      javax.inject.Provider<VodInfoItemMapper> vodInfoItemMapperProvider,
      javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider,
      javax.inject.Provider<PlayDownloader> downloaderProvider, javax.inject.Provider<ProfileManager> profileManagerProvider) {
    return new SingleVodInfoViewModel_Factory(savedStateHandleProvider, errorProvider, entityUseCaseProvider, relatedEntitiesUseCaseProvider, favoriteUseCaseProvider, adobeServiceProvider, icIdFactoryProvider, tv2LoginProvider, favoriteChangeObserverProvider, loginHelperProvider, castManagerProvider, vodInfoItemMapperProvider, icIdInfoFactoryProvider, downloaderProvider, profileManagerProvider);
  }

  // Takes ready values instead of providers, so a view model can be built from values obtained
  // some other way. Every value is passed by position, so this parameter order has to match the
  // view model's constructor.
  public static SingleVodInfoViewModel newInstance(SavedStateHandle savedStateHandle,
      ErrorProvider errorProvider, EntityExtendedUseCase entityUseCase,
      RelatedEntitiesUseCase relatedEntitiesUseCase, FavoriteUseCase favoriteUseCase,
      AdobeService adobeService, IcIdFactory icIdFactory, Tv2Login tv2Login,
      FavoriteChangeObserver favoriteChangeObserver, LoginHelper loginHelper,
      CastManager castManager, VodInfoItemMapper vodInfoItemMapper, IcIdInfoFactory icIdInfoFactory,
      PlayDownloader downloader, ProfileManager profileManager) {
    return new SingleVodInfoViewModel(savedStateHandle, errorProvider, entityUseCase, relatedEntitiesUseCase, favoriteUseCase, adobeService, icIdFactory, tv2Login, favoriteChangeObserver, loginHelper, castManager, vodInfoItemMapper, icIdInfoFactory, downloader, profileManager);
  }
}
