/*
 * Supplies BannersUseCase by resolving an ApolloClientWrapper on each get() and passing it to
 * UseCasesModule.INSTANCE.provideBannersUseCase.
 */
package dk.tv2.tv2play.apollo.usecase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.play.client.ApolloClientWrapper;
import dk.tv2.tv2play.apollo.usecase.banners.BannersUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class UseCasesModule_ProvideBannersUseCaseFactory implements Provider<BannersUseCase> {
  private final javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider;

  public UseCasesModule_ProvideBannersUseCaseFactory(
      javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider) {
    this.apolloClientWrapperProvider = apolloClientWrapperProvider;
  }

  @Override
  public BannersUseCase get() {
    return provideBannersUseCase(apolloClientWrapperProvider.get());
  }

  // Equivalent to calling the constructor: both only store the provider and do not call it.
  public static UseCasesModule_ProvideBannersUseCaseFactory create(
      javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider) {
    return new UseCasesModule_ProvideBannersUseCaseFactory(apolloClientWrapperProvider);
  }

  // Usable directly when a wrapper is already at hand. A null return from the module raises a
  // NullPointerException through Dagger's Preconditions rather than reaching the caller.
  public static BannersUseCase provideBannersUseCase(ApolloClientWrapper apolloClientWrapper) {
    return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.provideBannersUseCase(apolloClientWrapper));
  }
}
