/*
 * Builds a QuickSearchUseCase from an ApolloClientWrapper and a
 * PageTeaserSearchFeatureFlagProvider, both resolved through javax.inject providers when get()
 * runs. get() and the static provideQuickSearchUseCase share one construction path. That path
 * delegates to UseCasesModule and rejects a null result.
 */
package dk.tv2.tv2play.apollo.usecase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.play.client.ApolloClientWrapper;
import dk.tv2.tv2play.apollo.usecase.search.QuickSearchUseCase;
import dk.tv2.tv2play.featureflag.PageTeaserSearchFeatureFlagProvider;

public final class UseCasesModule_ProvideQuickSearchUseCaseFactory implements Provider<QuickSearchUseCase> {
  private final javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider;

  /**
   * Holds a provider for the feature-flag object, not the object itself. The flag object is
   * obtained only when get() is called.
   */
  private final javax.inject.Provider<PageTeaserSearchFeatureFlagProvider> pageTeaserSearchFeatureFlagProvider;

  public UseCasesModule_ProvideQuickSearchUseCaseFactory(
      javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider,
      javax.inject.Provider<PageTeaserSearchFeatureFlagProvider> pageTeaserSearchFeatureFlagProvider) {
    this.apolloClientWrapperProvider = apolloClientWrapperProvider;
    this.pageTeaserSearchFeatureFlagProvider = pageTeaserSearchFeatureFlagProvider;
  }

  @Override
  public QuickSearchUseCase get() {
    // Arguments resolve left to right, client first, and both are obtained again on every call.
    return provideQuickSearchUseCase(apolloClientWrapperProvider.get(), pageTeaserSearchFeatureFlagProvider.get());
  }

  public static UseCasesModule_ProvideQuickSearchUseCaseFactory create(
      javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider,
      javax.inject.Provider<PageTeaserSearchFeatureFlagProvider> pageTeaserSearchFeatureFlagProvider) {
    return new UseCasesModule_ProvideQuickSearchUseCaseFactory(apolloClientWrapperProvider, pageTeaserSearchFeatureFlagProvider);
  }

  public static QuickSearchUseCase provideQuickSearchUseCase(
      ApolloClientWrapper apolloClientWrapper,
      PageTeaserSearchFeatureFlagProvider pageTeaserSearchFeatureFlagProvider) {
    // The arguments must stay in the module's order: client first, flag provider second. A null
    // result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.provideQuickSearchUseCase(apolloClientWrapper, pageTeaserSearchFeatureFlagProvider));
  }
}
