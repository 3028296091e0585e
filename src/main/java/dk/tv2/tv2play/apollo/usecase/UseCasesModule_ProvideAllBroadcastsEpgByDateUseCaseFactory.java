/*
 * Supplies AllBroadcastsEpgByDateUseCase from an ApolloClientWrapper. get() reads the wrapper from
 * its provider and forwards it to UseCasesModule.INSTANCE through the static provide method.
 */
package dk.tv2.tv2play.apollo.usecase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.play.client.ApolloClientWrapper;
import dk.tv2.tv2play.apollo.usecase.epg.AllBroadcastsEpgByDateUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class UseCasesModule_ProvideAllBroadcastsEpgByDateUseCaseFactory implements Provider<AllBroadcastsEpgByDateUseCase> {
  // Not read in the constructor; the wrapper is resolved only when get() runs, once per call.
  private final javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider;

  public UseCasesModule_ProvideAllBroadcastsEpgByDateUseCaseFactory(
      javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider) {
    this.apolloClientWrapperProvider = apolloClientWrapperProvider;
  }

  @Override
  public AllBroadcastsEpgByDateUseCase get() {
    return provideAllBroadcastsEpgByDateUseCase(apolloClientWrapperProvider.get());
  }

  public static UseCasesModule_ProvideAllBroadcastsEpgByDateUseCaseFactory create(
      javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider) {
    return new UseCasesModule_ProvideAllBroadcastsEpgByDateUseCaseFactory(apolloClientWrapperProvider);
  }

  public static AllBroadcastsEpgByDateUseCase provideAllBroadcastsEpgByDateUseCase(
      ApolloClientWrapper apolloClientWrapper) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // no caller of this factory ever receives a null use case.
    return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.provideAllBroadcastsEpgByDateUseCase(apolloClientWrapper));
  }
}
