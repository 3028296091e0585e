/*
 * Supplies RatingUseCase by passing the RatingStorage from its provider to
 * UseCasesModule.provideRatingUseCase, rejecting a null result.
 */
package dk.tv2.tv2play.apollo.usecase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.apollo.usecase.rating.RatingUseCase;
import dk.tv2.tv2play.utils.storage.RatingStorage;

public final class UseCasesModule_ProvideRatingUseCaseFactory implements Provider<RatingUseCase> {
  private final javax.inject.Provider<RatingStorage> storageProvider;

  public UseCasesModule_ProvideRatingUseCaseFactory(javax.inject.Provider<RatingStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public RatingUseCase get() {
    // The storage is resolved on each call, so this factory never holds a use case between calls.
    return provideRatingUseCase(storageProvider.get());
  }

  public static UseCasesModule_ProvideRatingUseCaseFactory create(
      javax.inject.Provider<RatingStorage> storageProvider) {
    return new UseCasesModule_ProvideRatingUseCaseFactory(storageProvider);
  }

  public static RatingUseCase provideRatingUseCase(RatingStorage storage) {
    // checkNotNullFromProvides throws a NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.provideRatingUseCase(storage));
  }
}
