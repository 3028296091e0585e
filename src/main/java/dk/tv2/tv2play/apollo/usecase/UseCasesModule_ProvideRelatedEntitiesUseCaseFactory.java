/*
 * Supplies RelatedEntitiesUseCase by passing the ApolloClientWrapper from its provider to
 * UseCasesModule.provideRelatedEntitiesUseCase.
 */
package dk.tv2.tv2play.apollo.usecase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.play.client.ApolloClientWrapper;
import dk.tv2.tv2play.apollo.usecase.related.RelatedEntitiesUseCase;

public final class UseCasesModule_ProvideRelatedEntitiesUseCaseFactory implements Provider<RelatedEntitiesUseCase> {
  private final javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider;

  public UseCasesModule_ProvideRelatedEntitiesUseCaseFactory(
      javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider) {
    this.apolloClientWrapperProvider = apolloClientWrapperProvider;
  }

  @Override
  public RelatedEntitiesUseCase get() {
    // The client is fetched on every call and the static method builds the result, so the factory
    // keeps no use case between calls.
    return provideRelatedEntitiesUseCase(apolloClientWrapperProvider.get());
  }

  public static UseCasesModule_ProvideRelatedEntitiesUseCaseFactory create(
      javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider) {
    return new UseCasesModule_ProvideRelatedEntitiesUseCaseFactory(apolloClientWrapperProvider);
  }

  public static RelatedEntitiesUseCase provideRelatedEntitiesUseCase(
      ApolloClientWrapper apolloClientWrapper) {
    // A null from the module throws a NullPointerException, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.provideRelatedEntitiesUseCase(apolloClientWrapper));
  }
}
